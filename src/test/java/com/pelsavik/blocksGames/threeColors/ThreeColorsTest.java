package com.pelsavik.blocksGames.threeColors;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.pelsavik.blocksGames.GameTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ThreeColorsTest extends GameTest {
	threeColorsWorld w;

	void play() {
		openGame(5);
		tap(400, 660);
		w = ((threeColorsScreen) screen()).world;
	}

	// slot cells given as i * 5 + j with their colours: cell, colour, cell, colour...
	void piece(blocks[][] m, int... cells) {
		for (int i = 0; i < 25; i++)
			m[i / 5][i % 5].color = 0;
		for (int i = 0; i < cells.length; i += 2)
			m[cells[i] / 5][cells[i] % 5].color = (byte) cells[i + 1];
	}

	// a full board with no run of one colour, but for the cells given as c * 10 + r
	void fill(int... free) {
		for (int i = 0; i < 100; i++) {
			w.mas[i / 10][i % 10].filling = true;
			w.mas[i / 10][i % 10].color = (byte) ((i / 10 + i % 10) % 3 + 1);
		}
		for (int c : free) {
			w.mas[c / 10][c % 10].filling = false;
			w.mas[c / 10][c % 10].color = 0;
		}
	}

	void set(int c, int r, int color) {
		w.mas[c][r].filling = true;
		w.mas[c][r].color = (byte) color;
	}

	// drags cell i,j of slot k onto board cell c,r
	void move(int k, int i, int j, int c, int r) {
		drag(40 + (k - 1) * 260 + i * 50, 275 + j * 50, 175 + c * 50, 575 + r * 50);
	}

	@Test
	public void pieceDraggedOntoBoardIsPlacedAndScored() {
		play();
		piece(w.mas1, 11, 1, 12, 2, 13, 3);
		move(1, 2, 1, 4, 4);
		assertEquals(3, w.score);
		assertArrayEquals(new byte[] {1, 2, 3}, new byte[] {w.mas[4][4].color, w.mas[4][5].color, w.mas[4][6].color});
		assertTrue(w.mas[4][6].filling);
		assertEquals(0, w.mas1[2][2].color);
		piece(w.mas2, 12, 1);
		move(2, 2, 2, 0, 0);
		piece(w.mas3, 12, 2);
		move(3, 2, 2, 9, 9);
		assertEquals(5, w.score);
		// all three placed: three new pieces of one to three cells of colours 1-3
		for (int k = 1; k <= 3; k++) {
			int n = 0;
			for (blocks[] m : w.getMas(k))
				for (blocks b : m)
					if (b.color > 0 && b.color < 4) n++;
			assertTrue(n >= 1 && n <= 3);
		}
	}

	@Test
	public void runOfFourOfOneColourIsDestroyed() {
		play();
		for (int c = 0; c < 3; c++)
			set(c, 0, 1);
		set(1, 1, 2);
		set(2, 1, 2);
		set(0, 2, 3);
		set(1, 2, 3);
		set(2, 2, 2);
		for (int r = 3; r < 6; r++)
			set(3, r, 3);
		piece(w.mas1, 11, 1, 12, 2, 13, 3);
		move(1, 2, 1, 3, 0);
		// 3 placed, a row of four and a column of four
		assertEquals(83, w.score);
		assertTrue(w.animation);
		for (int c = 0; c < 4; c++)
			assertTrue(w.mas[c][0].del && w.mas[3][2 + c].del);
		// a run of three and a mixed run of four stay
		for (int c = 0; c < 3; c++)
			assertFalse(w.mas[c + 1][1].del || w.mas[c][2].del);
		frames(21);
		assertEquals(0, w.mas[3][5].color);
		assertFalse(w.mas[0][0].filling);
		assertEquals(2, w.mas[3][1].color);
	}

	@Test
	public void blockedBoardEndsTheGameIntoTheTable() {
		List<String> shown = new ArrayList<>();
		game.printBlueEn50 = new BitmapFont(game.printBlueEn50.getData(), game.printBlueEn50.getRegions(), true) {
			@Override
			public GlyphLayout draw(Batch batch, CharSequence str, float x, float y) {
				shown.add(str.toString());
				return null;
			}
		};
		play();
		// two free cells in each row and column, none side by side
		int[] free = new int[20];
		for (int i = 0; i < 10; i++) {
			free[i] = i * 11;
			free[10 + i] = i * 10 + (i + 5) % 10;
		}
		fill(free);
		piece(w.mas1, 12, 1);
		piece(w.mas2, 12, 2, 17, 2);
		piece(w.mas3, 12, 3, 13, 3);
		move(1, 2, 2, 0, 0);
		assertTrue(w.gameOver && w.record);
		enterName("Ann");
		assertEquals(1, game.Settings.threeColors.best[0]);
		tap(420, 430);
		tap(400, 510);
		assertTrue(screen() instanceof threeColorsScreenResults);
		assertTrue(shown.contains("1.  Ann"));
	}

	@Test
	public void resultsClearAndHelpWithBack() {
		game.Settings.threeColors.best[0] = 7;
		openGame(5);
		tap(400, 510);
		tap(400, 160);
		assertEquals(0, game.Settings.threeColors.best[0]);
		back();
		assertTrue(screen() instanceof menuThreeColors);
		tap(400, 360);
		assertTrue(screen() instanceof threeColorsScreenHelp);
		back();
		assertTrue(screen() instanceof menuThreeColors);
	}
}
