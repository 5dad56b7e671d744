package com.pelsavik.blocksGames.coloredBlocks;

import java.util.Random;

/**
 * Builds a stage from its number alone: a target area in a top corner of the grid, split into 2
 * (first stages) to 9 (last stages) pieces of growing size, each piece shown below or beside it,
 * moved without turning.
 */
public class Task {
	static final int[] DX = {0, 1, -1, 0, 0};
	static final int[] DY = {0, 0, 0, 1, -1};

	/** The solution: the colour of the piece on each target cell, 0 outside the target. */
	byte[][] answer;

	public blocks[][] getTask(int stage, int w, int h) {
		Random r = new Random(stage);
		int n = 2 + stage / 40;
		int area = n * (400 + stage) / 200;
		int tw = 1;
		while (tw * tw < area)
			tw++;
		tw += r.nextInt(2);
		byte[] c = {1, 2, 3, 4, 5, 6, 7, 8, 9};
		for (int i = 8; i > 0; i--) {
			int k = r.nextInt(i + 1);
			byte t = c[i];
			c[i] = c[k];
			c[k] = t;
		}
		byte[][] mas;
		do {
			answer = new byte[w][h];
			mas = new byte[w][h];
			int x0 = r.nextInt(2) * (w - tw);
			for (int k = 0; k < area; k++)
				answer[x0 + k % tw][h - 1 - k / tw] = -1;
			// n seeds, then each free target cell joins the smallest piece beside it
			int[] size = new int[10];
			for (int k = 0, left = area; left > 0;) {
				int i = r.nextInt(w), j = r.nextInt(h);
				if (answer[i][j] != -1)
					continue;
				byte best = 0;
				if (k < n)
					best = c[k++];
				else
					for (int d = 1; d < 5; d++) {
						byte b = get(answer, i + DX[d], j + DY[d]);
						if (b > 0 && (best == 0 || size[b] < size[best]))
							best = b;
					}
				if (best > 0) {
					answer[i][j] = best;
					size[best]++;
					left--;
				}
			}
		} while (!place(r, mas, n, c));
		blocks[][] grid = new blocks[w][h];
		for (int i = 0; i < w; i++)
			for (int j = 0; j < h; j++) {
				grid[i][j] = new blocks(25 + 75 * i, 200 + 75 * j, mas[i][j]);
				grid[i][j].filling = answer[i][j] > 0;
			}
		return grid;
	}

	/**
	 * Shows each piece on the board, a cell apart from the target and the other pieces; false if
	 * one finds no place.
	 */
	boolean place(Random r, byte[][] mas, int n, byte[] c) {
		int w = mas.length, h = mas[0].length;
		for (int k = 0; k < n; k++) {
			int t = 0, p = r.nextInt(2 * w * h), ox, oy;
			do {
				if (t++ == 2 * w * h)
					return false;
				p = (p + 1) % (2 * w * h);
				ox = p % (2 * w) - w;
				oy = -p / (2 * w);
			} while (!fits(mas, c[k], ox, oy));
			for (int i = 0; i < w; i++)
				for (int j = 0; j < h; j++)
					if (answer[i][j] == c[k])
						mas[i + ox][j + oy] = c[k];
		}
		return true;
	}

	boolean fits(byte[][] mas, byte c, int ox, int oy) {
		for (int i = 0; i < mas.length; i++)
			for (int j = 0; j < mas[0].length; j++)
				if (answer[i][j] == c) {
					if (i + ox < 0 || i + ox >= mas.length || j + oy < 0)
						return false;
					for (int d = 0; d < 5; d++)
						if (get(answer, i + ox + DX[d], j + oy + DY[d]) != 0 || get(mas, i + ox + DX[d], j + oy + DY[d]) != 0)
							return false;
				}
		return true;
	}

	static byte get(byte[][] m, int x, int y) {
		return x < 0 || y < 0 || x >= m.length || y >= m[0].length ? 0 : m[x][y];
	}
}
