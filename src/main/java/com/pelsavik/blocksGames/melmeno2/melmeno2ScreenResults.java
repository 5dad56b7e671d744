package com.pelsavik.blocksGames.melmeno2;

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
import com.pelsavik.blocksGames.threeColors.threeColorsSettings;

/**
 * The Bricks 2 score table with a Clear button; BACK returns to menuMelmeno2 and saves.
 */
public class melmeno2ScreenResults extends ScreenAdapter {
	int clearFlashTimer = 0; // кадры, пока "Clear" красный после сброса

	final blocksGames game;
	private OrthographicCamera camera;

	public melmeno2ScreenResults(final blocksGames gam) {
		this.game = gam;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);
		game.sprite_btn2.setPosition(144, 100);
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				Vector3 touchPos = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
				camera.unproject(touchPos);
				if (touchPos.x > 144 && touchPos.x < 655 && touchPos.y > 100 && touchPos.y < 227) {
					if (game.Settings.sound) game.ice1.play();
					game.Settings.melmeno2.clear(game.Settings.lng);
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
		game.sprite_btn2.draw(game.batch);

		threeColorsSettings table = game.Settings.melmeno2;
		int row = 1100, row_num = 90;
		game.printBlueEn50.setColor(Color.BLUE);
		game.printBlueRu50.setColor(Color.BLUE);
		for (int i = 0; i < table.count; i++) {
			if (i >= 9) row_num = 62;
			String s = (i + 1) + ".  " + table.bestName[i];
			// имена без латиницы - русским шрифтом, на 12 выше
			if (table.bestName[i].isEmpty() || table.bestName[i].matches("(?s).*[a-zA-Z].*")) {
				game.printBlueEn50.draw(game.batch, s, row_num, row);
				game.printRedEn50.draw(game.batch, Long.toString(table.best[i]), 640, row);
			} else {
				game.printBlueRu50.draw(game.batch, s, row_num, row + 12);
				game.printRedEn50.draw(game.batch, Long.toString(table.best[i]), 640, row - 1);
			}
			row -= 75;
		}

		switch (game.Settings.lng) {
			case 0:
				drawTitle(game.printRedEn74, game.printRedEn60, "Results", 265, 1250, "Clear results", 218, 300, "Clear", 320, 188);
				break;
			case 1:
				drawTitle(game.printRedRu74, game.printRedRu60, "Результаты", 185, 1275, "Очистить результаты", 75, 322, "Очистить", 255, 205);
				break;
			case 2:
				drawTitle(game.printRedEn74, game.printRedEn60, "Resultado", 235, 1250, "Borrar los resultados", 93, 300, "Limpio", 300, 188);
				break;
		}
		if (clearFlashTimer > 0) clearFlashTimer--;
		game.batch.end();

		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			while (Gdx.input.isKeyPressed(Input.Keys.BACK)) {}
			game.setScreen(new menuMelmeno2(game));
			dispose();
		}
	}

	// заголовок, надпись и кнопка; кнопка мигает красным после сброса
	void drawTitle(BitmapFont f74, BitmapFont f60, String title, int tx, int ty, String clear, int cx, int cy, String btn, int bx, int by) {
		f74.draw(game.batch, title, tx, ty);
		f60.setColor(Color.BLUE);
		f60.draw(game.batch, clear, cx, cy);
		if (clearFlashTimer > 0) f60.setColor(Color.RED);
		f60.draw(game.batch, btn, bx, by);
		f60.setColor(Color.BLUE);
	}

	@Override
	public void dispose() {
		game.Settings.saveSettings();
	}
}
