/*
 * Shows the Bricks results kept in game.Settings.icicl: games played, best score and average
 * score, with labels in the chosen language. A Clear button zeroes the results and flashes its
 * label red for a few frames. The button's sprite is placed in the constructor and its hit test
 * uses the same rectangle. Nothing is written to the preferences until dispose(), which runs when
 * BACK leaves the screen.
 */
package Melmeno;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.pelsavik.blocksGames.blocksGames;

public class melmenoScreenResults extends ScreenAdapter {

	/**
	 * A Clear tap sets this to 10, and render() lowers it by one after each frame's drawing, so
	 * the label is red for ten frames.
	 */
	int clearFlashTimer = 0;//кадры, пока "Clear" красный

	final blocksGames game;
	private OrthographicCamera camera;

	public melmenoScreenResults(final blocksGames gam) {
		game = gam;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);
		// The position must match the rectangle tested in touchUp (144, 100, 512 by 128), or the
		// drawn button and the tap area drift apart.
		game.sprite_btn1.setPosition(144, 100);
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				Vector3 touchPos = new Vector3();
				touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
				camera.unproject(touchPos);
				// The touch is first unprojected into the 800x1280 camera space. With the strict
				// bounds in pressed() this accepts x from just above 144 to below 655, and y from
				// just above 100 to below 227.
				if (pressed(touchPos.x, touchPos.y, 144, 100, 512, 128)) {
					if (game.Settings.sound) game.ice1.play();
					// Only the count, total and best score are zeroed; the chosen game type is
					// kept.
					game.Settings.icicl.clear();
					clearFlashTimer = 10;
					return true;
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
		game.sprite_btn1.draw(game.batch);

		icicl r = game.Settings.icicl;
		game.printBlueEn50.setColor(Color.BLUE);
		game.printBlueRu50.setColor(Color.BLUE);
		game.printRedEn50.draw(game.batch, Integer.toString(r.countGame), 600, 900);
		game.printRedEn50.draw(game.batch, Long.toString(r.bestScore), 600, 800);
		// The average uses integer division, and zero games gives 0 instead of dividing by zero;
		// for example, 3 games with a total of 100 show 33.
		game.printRedEn50.draw(game.batch, Long.toString(r.countGame == 0 ? 0 : r.sumScore / r.countGame), 600, 700);

		// lng 0, 1 and 2 pick English, Russian or Spanish labels; any other value draws only the
		// three numbers.
		switch (game.Settings.lng) {
		case 0:
			game.printRedEn74.draw(game.batch, "Results", 265, 1250);
			game.printBlueEn50.draw(game.batch, "Games", 90, 900);
			game.printBlueEn50.draw(game.batch, "Best score", 90, 800);
			game.printBlueEn50.draw(game.batch, "Average score", 90, 700);
			game.printRedEn60.setColor(Color.BLUE);
			game.printRedEn60.draw(game.batch, "Clear results", 218, 300);
			// The font is set back to blue right after the label, because the same font draws
			// other text on this and other screens.
			if (clearFlashTimer > 0) game.printRedEn60.setColor(Color.RED);
			game.printRedEn60.draw(game.batch, "Clear", 320, 188);
			game.printRedEn60.setColor(Color.BLUE);
			break;
		case 1:
			game.printRedRu74.draw(game.batch, "Результаты", 185, 1275);
			game.printBlueRu50.draw(game.batch, "Сыграно игр", 90, 912);
			game.printBlueRu50.draw(game.batch, "Лучший счет", 90, 812);
			game.printBlueRu50.draw(game.batch, "Средний счет", 90, 712);
			game.printRedRu60.setColor(Color.BLUE);
			game.printRedRu60.draw(game.batch, "Очистить результаты", 75, 322);
			if (clearFlashTimer > 0) game.printRedRu60.setColor(Color.RED);
			game.printRedRu60.draw(game.batch, "Очистить", 255, 205);
			game.printRedRu60.setColor(Color.BLUE);
			break;
		case 2:
			game.printRedEn74.draw(game.batch, "Resultado", 235, 1250);
			game.printBlueEn50.draw(game.batch, "Juegos", 90, 900);
			game.printBlueEn50.draw(game.batch, "Mejor", 90, 800);
			game.printBlueEn50.draw(game.batch, "Promedio", 90, 700);
			game.printRedEn60.setColor(Color.BLUE);
			game.printRedEn60.draw(game.batch, "Borrar los resultados", 93, 300);
			if (clearFlashTimer > 0) game.printRedEn60.setColor(Color.RED);
			game.printRedEn60.draw(game.batch, "Limpio", 300, 188);
			game.printRedEn60.setColor(Color.BLUE);
			break;
		}
		if (clearFlashTimer > 0) clearFlashTimer--;
		game.batch.end();

		// The loop waits until BACK is released before switching, and dispose() then saves the
		// results, including a clear made here.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			while (Gdx.input.isKeyPressed(Input.Keys.BACK)) {}
			game.setScreen(new menuMelmeno(game));
			dispose();
		}
	}

	@Override
	public void dispose() {
		game.Settings.saveSettings();
	}

	/**
	 * The bounds are strict and one pixel is cut from the far edges: a 512-wide button at 144
	 * accepts 144 < x < 655.
	 */
	public boolean pressed(float touchX, float touchY, float x, float y, float width, float height) {
		return touchX > x && touchX < x + width - 1 && touchY > y && touchY < y + height - 1;
	}
}
