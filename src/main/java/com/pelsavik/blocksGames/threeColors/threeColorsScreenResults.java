/*
 * Shows the Three Colors high-score table and a button that wipes it. The table lives in
 * game.Settings.threeColors: each frame, render lists count entries with their scores, choosing an
 * English or Russian font per name through isEnglish, and draws the heading and button labels in
 * the language set by game.Settings.lng. A tap on the button, detected in touchUp, clears the
 * table and starts clearFlashTimer, which render counts down while drawing the button label red.
 * Holding BACK returns to menuThreeColors, and dispose then saves the settings, so a clear is
 * kept.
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
import com.pelsavik.blocksGames.blocksGames;

public class threeColorsScreenResults implements Screen, InputProcessor {
    /**
     * Frames left to draw the button label red; touchUp sets it to 10 and render subtracts one per
     * frame inside the language branch, so the label stays red for 10 frames.
     */
    int clearFlashTimer=0;

    final blocksGames game;

    private OrthographicCamera camera;

    public threeColorsScreenResults(final blocksGames gam) {
        this.game = gam;

        camera = new OrthographicCamera();
        camera.setToOrtho(false, 800, 1280);

        // sprite_btn1 is shared through game. This position must match the hit box in touchUp.
        game.sprite_btn1.setPosition(144,100);

        Gdx.input.setInputProcessor(this);
    }

    // True if the text is empty or contains at least one Latin letter
    public static boolean isEnglish(String text)
    {
        boolean out = true;
        if (text.length()!=0) {
            // Lowercase letters are checked for every character before uppercase is checked, and
            // any match returns true at once, so a name mixing Cyrillic letters with one Latin
            // letter counts as English.
            for (int i = 0; i < text.length(); i++) {
                for (char j = 'a'; j <= 'z'; j++) {
                    if (text.charAt(i) == j) {
                        return out;
                    }
                }
            }
            for (int i = 0; i < text.length(); i++) {
                for (char j = 'A'; j <= 'Z'; j++) {
                    if (text.charAt(i) == j) {
                        return out;
                    }
                }
            }
            // Reached only when no character was in a to z or A to Z, for example an all-Cyrillic
            // or all-digit name.
            out = false;
        }
        return out;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        game.batch.setProjectionMatrix(camera.combined);

        game.batch.begin();
        // The background is drawn with blending off, ignoring alpha; blending is back on for the
        // button and all text.
        game.batch.disableBlending();
        game.sprite.draw(game.batch);
        game.sprite2.draw(game.batch);
        game.batch.enableBlending();
        game.sprite_btn1.draw(game.batch);

        // Entry i is drawn in the English font at y = 1100 - 75i, so the tenth entry lands at 425;
        // names in the other font use a base 12 units higher, and their score is drawn at that
        // base minus 13, one unit below the English row.
        int row=1100;
        int row2=1112;
        int row_num=90;

        // The fonts are shared through game and keep their colour between frames, so they are set
        // to blue every frame before the list is drawn.
        game.printBlueEn50.setColor(Color.BLUE);
        game.printBlueRu50.setColor(Color.BLUE);
        for (int i=0; i<game.Settings.threeColors.count; i++) {
            // From the tenth entry on, whose prefix is "10.", the name starts at x 62 instead of
            // 90.
            if (i>=9) row_num=62;
            if (isEnglish(game.Settings.threeColors.bestName[i])) {
                game.printBlueEn50.draw(game.batch, Integer.toString(i + 1) + ".  " + game.Settings.threeColors.bestName[i], row_num, row);
                game.printRedEn50.draw(game.batch, Long.toString(game.Settings.threeColors.best[i]), 640, row);
            } else {
                game.printBlueRu50.draw(game.batch, Integer.toString(i + 1) + ".  " + game.Settings.threeColors.bestName[i], row_num, row2);
                game.printRedEn50.draw(game.batch, Long.toString(game.Settings.threeColors.best[i]), 640, row2 - 13);
            }
            row-=75;
            row2-=75;
        }

        // For lng values other than 0, 1 and 2, no heading or button label is drawn, and
        // clearFlashTimer is never counted down.
        switch (game.Settings.lng){
            case 0:
                game.printRedEn74.draw(game.batch, "Results", 265, 1250);
                game.printBlueEn50.setColor(Color.BLUE);
                game.printRedEn60.setColor(Color.BLUE);
                game.printRedEn60.draw(game.batch, "Clear results", 218, 300);
                // The short label turns red only while the timer is positive; the font is set back
                // to blue right after, so the other texts drawn with it stay blue.
                if (clearFlashTimer>0) game.printRedEn60.setColor(Color.RED);
                game.printRedEn60.draw(game.batch, "Clear", 320, 188);
                if (clearFlashTimer>0) {
                    game.printRedEn60.setColor(Color.BLUE);
                    clearFlashTimer--;
                }
                break;
            case 1:
                game.printRedRu74.draw(game.batch, "Результаты", 185, 1275);
                game.printRedRu60.setColor(Color.BLUE);
                game.printRedRu60.draw(game.batch, "Очистить результаты", 75, 322);
                if (clearFlashTimer>0) game.printRedRu60.setColor(Color.RED);
                game.printRedRu60.draw(game.batch, "Очистить", 255, 205);
                if (clearFlashTimer>0) {
                    game.printRedRu60.setColor(Color.BLUE);
                    clearFlashTimer--;
                }
                break;
            case 2:
                game.printRedEn74.draw(game.batch, "Resultado", 235, 1250);
                game.printBlueEn50.setColor(Color.BLUE);
                game.printRedEn60.setColor(Color.BLUE);
                game.printRedEn60.draw(game.batch, "Borrar los resultados", 93, 300);
                if (clearFlashTimer>0) game.printRedEn60.setColor(Color.RED);
                game.printRedEn60.draw(game.batch, "Limpio", 300, 188);
                if (clearFlashTimer>0) {
                    game.printRedEn60.setColor(Color.BLUE);
                    clearFlashTimer--;
                }
                break;
        }
        game.batch.end();

        // The inner loop blocks until BACK is released; dispose runs after the menu is set, and
        // that is where the table is saved.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            while (Gdx.input.isKeyPressed(Input.Keys.BACK)) {}
            game.setScreen(new menuThreeColors(game));
            dispose();
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {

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
        // Saving here writes the table as it stands, including a clear done with the button, when
        // render leaves through BACK.
        game.Settings.saveSettings();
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
        boolean out=false;
        Vector3 touchPos = new Vector3();
        // Reads the current pointer from Gdx.input instead of the screenX and screenY arguments;
        // unproject maps window pixels, whose y runs down, into the 800 by 1280 camera space,
        // whose y runs up.
        touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        camera.unproject(touchPos);

        // The hit box is sprite_btn1's area: origin 144,100, 512 wide and 128 tall.
        if (pressed(touchPos.x, touchPos.y, 144,100,512,128)){
            // A hit zeroes every score and resets the names to the default labels of the current
            // language; nothing is stored until dispose.
            if (game.Settings.sound) game.ice1.play();
            game.Settings.threeColors.clear(game.Settings.lng);
            clearFlashTimer=10;
            out=true;
        }
        // True marks the touch as handled only when the button area was hit.
        return out;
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

    /**
     * Both bounds exclude the edge and lose one more unit: with x=144 and width 512, a hit needs
     * 144<touchX<655.
     */
    public boolean pressed(float touchX, float touchY, float x, float y, float width, float height){
        return (touchX > x && touchX < x + width-1 && touchY > y && touchY < y + height-1);
    }
}
