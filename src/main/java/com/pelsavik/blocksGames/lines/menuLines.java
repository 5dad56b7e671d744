/*
 * Shows the menu for the Lines game and sends taps to its play, results and help screens. The
 * constructor sets up the camera and registers this screen for input. Each frame, render draws the
 * shared backgrounds, logo, three button sprites and captions in the selected language, then
 * checks the back key. touchUp maps a tap into camera space and tests it against the same three
 * rectangles the buttons are drawn at.
 */
package com.pelsavik.blocksGames.lines;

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

public class menuLines implements Screen, InputProcessor {
    final blocksGames game;
    private OrthographicCamera camera;

    public  menuLines (final blocksGames gam) {

        this.game=gam;
        //создаем камеру
        camera=new OrthographicCamera();
        // The view is 800 by 1280 units whatever the device resolution, and false makes y grow
        // upward from the bottom-left corner, so a button at y 600 sits 600 units above the
        // bottom.
        camera.setToOrtho(false, 800, 1280);

        // This replaces the previously active input processor, so touchUp below only fires while
        // this menu is the one registered.
        Gdx.input.setInputProcessor(this);
    }


    @Override
    public void render (float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        camera.update();

        game.batch.setProjectionMatrix(camera.combined);

        //все отрисовываем
        game.batch.begin();

        // Backgrounds are drawn without blending, so their alpha is ignored and they fully cover
        // the cleared screen.
        game.batch.disableBlending();

        game.sprite.draw(game.batch); // задний фон
        game.sprite2.draw(game.batch); // фон

        // Blending is back on before the logo and buttons, so their transparent areas let the
        // background show.
        game.batch.enableBlending();  // включаем как было

        game.sprite_logo.draw(game.batch); // логотип

        // One sprite is moved and drawn three times, and each draw uses its position at that
        // moment. The y values 600, 450 and 300 must match the rectangles in touchUp.
        game.sprite_btn1.setPosition(144,600);
        game.sprite_btn1.draw(game.batch);
        game.sprite_btn1.setPosition(144,450);
        game.sprite_btn1.draw(game.batch);
        game.sprite_btn1.setPosition(144,300);
        game.sprite_btn1.draw(game.batch);

        // The Spanish branch does not set a colour itself, so it relies on this call.
        game.printBlueEn50.setColor(Color.BLUE);

        // Languages are 0 English, 1 Russian and 2 Spanish; any other value draws no text at all.
        // Russian uses its own fonts and slightly higher y values.
        switch (game.Settings.lng) {
            case 0://en
                game.printRedEn74.draw(game.batch, "Blocks games", 149, 1025);
                game.printBlueEn50.setColor(Color.BLUE);
                game.printBlueEn50.draw(game.batch, "Lines", 335, 840);
                game.printRedEn60.draw(game.batch, "Play", 337, 690);
                game.printRedEn60.draw(game.batch, "Results", 290, 540);
                game.printRedEn60.draw(game.batch, "Help", 335, 390);
                break;
            case 1://ru
                //русские буквы
                game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
                game.printBlueRu50.setColor(Color.BLUE);
                game.printBlueRu50.draw(game.batch, "Линии", 321, 850);
                game.printRedRu60.draw(game.batch, "Играть", 300, 702);
                game.printRedRu60.draw(game.batch, "Результаты", 225, 552);
                game.printRedRu60.draw(game.batch, "Правила", 270, 402);
                break;
            case 2://es
                //испанские буквы
                game.printRedEn74.draw(game.batch, "Bloques de colores", 57, 1025);
                game.printBlueEn50.draw(game.batch, "Lineas", 320, 840);
                game.printRedEn60.draw(game.batch, "Jugar", 318, 690);
                game.printRedEn60.draw(game.batch, "Resultado", 255, 540);
                game.printRedEn60.draw(game.batch, "Auxilio", 302, 390);
                break;

            default:
                break;
        }

        game.batch.end();

        // The back key is polled every frame, since keyDown returns false. The screen switches
        // first, then back-key catching is released to the system.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            game. setScreen(new MainMenuScreen(game));
            Gdx.input.setCatchBackKey(false);
            this.dispose();
        }

    }

    /**
     * The bounds are strict: with x 144 and width 512, only touchX above 144 and below 655 counts,
     * so the very edges miss.
     */
    public boolean pressed (float touchX, float touchY, float x, float y, float width, float height) {
        if(touchX>x && touchX<x+width-1) {
            if (touchY>y && touchY<y+height-1) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }



    @Override
    public void hide () {
    }

    @Override
    public void pause () {
    }

    @Override
    public void resume () {
    }

    @Override
    public void dispose () {
    }

    @Override
    public boolean keyDown (int keycode) {
        return false;
    }

    @Override
    public boolean keyUp (int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped (char character) {
        return false;
    }

    @Override
    public boolean touchDown (int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp (int screenX, int screenY, int pointer, int button) {
        Vector3 touchPos = new Vector3();
        touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        // This turns device pixels (y down) into camera units (y up), so the tests use the same
        // numbers as the drawing code.
        camera.unproject(touchPos);

        // The rectangles span y 600–727, 450–577 and 300–427 and do not overlap, so at most one
        // matches. For example, a tap at (400, 650) opens the game.
        if (pressed(touchPos.x, touchPos.y, 144, 600, 512, 128)) {
            if (game.Settings.sound) game.click.play();
            game. setScreen(new linesScreen(game));
            this.dispose();
            return true;
        }
        if (pressed(touchPos.x, touchPos.y, 144,450, 512, 128)){
            if (game.Settings.sound) game.click.play();
            game. setScreen(new linesScreenResults(game));
            this.dispose();
            return true;
        }
        if (pressed (touchPos.x, touchPos.y, 144, 300, 512, 128)){
            if (game.Settings.sound) game.click.play();
            game. setScreen(new linesScreenHelp(game));
            this.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean touchDragged (int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved (int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled (float amountX, float amountY) {
        return false;
    }


    /**
     * Setup happens in the constructor, so reshowing this screen does not register it for input
     * again.
     */
    @Override
    public void show() {
    }



    @Override
    public void resize(int width, int height) {
    }

}
