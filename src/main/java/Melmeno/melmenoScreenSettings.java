/*
 * A Bricks settings screen with four buttons, one for each game type, stacked 150 units apart.
 * Tapping a button stores its index in game.Settings.icicl.type at once. render() draws each
 * type's name in the chosen language, red for the stored type. The setting reaches the preferences
 * in dispose(), after BACK.
 */
package Melmeno;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector3;
import com.pelsavik.blocksGames.blocksGames;

/**
 * Four buttons for the game types; the chosen one is written in red.
 */
public class melmenoScreenSettings extends ScreenAdapter {

	final blocksGames game;
	private OrthographicCamera camera;

	/**
	 * The rows are indexed by game.Settings.lng and the columns by game type, so lng must be 0 to
	 * 2.
	 */
	String[][] names = {
			{"Standard", "Standard+", "Shift", "Shift+"},
			{"Стандарт", "Стандарт+", "Сдвиг", "Сдвиг+"},
			{"Estandar", "Estandar+", "Desplazar", "Desplazar+"}};

	public melmenoScreenSettings(final blocksGames gam) {
		game = gam;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				Vector3 touchPos = new Vector3();
				touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
				camera.unproject(touchPos);
				for (int t = 0; t < 4; t++) {
					// Button t has its bottom at 800 - t*150: t = 0 is at 800 and t = 3 is at 350.
					// These are the same positions render() draws at.
					if (pressed(touchPos.x, touchPos.y, 144, 800 - t*150, 512, 128)) {
						if (game.Settings.sound) game.click.play();
						game.Settings.icicl.type = t;
						return true;
					}
				}
				return false;
			}
		});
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

		BitmapFont font = game.printRedEn60;
		// dy is the text baseline's height above the button's bottom: 90 for the English font, 102
		// for the Russian one.
		int dy = 90;
		switch (game.Settings.lng) {
		case 0:
			game.printRedEn74.draw(game.batch, "Settings", 250, 1250);
			break;
		case 1:
			game.printRedRu74.draw(game.batch, "Настройки", 205, 1275);
			font = game.printRedRu60;
			dy = 102;
			break;
		case 2:
			game.printRedEn74.draw(game.batch, "Ajustes", 268, 1250);
			break;
		}
		// кнопки на y 800, 650, 500, 350
		for (int t = 0; t < 4; t++) {
			// One sprite is moved and drawn four times, so it is left at the last button's
			// position.
			game.sprite_btn1.setPosition(144, 800 - t*150);
			game.sprite_btn1.draw(game.batch);
			String s = names[game.Settings.lng][t];
			font.setColor(t == game.Settings.icicl.type ? Color.RED : Color.BLUE);
			// The text is roughly centred by assuming 16 units per half character: "Shift" has 5
			// characters and starts at 400 - 80 = 320.
			font.draw(game.batch, s, 400 - 16*s.length(), 800 - t*150 + dy);
		}
		// The shared font is set back to blue so the red of the chosen type does not carry over.
		font.setColor(Color.BLUE);
		game.batch.end();

		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			while (Gdx.input.isKeyPressed(Input.Keys.BACK)) {}
			game.setScreen(new menuMelmeno(game));
			dispose();
		}
	}

	@Override
	public void dispose() {
		// The game type is written to the preferences only here.
		game.Settings.saveSettings();
	}

	public boolean pressed(float touchX, float touchY, float x, float y, float width, float height) {
		return touchX > x && touchX < x + width - 1 && touchY > y && touchY < y + height - 1;
	}
}
