/*
 * Shows the Three Colors rules page. The constructor loads one texture sheet, cuts two
 * illustration sprites from it and places them in a fixed 800 by 1280 camera space; render then
 * redraws the whole page every frame. Each frame draws the game-wide background sprites, both
 * illustrations, the logo, and then the text block picked by game.Settings.lng, where 0, 1 and 2
 * each select one language. Input is polled inside render rather than handled by the
 * InputProcessor callbacks, which all return false, and holding BACK leads to menuThreeColors and
 * frees the texture.
 */
package com.pelsavik.blocksGames.threeColors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pelsavik.blocksGames.blocksGames;

public class threeColorsScreenHelp implements Screen, InputProcessor {
    /**
     * Shared game object that supplies the batch, background sprites, logo, fonts, sound settings
     * and language; this screen uses them but does not dispose of any of them.
     */
    final blocksGames game;

    private OrthographicCamera camera;
    /**
     * Owns the sheet that both sprites are cut from; once dispose() frees it, img001 and img002
     * must not be drawn again.
     */
    private Texture help_img;
    private Sprite img001;
    private Sprite img002;


    public threeColorsScreenHelp(final blocksGames gam) {
        this.game = gam;

        camera = new OrthographicCamera();
        // With y pointing up and a world of 800 by 1280 units, every coordinate in render is in
        // this space; resize() is empty, so a window resize never changes the camera.
        camera.setToOrtho(false, 800, 1280);

        help_img = new Texture(Gdx.files.internal("data/games/help_three.png"));
        // Region sizes are texels of the sheet. img002's region starts at x=403, just past the
        // 400-wide region of img001 that starts at x=1.
        img001 = new Sprite(new TextureRegion(help_img, 1, 1, 400, 253));
        img002 = new Sprite(new TextureRegion(help_img, 403, 3, 400, 251));
        // With the origin at bottom left, img001 covers y 150 to 403 and img002 covers y 500 to
        // 751, using the region heights 253 and 251.
        img001.setPosition(200,150);
        img002.setPosition(200,500);
        // This screen takes over input from the previous one, but every callback returns false, so
        // BACK is only noticed by polling in render.
        Gdx.input.setInputProcessor(this);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        // The batch is shared by all screens, so the projection of this screen's camera is applied
        // to it again every frame.
        game.batch.setProjectionMatrix(camera.combined);

        game.batch.begin();
        // The two background sprites are drawn with blending off, which ignores their alpha;
        // blending is turned back on so the illustrations, logo and text are drawn with alpha.
        game.batch.disableBlending();
        game.sprite.draw(game.batch);
        game.sprite2.draw(game.batch);
        game.batch.enableBlending();
        img001.draw(game.batch);
        img002.draw(game.batch);
        game.sprite_logo.draw(game.batch);
        // Only 0, 1 and 2 draw any text; any other value leaves just the background, images and
        // logo.
        switch (game.Settings.lng) {
            case 0:
                // Body lines are placed around the image bands: the first pair above img002, the
                // second pair between the images near y 485 to 445, and the last pair below img001
                // near y 110 to 60.
                game.printRedEn74.draw(game.batch, "Blocks games", 149, 1025);
                game.printBlueEn50.draw(game.batch, "Three Colors", 245, 930);
                game.printBlueRu32.draw(game.batch,"You must place the pieces so that a line formed on",25,850);
                game.printBlueRu32.draw(game.batch,"the same color.",25,810);
                game.printBlueRu32.draw(game.batch,"",25,810);
                game.printBlueRu32.draw(game.batch,"The lines of the same color, the length of more than",25,485);
                game.printBlueRu32.draw(game.batch,"three cubes will be destroyed, and you get points.",25,445);
                game.printBlueRu32.draw(game.batch,"",25,405);
                game.printBlueRu32.draw(game.batch,"The game is over if the field does not remain a place",25,110);
                game.printBlueRu32.draw(game.batch,"where you can put a figure.",25,70);
                break;
            case 1:
                game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
                game.printBlueRu50.draw(game.batch, "Три цвета", 275, 950);
                game.printBlueRu32.draw(game.batch,"Вам необходимо размещать фигуры таким",25,870);
                game.printBlueRu32.draw(game.batch,"образом, чтобы на поле образовывались линии",25,830);
                game.printBlueRu32.draw(game.batch,"одного цвета.",25,790);
                game.printBlueRu32.draw(game.batch,"Линии одного цвета, длиной более трех кубиков",25,485);
                game.printBlueRu32.draw(game.batch,"будут уничтожаться, а Вы получите очки.",25,445);
                game.printBlueRu32.draw(game.batch,"",25,405);
                game.printBlueRu32.draw(game.batch,"Игра закончится, если на поле не останется места,",25,100);
                game.printBlueRu32.draw(game.batch,"куда можно поместить фигуру.",25,60);
                break;
            case 2:
                game.printRedEn74.draw(game.batch, "Bloques de colores", 57, 1025);
                game.printBlueEn50.draw(game.batch, "Thres colores", 235, 930);
                game.printBlueRu32.draw(game.batch,"Debe colocar las piezas para que una linea formada",25,860);
                game.printBlueRu32.draw(game.batch,"en el mismo color.",25,820);
                game.printBlueRu32.draw(game.batch,"",25,810);
                game.printBlueRu32.draw(game.batch,"Las lineas del mismo color, la longitud de mas de tres",25,485);
                game.printBlueRu32.draw(game.batch,"cubos seran destruidos, y te dan puntos.",25,445);
                game.printBlueRu32.draw(game.batch,"",25,405);
                game.printBlueRu32.draw(game.batch,"El juego termina si el campo no se queda un lugar",25,110);
                game.printBlueRu32.draw(game.batch,"donde se puede dar una cifra.",25,70);
                break;
        }
        game.batch.end();
        // The inner loop blocks this frame until BACK is released; then the menu replaces this
        // screen, and dispose runs after setScreen, so the texture is freed only once the new
        // screen is set.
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
        // Frees only the help sheet; the sprites and fonts reached through game stay alive.
        help_img.dispose();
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
