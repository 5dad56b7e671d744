/*
 * Draws a menu of four buttons on a fixed 800 by 1280 camera and turns a tap on a button into a
 * switch to one of four screens. The constructor registers the instance as the input processor,
 * which is how taps reach touchUp. render redraws the backgrounds, logo, buttons and labels every
 * frame, then polls the back key. The button rectangles placed in render (x 144, y 620, 470, 320,
 * 170) are the same ones touchUp tests with pressed at 512 by 128, so moving a button means
 * editing both methods.
 */
package Melmeno;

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

public class menuMelmeno implements Screen, InputProcessor {
    final blocksGames game;

    private OrthographicCamera camera;

    public menuMelmeno(final blocksGames game) {

        this.game = game;
        camera = new OrthographicCamera();
        // Gives a y-up world of 800 by 1280 units whatever the real screen size is; touchUp
        // unprojects taps into these same units.
        camera.setToOrtho(false, 800, 1280);

        // Without this registration touchUp is never called; it stays in force until some other
        // processor is set.
        Gdx.input.setInputProcessor(this);
    }

    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();

        game.batch.setProjectionMatrix(camera.combined);

        game.batch.begin();
        // The two background sprites are drawn opaque; blending is switched back on so the logo,
        // buttons and text keep their transparent edges.
        game.batch.disableBlending();

        game.sprite.draw(game.batch);
        game.sprite2.draw(game.batch);

        game.batch.enableBlending();

        game.sprite_logo.draw(game.batch);

//1.Кнопка - Play
        game.sprite_btn1.setPosition(144, 620);
        game.sprite_btn1.draw(game.batch);

        // A single sprite is reused: its position is set before each draw, stamping four buttons
        // 150 units apart from y 620 down to 170.
        game.sprite_btn1.setPosition(144, 470);
        game.sprite_btn1.draw(game.batch);

        game.sprite_btn1.setPosition(144, 320);
        game.sprite_btn1.draw(game.batch);

        game.sprite_btn1.setPosition(144, 170);
        game.sprite_btn1.draw(game.batch);

        // Labels are hand-placed per language. A value of 0, 1 or 2 picks English, Russian or
        // Spanish text, and any other value draws no text at all. For example, "Play" drawn at y
        // 710 falls inside the top button, which spans 620 to 748.
        switch (game.Settings.lng){
            case 0:
                game.printRedEn74.draw(game.batch,"Blocks games", 149,1025);
                game.printBlueEn50.draw(game.batch,"Bricks", 323, 840);
                game.printRedEn60.draw(game.batch, "Play",337, 710);
                game.printRedEn60.draw(game.batch,"Results",290,560);
                game.printRedEn60.draw(game.batch,"Settings",280,410);
                game.printRedEn60.draw(game.batch,"Help",335,260);
                break;
            case 1:
                game.printRedRu74.draw(game.batch,"Цветные блоки", 117,1050);
                game.printBlueRu50.draw(game.batch,"Кубики", 310, 850);
                game.printRedRu60.draw(game.batch, "Играть",300, 722);
                game.printRedRu60.draw(game.batch,"Результаты",225,572);
                game.printRedRu60.draw(game.batch,"Настройки",240,422);
                game.printRedRu60.draw(game.batch,"Правила",270,272);
                break;
            case 2:
                game.printRedEn74.draw(game.batch,"Bloques de colores", 57,1025);
                // This sets the color on the shared font object, so it persists into later frames
                // and into the other language cases that use the same font.
                game.printBlueEn50.setColor(Color.BLUE);
                game.printBlueEn50.draw(game.batch,"Ladrillos", 295, 840);
                game.printRedEn60.draw(game.batch, "Jugar",318, 710);
                game.printRedEn60.draw(game.batch,"Resultado",255,560);
                game.printRedEn60.draw(game.batch,"Ajustes",295,410);
                game.printRedEn60.draw(game.batch,"Auxilio",302,260);
                break;
            default:
                break;
        }

        game.batch.end();

        // The back key is polled after drawing, once per frame, and leads back to MainMenuScreen.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            // on touching the back button
            game.setScreen(new MainMenuScreen(game));
            // The back key is no longer caught, so later presses go to the system.
            Gdx.input.setCatchBackKey(false);
            dispose();
        }
    }

    public boolean pressed(float touchX, float touchY, float x, float y, float width, float height){
        // The bounds are strict and trimmed by one on the far side. For x 144 and width 512, a
        // touch is inside only when 144 < touchX < 655, so edge points do not count.
        if ((touchX > x) && (touchX < (x + width - 1)) && (touchY > y) && (touchY < (y + height - 1)))
            return true;
        else
            return false;

    }

    //---------------------
    //  Всё остальное...
    //---------------------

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
        // This reads the current pointer from Gdx.input rather than the screenX and screenY
        // arguments; with a single touch the two are the same.
        touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        // Unprojecting flips y from the top-left screen origin and scales it to world units, so
        // the rectangles used for drawing apply unchanged.
        camera.unproject(touchPos);
        // The buttons are tested top to bottom. The 150 spacing is larger than the 128 height, so
        // the rectangles never overlap and at most one branch matches.
        if (pressed(touchPos.x, touchPos.y,144,620,512,128)) {
            // The click sound plays only when sound is enabled, but the screen switch happens
            // either way.
            if (game.Settings.sound)
                game.click.play();
            game.setScreen(new melmenoScreen(game));
            dispose();
            return true;
        }else if (pressed(touchPos.x, touchPos.y,144,470,512,128)) {
            if (game.Settings.sound)
                game.click.play();
            game.setScreen(new melmenoScreenResults(game));
            dispose();
            return true;
        }else if (pressed(touchPos.x, touchPos.y,144,320,512,128)) {
            if (game.Settings.sound)
                game.click.play();
            game.setScreen(new melmenoScreenSettings(game));
            dispose();
            return true;
        }else if (pressed(touchPos.x, touchPos.y,144,170,512,128)) {
            if (game.Settings.sound)
                game.click.play();
            game.setScreen(new melmenoScreenHelp(game));
            dispose();
            return true;
        } else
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

}
