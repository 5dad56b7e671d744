/*
 * Shows a menu screen with three buttons, laid out in a fixed 800-by-1280 camera space so
 * positions do not depend on the device resolution. The constructor makes this screen the input
 * processor. Each frame, render draws the background, logo, buttons and labels in the language
 * chosen by game.Settings.lng, and the back key returns to MainMenuScreen. A released touch is
 * mapped into camera space and tested against the three button rectangles; a hit plays the click
 * sound if sound is on and switches to the play, results or help screen.
 */
package com.pelsavik.blocksGames.melmeno2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.pelsavik.blocksGames.MainMenuScreen;
import com.pelsavik.blocksGames.blocksGames;

public class menuMelmeno2 implements Screen, InputProcessor
{
    final blocksGames game;
    private OrthographicCamera camera;

    public menuMelmeno2(blocksGames gam)
    {
        this.game = gam;
        camera = new OrthographicCamera();
        // Sets y to point upward, so the button y values used in render and touchUp count from the
        // bottom of the view.
        camera.setToOrtho(false, 800, 1280);
        // Without this, touches would keep going to the previous screen's processor and touchUp
        // here would never run.
        Gdx.input.setInputProcessor(this);
    }

    @Override
    public void render(float delta)
    {
        Gdx.gl.glClearColor(1,1,1,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        game.batch.setProjectionMatrix(camera.combined);

        game.batch.begin();
        // The two background sprites are drawn without blending because they are meant to cover
        // the view. Blending is turned back on before the logo and buttons so their transparent
        // parts show what lies beneath.
        game.batch.disableBlending();
        game.sprite.draw(game.batch);
        game.sprite2.draw(game.batch);
        game.batch.enableBlending();
        game.sprite_logo.draw(game.batch);
        // One sprite serves all three buttons: each draw uses its position at that moment. The y
        // values 600, 450 and 300 must match the rectangles tested in touchUp.
        game.sprite_btn1.setPosition(144, 600);
        game.sprite_btn1.draw(game.batch);
        game.sprite_btn1.setPosition(144, 450);
        game.sprite_btn1.draw(game.batch);
        game.sprite_btn1.setPosition(144, 300);
        game.sprite_btn1.draw(game.batch);
        game.printBlueEn50.setColor(Color.BLUE);
        // Value 0 draws English, 1 Russian with the Ru fonts, and 2 Spanish using the En fonts;
        // any other value draws the background and buttons with no text. The x values are set by
        // hand per string to centre each label.
        switch (game.Settings.lng)
        {
            case 0:
                game.printRedEn74.draw(game.batch, "Blocks games", 149, 1025);
                game.printBlueEn50.setColor(Color.BLUE);
                game.printBlueEn50.draw(game.batch, "Bricks 2", 303, 840);
                game.printRedEn60.draw(game.batch, "Play", 337, 690);
                game.printRedEn60.draw(game.batch, "Results", 290, 540);
                game.printRedEn60.draw(game.batch, "Help", 335, 390);
                break;
            case 1:
                game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
                game.printBlueRu50.setColor(Color.BLUE);
                game.printBlueRu50.draw(game.batch, "Кубики 2", 285, 850);
                game.printRedRu60.draw(game.batch, "Играть", 300, 702);
                game.printRedRu60.draw(game.batch, "Результаты", 225, 552);
                game.printRedRu60.draw(game.batch, "Правила", 270, 402);
                break;
            case 2:
                game.printRedEn74.draw(game.batch, "Bloques de colores", 57, 1025);
                game.printBlueEn50.draw(game.batch, "Ladrillos 2", 270, 840);
                game.printRedEn60.draw(game.batch, "Jugar", 318, 690);
                game.printRedEn60.draw(game.batch, "Resultado", 255, 540);
                game.printRedEn60.draw(game.batch, "Auxilio", 302, 390);
                break;
        }
        game.batch.end();
        // Checked by polling once per frame rather than in keyDown, so holding the key fires as
        // soon as the next frame renders.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK))
        {
            game.setScreen(new MainMenuScreen(game));
            // Stops catching the back key before leaving this screen, so the system handles the
            // key again.
            Gdx.input.setCatchBackKey(false);
            dispose();
        }
    }

    /**
     * The test is strict on every side and shrinks the far edges by one. For x 144 and width 512,
     * only touchX strictly between 144 and 655 counts, so a touch exactly on an edge misses.
     */
    public boolean pressed(float touchX, float touchY, float x, float y, float width, float height)
    {
        return (touchX > x && touchX < x + width - 1 && touchY > y && touchY < y + height - 1);
    }

    @Override
    public void resize(int width, int height)
    {

    }

    @Override
    public void show()
    {

    }

    @Override
    public void hide()
    {

    }

    @Override
    public void pause()
    {

    }

    @Override
    public void resume()
    {

    }

    @Override
    public void dispose()
    {

    }

    @Override
    public boolean keyDown(int keycode)
    {
        return false;
    }

    @Override
    public boolean keyUp(int keycode)
    {
        return false;
    }

    @Override
    public boolean keyTyped(char character)
    {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
        // Reads the current pointer position from Gdx.input rather than the screenX and screenY
        // parameters. Unprojecting turns it into camera space with y upward, matching the button
        // rectangles.
        Vector3 touchPos = new Vector3();
        touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        camera.unproject(touchPos);

        boolean handled = false;

        // The branches are exclusive, so at most one screen switch happens per release. Each
        // rectangle is 512 by 128, the size the button sprite is drawn at.
        if (pressed(touchPos.x, touchPos.y, 144, 600, 512, 128))
        {
            if (game.Settings.sound)
            {
                game.click.play();
            }
            game.setScreen(new melmeno2Screen(game));
            dispose();
            handled = true;
        }
        else if (pressed(touchPos.x, touchPos.y, 144, 450, 512, 128))
        {
            if (game.Settings.sound)
            {
                game.click.play();
            }
            game.setScreen(new melmeno2ScreenResults(game));
            dispose();
            handled = true;
        }
        else if (pressed(touchPos.x, touchPos.y, 144, 300, 512, 128))
        {
            if (game.Settings.sound)
            {
                game.click.play();
            }
            game.setScreen(new melmeno2ScreenHelp(game));
            dispose();
            handled = true;
        }
        // Returns false when the touch lands outside all buttons, leaving the event unhandled.
        return handled;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer)
    {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY)
    {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY)
    {
        return false;
    }
}
