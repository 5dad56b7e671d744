/*
 * Draws a score table of up to table.count names and scores on an 800x1280 camera, with a touch
 * area that clears the table. The constructor installs the input processor, so touches reach this
 * screen from the moment it is built. render reads the table every frame, so a clear shows on the
 * next frame. The red flash is a frame counter: the touch handler sets it and clearText counts it
 * down inside render. BACK opens the screen menu() returns, then dispose saves the settings.
 * Subclasses pass their own table and override menu().
 */
package com.pelsavik.blocksGames.lines;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector3;
import com.pelsavik.blocksGames.blocksGames;
import com.pelsavik.blocksGames.threeColors.threeColorsScreenResults;
import com.pelsavik.blocksGames.threeColors.threeColorsSettings;

/**
 * Lines' ten-entry score table, with a button under it that clears the table. Bricks 2 shows its
 * own table through it.
 */
public class linesScreenResults extends ScreenAdapter {
	protected final blocksGames game;
	final threeColorsSettings table;
	private OrthographicCamera camera;
	int clearFlashTimer = 0;

	public linesScreenResults(final blocksGames gam) {
		// The public constructor shows the settings' Lines table.
		this(gam, gam.Settings.lines);
	}

	protected linesScreenResults(final blocksGames gam, threeColorsSettings table) {
		game = gam;
		this.table = table;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);
		// The touch test below checks the rectangle that starts at this same corner, 144,100.
		game.sprite_btn1.setPosition(144, 100);

		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				// This reads the pointer from Gdx.input, not from the screenX/screenY arguments.
				// unproject turns screen pixels, with y growing down, into the 800x1280 world,
				// where y grows up.
				Vector3 touchPos = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
				camera.unproject(touchPos);
				// Returning true consumes the touch; a touch outside this box returns false.
				if (touchPos.x > 144 && touchPos.x < 655 && touchPos.y > 100 && touchPos.y < 227) {
					if (game.Settings.sound) game.ice1.play();
					table.clear(game.Settings.lng);
					// The label shows red for ten rendered frames, because clearText takes one off
					// per frame.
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
		// The two background sprites are drawn without blending; the button and all the text are
		// drawn with it.
		game.batch.disableBlending();
		game.sprite.draw(game.batch);
		game.sprite2.draw(game.batch);
		game.batch.enableBlending();
		game.sprite_btn1.draw(game.batch);

		game.printBlueEn50.setColor(Color.BLUE);
		game.printBlueRu50.setColor(Color.BLUE);
		for (int i = 0; i < table.count; i++) {
			String line = (i + 1) + ".  " + table.bestName[i];
			// Rows are 75 units apart, from y 1100 down: row 0 sits at 1100 and row 9 at 425.
			int row = 1100 - i * 75;
			// The tenth entry ("10.  ") starts at x 62 instead of 90, leaving room for its extra
			// digit.
			int row_num = i >= 9 ? 62 : 90;
			// names without a Latin letter take the Cyrillic font, drawn 12 higher
			if (threeColorsScreenResults.isEnglish(table.bestName[i])) {
				game.printBlueEn50.draw(game.batch, line, row_num, row);
			} else {
				game.printBlueRu50.draw(game.batch, line, row_num, row + 12);
				// The score for a Cyrillic name is drawn one unit lower, because it reuses row.
				row--;
			}
			game.printRedEn50.draw(game.batch, Long.toString(table.best[i]), 640, row);
		}

		// lng selects English (0), Russian (1) or Spanish (2). Any other value draws no title and
		// no button label.
		switch (game.Settings.lng) {
		case 0:
			game.printRedEn74.draw(game.batch, "Results", 265, 1250);
			clearText(game.printRedEn60, "Clear results", 218, 300, "Clear", 320, 188);
			break;
		case 1:
			game.printRedRu74.draw(game.batch, "Результаты", 185, 1275);
			clearText(game.printRedRu60, "Очистить результаты", 75, 322, "Очистить", 255, 205);
			break;
		case 2:
			game.printRedEn74.draw(game.batch, "Resultado", 235, 1250);
			clearText(game.printRedEn60, "Borrar los resultados", 93, 300, "Limpio", 300, 188);
			break;
		}
		game.batch.end();

		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			// The loop waits until BACK is released, so the same press does not carry over to the
			// next screen.
			while (Gdx.input.isKeyPressed(Input.Keys.BACK)) {}
			game.setScreen(menu());
			// dispose saves the settings, including any clear made on this screen.
			dispose();
		}
	}

	protected Screen menu() {
		return new menuLines(game);
	}

	// the button's label flashes red for clearFlashTimer frames after a clear
	void clearText(BitmapFont font, String title, int x1, int y1, String btn, int x2, int y2) {
		font.setColor(Color.BLUE);
		font.draw(game.batch, title, x1, y1);
		// Red is used only while the counter is positive. Blue is restored afterwards because the
		// same font object draws the other text.
		if (clearFlashTimer > 0) {
			font.setColor(Color.RED);
			clearFlashTimer--;
		}
		font.draw(game.batch, btn, x2, y2);
		font.setColor(Color.BLUE);
	}

	@Override
	public void dispose() {
		game.Settings.saveSettings();
	}
}
