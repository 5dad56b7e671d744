/*
 * Holds the Bricks 2 board and its rules. next turns a touch into a cell and finds the
 * same-coloured group that contains it. A group of three or more is scored, then each column packs
 * downward, leaving gray frames and drop offsets for drawing code to use. add_new_ice fills the
 * waiting row one cell per call. When all 11 cells are filled, it pushes every column up one row
 * and puts that row in at the bottom. shift_centr_shift packs the columns toward the middle,
 * judging each column by its bottom cell.
 */
package com.pelsavik.blocksGames.melmeno2;

import java.util.Arrays;
import java.util.Date;

import com.badlogic.gdx.math.MathUtils;
import com.pelsavik.blocksGames.blocksGames;
import com.pelsavik.blocksGames.ice;
import com.pelsavik.blocksGames.lines.linesWorld;

/**
 * 11 columns of 12 cells, j = 11 the bottom row; cells are 64 units at a 65-unit pitch.
 */
public class melmeno2World {
	final blocksGames game;

	public ice[][] mas4 = new ice[11][12];
	public int[] mas_tmp = new int[11]; // ряд ожидания, -1 - пусто; mas_tmp[10-i] встаёт в столбец i
	public int score_game = 0;
	public int upLevel = 100;
	public int score_game_tmp = upLevel;
	public int level = 1;
	public boolean step, record, gameOver;
	public Date date;
	public long game_time;

	public melmeno2World(blocksGames gam) {
		game = gam;
		for (int i = 0; i < 11; i++) {
			for (int j = 0; j < 12; j++) {
				// The bottom five rows (j 7 to 11) start filled with a random colour from 0 to 4
				// inclusive; the upper seven start empty. y = 885 - 65j places row 11 at 170,
				// matching the touch mapping in next.
				if (j > 6) mas4[i][j] = new ice(42 + i * 65, 885 - j * 65, MathUtils.random(4));
				else mas4[i][j] = new ice(42 + i * 65, 885 - j * 65, false, 0, false);
			}
		}
		Arrays.fill(mas_tmp, -1);
	}

	public void next(float x, float y) {
		// Example: x 150, y 300 gives i = (150-42)/65 = 1 and j = 11 - (300-170)/65 = 9. Because y
		// is at least 170, j never exceeds 11.
		if (x < 42 || y < 170) return;
		int i = (int) ((x - 42) / 65), j = 11 - (int) ((y - 170) / 65);
		// A tap on an empty cell returns here, so find always starts from a block that exists.
		if (i > 10 || j < 0 || !mas4[i][j].exist) return;

		boolean[][] del = new boolean[11][12];
		// find counts the 4-connected cells of that colour. Marking each cell in del before
		// recursing means no cell is counted twice.
		int n = find(i, j, mas4[i][j].color, del);
		if (n < 3) return;
		// A group of n scores n*(n-1), so 3 blocks give 6 and 4 give 12.
		score_game += n * (n - 1);

		// удалённые становятся падающими серыми рамками, dy - их абсолютная высота
		for (i = 0; i < 11; i++) {
			for (j = 0; j < 12; j++) {
				if (del[i][j]) {
					mas4[i][j].exist = false;
					mas4[i][j].gray1 = true;
					mas4[i][j].dy = mas4[i][j].y;
				}
			}
		}
		// блоки падают вниз, серые рамки уходят на освободившиеся места сверху
		for (i = 0; i < 11; i++) {
			// n is the lowest slot still to fill; each block found above it moves down into it.
			// The vacated cell takes the gray frame and dy of the cell it lands on, so the gray
			// frames end up above the blocks. The moved block's dy is its drop distance, for
			// example 195 for a move from row 8 to row 11.
			for (j = 11, n = 11; j >= 0; j--) {
				if (!mas4[i][j].exist) continue;
				if (n != j) {
					ice a = mas4[i][n], b = mas4[i][j];
					a.exist = true;
					a.color = b.color;
					b.exist = false;
					b.gray1 = a.gray1;
					b.dy = a.dy;
					a.gray1 = false;
					a.dy = (n - j) * 65;
				}
				n--;
			}
		}
		step = true;
	}

	int find(int i, int j, int color, boolean[][] del) {
		// Recursion depth is bounded by the group size, at most 132 cells.
		if (i < 0 || i > 10 || j < 0 || j > 11 || del[i][j] || !mas4[i][j].exist || mas4[i][j].color != color) return 0;
		del[i][j] = true;
		return 1 + find(i - 1, j, color, del) + find(i + 1, j, color, del) + find(i, j - 1, color, del) + find(i, j + 1, color, del);
	}

	public void add_new_ice() {
		if (gameOver) return;
		int k = 0;
		while (mas_tmp[k] > -1) k++;
		mas_tmp[k] = MathUtils.random(4);
		if (k < 10) return;

		for (int i = 0; i < 11; i++) {
			// A block already in the top row before the push ends the game, but the push still
			// runs.
			if (mas4[i][0].exist) gameOver = true;
			for (int j = 0; j < 11; j++) {
				mas4[i][j].exist = mas4[i][j + 1].exist;
				mas4[i][j].color = mas4[i][j + 1].color;
			}
			mas4[i][11].exist = true;
			mas4[i][11].color = mas_tmp[10 - i];
		}
		Arrays.fill(mas_tmp, -1);
		// The score is entered only once, because later calls return at the gameOver check.
		if (gameOver) record = linesWorld.enterScore(game, game.Settings.melmeno2, score_game);
	}

	// столбцы с кубиками сдвигаются к центру: левая половина (0-5) вправо, правая (6-10) влево; пустые остаются по краям
	public void shift_centr_shift() {
		// Target k starts at the middle and moves outward, and k never passes c, so no unmoved
		// column is overwritten. Example: if only columns 1 and 3 have a bottom block, column 3
		// moves to 5 and column 1 moves to 4.
		for (int c = 5, k = 5; c >= 0; c--) {
			if (mas4[c][11].exist) move(c, k--);
		}
		for (int c = 6, k = 6; c < 11; c++) {
			if (mas4[c][11].exist) move(c, k++);
		}
	}

	void move(int c, int k) {
		if (c == k) return;
		for (int j = 0; j < 12; j++) {
			mas4[k][j].exist = mas4[c][j].exist;
			mas4[k][j].color = mas4[c][j].color;
			// dx is the signed travel in units, for example -130 for a move two columns left.
			if (mas4[k][j].exist) mas4[k][j].dx = (k - c) * 65;
			mas4[c][j].exist = false;
		}
	}
}
