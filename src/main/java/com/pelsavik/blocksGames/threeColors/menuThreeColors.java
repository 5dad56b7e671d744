/*
 * Shows the menu for the Three Colors game and leads to its play, results and help screens. The
 * constructor fixes an 800 by 1280 camera and makes this object the input receiver. render clears
 * to white, draws the shared background, logo, three buttons and captions chosen by the language
 * setting, and polls the back key to return to the main menu. touchUp unprojects the tap and
 * compares it with the button rectangles drawn in render.
 */
package com.pelsavik.blocksGames.threeColors;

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

public class menuThreeColors implements Screen, InputProcessor {
    final blocksGames game;
    private OrthographicCamera camera;

    public menuThreeColors(final blocksGames gam) {

        this.game = gam;
        //создаем камеру
        camera = new OrthographicCamera();
        // The camera has y upward from the bottom-left over a fixed 800 by 1280 area, so layout
        // numbers stay the same on any screen size.
        camera.setToOrtho(false, 800, 1280);

        // This takes over input from the previous screen; taps reach touchUp only while this
        // processor is set.
        Gdx.input.setInputProcessor(this);
    }


    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();

        game.batch.setProjectionMatrix(camera.combined);

        //все отрисовываем
        game.batch.begin();

        // The two background sprites are drawn opaque, ignoring alpha, since nothing needs to show
        // through them.
        game.batch.disableBlending();

        game.sprite.draw(game.batch); // задний фон
        game.sprite2.draw(game.batch); // фон

        // Blending is restored before drawing the logo, buttons and text, which need transparency.
        game.batch.enableBlending();  // включаем как было

        game.sprite_logo.draw(game.batch); // логотип

        // The same sprite is drawn at y 600, 450 and 300 to make three buttons. Moving one here
        // means changing the matching pressed call in touchUp.
        game.sprite_btn1.setPosition(144, 600);
        game.sprite_btn1.draw(game.batch);
        game.sprite_btn1.setPosition(144, 450);
        game.sprite_btn1.draw(game.batch);
        game.sprite_btn1.setPosition(144, 300);
        game.sprite_btn1.draw(game.batch);

        // This blue is set before the switch so the Spanish branch, which does not set it, still
        // draws in blue.
        game.printBlueEn50.setColor(Color.BLUE);

        // 0 selects English, 1 Russian and 2 Spanish; other values fall to default and only the
        // graphics appear. The Russian case draws with separate Ru fonts.
        switch (game.Settings.lng) {
            case 0://en
                game.printRedEn74.draw(game.batch, "Blocks games", 149, 1025);
                game.printBlueEn50.setColor(Color.BLUE);
                game.printBlueEn50.draw(game.batch, "Three Colors", 245, 840);
                game.printRedEn60.draw(game.batch, "Play", 337, 690);
                game.printRedEn60.draw(game.batch, "Results", 290, 540);
                game.printRedEn60.draw(game.batch, "Help", 335, 390);
                break;
            case 1://ru
                //русские буквы
                game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
                game.printBlueRu50.setColor(Color.BLUE);
                game.printBlueRu50.draw(game.batch, "Три цвета", 275, 850);
                game.printRedRu60.draw(game.batch, "Играть", 300, 702);
                game.printRedRu60.draw(game.batch, "Результаты", 225, 552);
                game.printRedRu60.draw(game.batch, "Правила", 270, 402);
                break;
            case 2://es
                //испанские буквы
                game.printRedEn74.draw(game.batch, "Bloques de colores", 57, 1025);
                game.printBlueEn50.draw(game.batch, "Thres colores", 235, 840);
                game.printRedEn60.draw(game.batch, "Jugar", 318, 690);
                game.printRedEn60.draw(game.batch, "Resultado", 255, 540);
                game.printRedEn60.draw(game.batch, "Auxilio", 302, 390);
                break;

            default:
                break;
        }

        game.batch.end();

        // Back is checked by polling here instead of in keyDown. Control passes to the main menu,
        // the key is handed back to the system, then dispose runs.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            game.setScreen(new MainMenuScreen(game));
            Gdx.input.setCatchBackKey(false);
            this.dispose();
        }

    }

    /**
     * The comparisons are strict and the upper bounds subtract 1, so for y 600 and height 128 a
     * hit needs touchY strictly between 600 and 727.
     */
    public boolean pressed(float touchX, float touchY, float x, float y, float width, float height) {
        if (touchX > x && touchX < x + width - 1) {
            if (touchY > y && touchY < y + height - 1) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        Vector3 touchPos = new Vector3();
        // The position is read from Gdx.input, not from the screenX and screenY arguments.
        touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        // Unprojecting converts device pixels, with y down, into camera units with y up, matching
        // the drawing coordinates.
        camera.unproject(touchPos);

        // Buttons are tested top to bottom, and because their rectangles do not overlap, only one
        // can fire. Each hit plays the click only if sound is on, switches screen and returns
        // true.
        if (pressed(touchPos.x, touchPos.y, 144, 600, 512, 128)) {
            if (game.Settings.sound) game.click.play();
            game.setScreen(new threeColorsScreen(game));
            this.dispose();
            return true;
        }
        if (pressed(touchPos.x, touchPos.y, 144, 450, 512, 128)) {
            if (game.Settings.sound) game.click.play();
            game.setScreen(new threeColorsScreenResults(game));
            this.dispose();
            return true;
        }
        if (pressed(touchPos.x, touchPos.y, 144, 300, 512, 128)) {
            if (game.Settings.sound) game.click.play();
            game.setScreen(new threeColorsScreenHelp(game));
            this.dispose();
            return true;
        }
        // A tap outside all three buttons returns false, leaving the event unhandled.
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }


    @Override
    public void show() {
    }


    /**
     * Resizing needs no work, because the camera's fixed 800 by 1280 view is independent of window
     * size.
     */
    @Override
    public void resize(int width, int height) {
    }

}
