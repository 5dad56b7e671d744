package com.pelsavik.blocksGames.threeColors;

import com.pelsavik.blocksGames.blocksGames;
import com.pelsavik.blocksGames.lines.linesWorld;

import java.util.Random;

/**
 * 10x10 board of 50-unit cells (bottom-left 150,550) and three 5x5 piece slots below it.
 * next gets 1 on press, 2 on drag and 3 on release.
 */
public class threeColorsWorld {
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
	Random rnd = new Random();
	float X, Y;

	public threeColorsWorld(blocksGames gam) {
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

	// each piece: one to three cells in a row or a column through the centre, each of colour 1-3
	void newMas() {
		for (int k = 1; k <= 3; k++) {
			int n = 1 + rnd.nextInt(3);
			boolean vert = rnd.nextBoolean();
			for (int i = 0; i < 25; i++)
				getMas(k)[i % 5][i / 5].color = 0;
			for (int i = 2 - n / 2; i < 2 - n / 2 + n; i++)
				(vert ? getMas(k)[2][i] : getMas(k)[i][2]).color = (byte) (1 + rnd.nextInt(3));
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

		for (int a = 0; a < 10; a++) {
			runs(false, a);
			runs(true, a);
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
			record = linesWorld.enterScore(game, game.Settings.threeColors, score);
	}

	// marks every run of four or more cells of one colour in row a (or column a) and scores 10 a cell
	void runs(boolean vert, int a) {
		int s = 0;
		for (int b = 1; b <= 10; b++) {
			byte color = (vert ? mas[a][s] : mas[s][a]).color;
			if (b < 10 && (vert ? mas[a][b] : mas[b][a]).color == color)
				continue;
			if (color > 0 && b - s >= 4) {
				for (int k = s; k < b; k++)
					(vert ? mas[a][k] : mas[k][a]).del = true;
				score += (b - s) * 10;
				animation = true;
			}
			s = b;
		}
	}
}
