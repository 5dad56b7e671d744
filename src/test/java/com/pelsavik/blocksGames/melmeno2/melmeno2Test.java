/*
 * Plays the block-breaking game of main-menu item 2 on an 11 by 12 grid mas4, where row 11 is the
 * bottom and row 0 the top. play() reaches a running game, board() lays out exact blocks, and the
 * tests tap cells, call add_new_ice directly, and run frames until falls and sideways shifts
 * settle. The game-over cases check the score table, the name dialog, sharing a record, the
 * freeing of textures and the saved results; the rest cover the results and help screens.
 */
package com.pelsavik.blocksGames.melmeno2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.graphics.Texture;
import com.pelsavik.blocksGames.GameTest;
import com.pelsavik.blocksGames.SettingsGames;
import com.pelsavik.blocksGames.ice;
import com.pelsavik.blocksGames.threeColors.threeColorsSettings;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class melmeno2Test extends GameTest {

	/** Play from the game's menu, past the start animation, no new blocks by the clock. */
	melmeno2World play() {
		if (!(screen() instanceof menuMelmeno2))
			openGame(2);
		tap(400, 660);
		frames(32);
		melmeno2Screen s = (melmeno2Screen) screen();
		assertEquals(melmeno2Screen.GameState.Running, s.state);
		// The clock is pushed far ahead.
		s.world.game_time = Long.MAX_VALUE / 2;
		return s.world;
	}

	/** An empty board with the given blocks: {column, row, colour}. */
	static void board(melmeno2World w, int[]... blocks) {
		for (ice[] col : w.mas4)
			for (ice c : col)
				c.exist = false;
		for (int[] b : blocks) {
			w.mas4[b[0]][b[1]].exist = true;
			w.mas4[b[0]][b[1]].color = b[2];
		}
	}

	void tapCell(int i, int j) {
		// Cell (i,j) has its corner at (42 + 65i, 885 − 65j), and the tap aims 32 units inside it;
		// for example (7,11) is tapped at (529, 202).
		tap(42 + 65 * i + 32, 885 - 65 * j + 32);
	}

	void assertBlock(melmeno2World w, int i, int j, int color) {
		assertTrue(i + "," + j, w.mas4[i][j].exist);
		assertEquals(color, w.mas4[i][j].color);
	}

	void settle() {
		frames(80);
		assertEquals(melmeno2Screen.GameState.Running, ((melmeno2Screen) screen()).state);
	}

	@Test
	public void groupOfThreeBreaksAndBlocksAboveFallWhileAPairStays() {
		melmeno2World w = play();
		for (int i = 0; i < 11; i++)
			for (int j = 0; j < 12; j++)
				assertEquals(j > 6, w.mas4[i][j].exist);
		// There is a group of three colour-0 blocks at (4,11), (5,11) and (5,10), with a 3 above
		// (4,11) and a 2 above (5,10), and a pair of colour 1 at (6,11) and (7,11).
		board(w, new int[] {4, 11, 0}, new int[] {5, 11, 0}, new int[] {5, 10, 0}, new int[] {4, 10, 3}, new int[] {5, 9, 2},
				new int[] {6, 11, 1}, new int[] {7, 11, 1});
		// A pair does not break: no score, and no step is started.
		tapCell(7, 11);
		assertEquals(0, w.score_game);
		assertFalse(w.step);
		tapCell(5, 10);
		assertEquals(6, w.score_game);
		assertTrue(w.step);
		// one animation frame has run: falls of 130 and 65, less 5
		assertEquals(125, w.mas4[5][11].dy);
		assertEquals(60, w.mas4[4][11].dy);
		// Each broken cell is flagged gray1 and is already empty.
		int gray = 0;
		for (ice[] col : w.mas4)
			for (ice c : col)
				if (c.gray1) {
					gray++;
					assertFalse(c.exist);
				}
		assertEquals(3, gray);
		settle();
		// The 2 has dropped two rows to the bottom and the 3 one row, and the pair is unchanged.
		assertBlock(w, 5, 11, 2);
		assertBlock(w, 4, 11, 3);
		assertBlock(w, 6, 11, 1);
		assertBlock(w, 7, 11, 1);
		assertFalse(w.mas4[5][10].exist || w.mas4[5][9].exist || w.mas4[4][10].exist);
	}

	@Test
	public void elevenNewBlocksPushARowIn() {
		melmeno2World w = play();
		int[] row7 = new int[11];
		// Row 7 is the top row at the start; after a full new row it should be found in row 6.
		for (int i = 0; i < 11; i++)
			row7[i] = w.mas4[i][7].color;
		// Ten new blocks wait in mas_tmp without changing the board, and slot 10 is still -1.
		for (int k = 0; k < 10; k++)
			w.add_new_ice();
		assertFalse(w.mas4[0][6].exist);
		assertEquals(-1, w.mas_tmp[10]);
		int[] waiting = w.mas_tmp.clone();
		// The eleventh block pushes every column up one row: old row 7 becomes row 6, row 5 stays
		// empty, and mas_tmp is emptied. The waiting blocks enter row 11 in reverse, with column i
		// taking waiting[10 − i]; column 0 holds the eleventh block.
		w.add_new_ice();
		for (int i = 0; i < 11; i++) {
			assertBlock(w, i, 6, row7[i]);
			assertFalse(w.mas4[i][5].exist);
			assertEquals(-1, w.mas_tmp[i]);
			if (i > 0)
				assertBlock(w, i, 11, waiting[10 - i]);
		}
		assertFalse(w.gameOver);
	}

	void overfill(melmeno2World w, int score) {
		// Column 3 is full to the top, so the row that eleven new blocks push in ends the game,
		// and one more frame puts the screen into GameOver.
		for (int j = 0; j < 12; j++)
			w.mas4[3][j].exist = true;
		w.score_game = score;
		for (int k = 0; k < 11; k++)
			w.add_new_ice();
		assertTrue(w.gameOver);
		frame();
		assertEquals(melmeno2Screen.GameState.GameOver, ((melmeno2Screen) screen()).state);
	}

	@Test
	public void overfullColumnEndsTheGameIntoTheTable() {
		threeColorsSettings t = game.Settings.melmeno2;
		int textures = Texture.getNumManagedTextures();
		melmeno2World w = play();
		overfill(w, 50);
		// 50 beats the empty table, so it is written straight to best[0] and a name is asked for.
		assertTrue(w.record);
		assertEquals(50, t.best[0]);
		enterName("Ann");
		assertEquals("Ann", t.bestName[0]);
		// a tap on the record shares it
		addShareApp("org.example.notes");
		tap(400, 268);
		idle();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I scored 50 points in the game"));
		// the game-over screen keeps calling add_new_ice: nothing more joins the table
		for (int k = 0; k < 11; k++) {
			// game_time is reset before each of eleven frames; best[1] must still be 0 afterwards.
			w.game_time = 0;
			frame();
		}
		assertEquals(0, t.best[1]);
		tap(420, 430); // OK
		assertTrue(screen() instanceof menuMelmeno2);
		assertEquals(textures, Texture.getNumManagedTextures()); // the blocks' atlas is let go
		// A freshly loaded SettingsGames shows that the name was saved, not only kept in memory.
		assertEquals("Ann", new SettingsGames().melmeno2.bestName[0]);

		// a score below the whole table: no record, no name asked
		for (int i = 0; i < 10; i++)
			t.best[i] = 1000;
		idle();
		// The count is taken after idle(), so the earlier name dialog is already included.
		int dialogs = ShadowDialog.getShownDialogs().size();
		w = play();
		overfill(w, 20);
		idle();
		assertFalse(w.record);
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		// With no record, a tap on the same spot starts no share.
		tap(400, 268);
		idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(1000, t.best[9]);
	}

	@Test
	public void emptiedColumnsCloseTowardTheCentreFromEitherSide() {
		melmeno2World w = play();
		// A colour-0 row fills columns 4 to 6 at the bottom. Column 3 holds a 1 under a 4, and
		// columns 7 and 8 hold a 2 and a 3.
		board(w, new int[] {4, 11, 0}, new int[] {5, 11, 0}, new int[] {6, 11, 0},
				new int[] {3, 11, 1}, new int[] {3, 10, 4}, new int[] {7, 11, 2}, new int[] {8, 11, 3});
		tapCell(6, 11);
		// Frames run until column 5's bottom cell starts moving; dx is -1 while a cell is not
		// sliding.
		for (int n = 0; n < 100 && w.mas4[5][11].dx == -1; n++)
			frame();
		// The left column moves two cells right (130) into column 5, and the right columns move
		// one cell left (−65), closing the gap toward the centre.
		assertEquals(130, w.mas4[5][11].dx);
		assertEquals(130, w.mas4[5][10].dx);
		assertEquals(-65, w.mas4[6][11].dx);
		assertEquals(-65, w.mas4[7][11].dx);
		settle();
		assertBlock(w, 5, 11, 1);
		assertBlock(w, 5, 10, 4);
		assertBlock(w, 6, 11, 2);
		assertBlock(w, 7, 11, 3);
		assertFalse(w.mas4[3][11].exist || w.mas4[4][11].exist || w.mas4[8][11].exist);
		for (ice[] col : w.mas4)
			for (ice c : col)
				assertEquals(-1, c.dx);
	}

	@Test
	public void resultsShowTheTableAndClearEmptiesIt() {
		// A score of 70 with a Cyrillic name is saved before the menu opens, so that restart shows
		// whether the clear was saved as well.
		game.Settings.melmeno2.addScoreGame(70);
		game.Settings.melmeno2.addName("Иван", (byte) 0);
		game.Settings.saveSettings();
		openGame(2);
		tap(400, 510);
		assertTrue(screen() instanceof melmeno2ScreenResults);
		tap(400, 160);
		frames(12);
		back();
		assertTrue(screen() instanceof menuMelmeno2);
		restart();
		// After restart the table is all zeros and the first name is the default text.
		assertArrayEquals(new long[10], game.Settings.melmeno2.best);
		assertEquals("Best result", game.Settings.melmeno2.bestName[0]);
	}

	@Test
	public void helpOpensAndBackReturns() {
		openGame(2);
		tap(400, 360);
		assertTrue(screen() instanceof melmeno2ScreenHelp);
		tap(400, 660); // not Play of the menu below
		assertTrue(screen() instanceof melmeno2ScreenHelp);
		back();
		assertTrue(screen() instanceof menuMelmeno2);
	}
}
