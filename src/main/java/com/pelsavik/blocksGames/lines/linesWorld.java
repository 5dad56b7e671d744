package com.pelsavik.blocksGames.lines;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.TextInputListener;
import com.pelsavik.blocksGames.blocksGames;
import com.pelsavik.blocksGames.threeColors.threeColorsSettings;

/**
 * 10x10 board of 50-unit cells (bottom-left 150,550) and three 5x5 piece slots below it.
 * next gets 1 on press, 2 on drag and 3 on release.
 */
public class linesWorld {
	blocks[][] mas = new blocks[10][10];
	blocks[][] mas1 = new blocks[5][5];
	blocks[][] mas2 = new blocks[5][5];
	blocks[][] mas3 = new blocks[5][5];
	boolean[] filling_mas = new boolean[3];
	int item = -1;
	int score = 0;
	boolean record = false;
	boolean gameOver = false;
	boolean animation = false;

	blocksGames game;
	genMas gen = new genMas();
	float X, Y;

	public linesWorld(blocksGames gam) {
		game = gam;
		for (int i = 0; i < 10; i++)
			for (int j = 0; j < 10; j++)
				mas[i][j] = new blocks(150 + i * 50, 550 + j * 50, (byte) 0);
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 5; j++) {
				mas1[i][j] = new blocks(15 + i * 50, 250 + j * 50, (byte) 0);
				mas2[i][j] = new blocks(275 + i * 50, 250 + j * 50, (byte) 0);
				mas3[i][j] = new blocks(535 + i * 50, 250 + j * 50, (byte) 0);
			}
		newMas();
	}

	blocks[][] getMas(int k) {
		return k == 1 ? mas1 : k == 2 ? mas2 : mas3;
	}

	void newMas() {
		for (int k = 1; k <= 3; k++) {
			gen.getMas(getMas(k));
			filling_mas[k - 1] = true;
		}
	}

	public void next(float x, float y, byte type) {
		switch (type) {
		case 1:
			// a press on a cell of a piece picks that piece up, then it is moved as on a drag
			for (int k = 1; k <= 3 && item == -1; k++)
				for (int i = 0; i < 25; i++) {
					blocks b = getMas(k)[i % 5][i / 5];
					if (b.color > 0 && x >= b.x && x < b.x + 50 && y >= b.y && y < b.y + 50) {
						item = k;
						X = x;
						Y = y;
					}
				}
		case 2:
			if (item != -1)
				for (blocks[] m : getMas(item))
					for (blocks b : m) {
						b.dx = b.x + Math.round(x - X);
						b.dy = b.y + Math.round(y - Y);
					}
			break;
		case 3:
			if (item != -1) {
				next(x, y, (byte) 2);
				blocks[][] m = getMas(item);
				// the board cell under the centre of the piece's cell 0,0
				int c = Math.round((m[0][0].dx - 150) / 50f);
				int r = Math.round((m[0][0].dy - 550) / 50f);
				if (fits(m, c, r))
					setMas(m, c, r);
				item = -1;
			}
			break;
		}
	}

	// cells marked del are free: the screen empties them after the blink
	boolean fits(blocks[][] m, int c, int r) {
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 5; j++)
				if (m[i][j].color > 0 && (c + i < 0 || c + i > 9 || r + j < 0 || r + j > 9
						|| mas[c + i][r + j].filling && !mas[c + i][r + j].del))
					return false;
		return true;
	}

	void setMas(blocks[][] m, int c, int r) {
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 5; j++)
				if (m[i][j].color > 0) {
					mas[c + i][r + j].color = m[i][j].color;
					mas[c + i][r + j].filling = true;
					m[i][j].color = 0;
					score++;
				}
		filling_mas[item - 1] = false;

		// full rows and columns
		for (int a = 0; a < 10; a++) {
			boolean row = true, col = true;
			for (int b = 0; b < 10; b++) {
				row &= mas[b][a].filling;
				col &= mas[a][b].filling;
			}
			for (int b = 0; b < 10; b++) {
				if (row) mas[b][a].del = true;
				if (col) mas[a][b].del = true;
			}
			if (row) score += 10;
			if (col) score += 10;
			animation |= row || col;
		}

		if (!filling_mas[0] && !filling_mas[1] && !filling_mas[2])
			newMas();

		gameOver = true;
		for (int k = 1; k <= 3; k++)
			for (int i = -4; i < 10; i++)
				for (int j = -4; j < 10; j++)
					if (filling_mas[k - 1] && fits(getMas(k), i, j))
						gameOver = false;
		if (gameOver)
			record = enterScore(game, game.Settings.lines, score);
	}

	/**
	 * Enters a finished game's score into a table and, when it takes a place, asks the player's
	 * name for it. True for a new best.
	 */
	public static boolean enterScore(final blocksGames game, final threeColorsSettings table, long score) {
		final byte place = table.addScoreGame(score);
		if (place != -1)
			Gdx.input.getTextInput(new TextInputListener() {
				public void input(String text) {
					table.addName(text, place == 100 ? 0 : place);
					game.Settings.saveSettings();
				}

				public void canceled() {
				}
			}, new String[] {"Your name", "Ваше имя", "Su nombre"}[game.Settings.lng], "",
					new String[] {"Name", "Имя", "Nombre"}[game.Settings.lng]);
		return place == 100;
	}
}
