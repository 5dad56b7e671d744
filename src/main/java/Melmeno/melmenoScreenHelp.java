package Melmeno;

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

public class melmenoScreenHelp implements Screen, InputProcessor {
	final blocksGames game;

	private OrthographicCamera camera;
	private Texture help_img;
	private Sprite img001;

	public melmenoScreenHelp(final blocksGames gam) {
		game = gam;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);
		help_img = new Texture(Gdx.files.internal("data/games/help_melmeno.png"));
		img001 = new Sprite(new TextureRegion(help_img, 1, 1, 400, 300));
		img001.setPosition(200, 440);
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		game.batch.disableBlending();
		game.sprite.draw(game.batch);
		game.sprite2.draw(game.batch);
		game.batch.enableBlending();
		img001.draw(game.batch);
		game.sprite_logo.draw(game.batch);
		switch (game.Settings.lng) {
		case 0:
			game.printRedEn74.draw(game.batch, "Blocks games", 149, 1025);
			game.printBlueEn50.draw(game.batch, "Bricks", 323, 930);
			game.printBlueRu32.draw(game.batch, "Tap a group of two or more blocks of the same", 25, 850);
			game.printBlueRu32.draw(game.batch, "color to select it, and tap it again to remove it.", 25, 810);
			game.printBlueRu32.draw(game.batch, "A group of n blocks gives n*(n-1) points.", 25, 400);
			game.printBlueRu32.draw(game.batch, "Blocks above fall down, and the blocks on the", 25, 360);
			game.printBlueRu32.draw(game.batch, "left move right. In Settings you choose one of", 25, 320);
			game.printBlueRu32.draw(game.batch, "four game types; with \"+\" new columns come in.", 25, 280);
			game.printBlueRu32.draw(game.batch, "The game is over when no group is left.", 25, 200);
			break;
		case 1:
			game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
			game.printBlueRu50.draw(game.batch, "Кубики", 310, 950);
			game.printBlueRu32.draw(game.batch, "Нажмите на группу из двух и более кубиков", 25, 870);
			game.printBlueRu32.draw(game.batch, "одного цвета, чтобы выделить ее, и нажмите", 25, 830);
			game.printBlueRu32.draw(game.batch, "еще раз, чтобы убрать.", 25, 790);
			game.printBlueRu32.draw(game.batch, "Группа из n кубиков дает n*(n-1) очков.", 25, 400);
			game.printBlueRu32.draw(game.batch, "Кубики сверху падают вниз, а кубики слева", 25, 360);
			game.printBlueRu32.draw(game.batch, "сдвигаются вправо. В настройках можно выбрать", 25, 320);
			game.printBlueRu32.draw(game.batch, "один из четырех типов игры; с \"+\" слева", 25, 280);
			game.printBlueRu32.draw(game.batch, "приходят новые колонки.", 25, 240);
			game.printBlueRu32.draw(game.batch, "Игра закончится, когда не останется групп.", 25, 160);
			break;
		case 2:
			game.printRedEn74.draw(game.batch, "Bloques de colores", 57, 1025);
			game.printBlueEn50.draw(game.batch, "Ladrillos", 295, 930);
			game.printBlueRu32.draw(game.batch, "Toque un grupo de dos o mas bloques del mismo", 25, 850);
			game.printBlueRu32.draw(game.batch, "color para marcarlo, y toquelo otra vez para", 25, 810);
			game.printBlueRu32.draw(game.batch, "quitarlo.", 25, 770);
			game.printBlueRu32.draw(game.batch, "Un grupo de n bloques da n*(n-1) puntos.", 25, 400);
			game.printBlueRu32.draw(game.batch, "Los bloques de arriba caen, y los de la", 25, 360);
			game.printBlueRu32.draw(game.batch, "izquierda se mueven a la derecha. En Ajustes", 25, 320);
			game.printBlueRu32.draw(game.batch, "elige uno de cuatro tipos de juego; con \"+\"", 25, 280);
			game.printBlueRu32.draw(game.batch, "llegan columnas nuevas.", 25, 240);
			game.printBlueRu32.draw(game.batch, "El juego termina cuando no queda ningun grupo.", 25, 160);
			break;
		}
		game.batch.end();
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			while (Gdx.input.isKeyPressed(Input.Keys.BACK)) {}
			game.setScreen(new menuMelmeno(game));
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
