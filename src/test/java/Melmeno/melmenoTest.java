/*
 * Drives the Bricks game through the inherited tap, frame, back and restart helpers. play opens a
 * game and recolours the board with a fixed pattern that has no group. Each test then edits a few
 * cells to build one case. The tests check cells, scores, offsets, screen changes, and settings
 * read back after restart.
 */
package Melmeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.pelsavik.blocksGames.GameTest;
import com.pelsavik.blocksGames.ice;

import org.junit.Test;

public class melmenoTest extends GameTest {

	/** Main menu, Bricks, Play; runs the start animation; the board has no group: colour (i+2j)%5. */
	melmenoWorld play() {
		openGame(3);
		tap(400, 680);
		settle();
		melmenoWorld w = ((melmenoScreen) screen()).world;
		// In this pattern, horizontal neighbours differ by 1 and vertical neighbours by 2 modulo
		// 5, so no two adjacent cells match; for example p(0,0)=0, p(1,0)=1 and p(0,1)=2.
		for (int i = 0; i < 11; i++)
			for (int j = 0; j < 12; j++)
				w.mas4[i][j].color = p(i, j);
		return w;
	}

	static int p(int i, int j) {
		return (i + 2 * j) % 5;
	}

	void settle() {
		// The wait is capped at 600 frames, and one more frame runs after the target state is
		// reached.
		for (int n = 0; n < 600 && ((melmenoScreen) screen()).state != melmenoScreen.GameState.Running
				&& ((melmenoScreen) screen()).state != melmenoScreen.GameState.GameOver; n++)
			frame();
		frame();
	}

	/** Runs a Shift move to its end: no frame hands a shifted block to the fall branch, which draws it without its offset. */
	void settleShift(melmenoWorld w) {
		boolean slid = false;
		// dx equal to -1 means no slide offset; that is the value the other tests expect after
		// settling. If slid stays false, the test fails because no column moved.
		for (int n = 0; n < 600 && ((melmenoScreen) screen()).state == melmenoScreen.GameState.Animation; n++) {
			frame();
			for (ice[] col : w.mas4)
				for (ice b : col)
					if (b.exist && b.dx != -1) {
						assertFalse(w.step);
						slid = true;
					}
		}
		assertTrue(slid);
	}

	void tapCell(int i, int j) {
		// The tap lands at the centre of the 65-unit cell, for example y 202 for row 0.
		tap(42 + 65 * i + 32, 170 + 65 * j + 32);
	}

	/** Column i keeps only its lowest h blocks. */
	static void height(melmenoWorld w, int i, int h) {
		for (int j = h; j < 12; j++)
			w.mas4[i][j].exist = false;
	}

	@Test
	public void selectAndRemoveAGroup() {
		melmenoWorld w = play();
		// Rows 0 to 3 of column 10 form a group of four. p(10,4)=3 stops the group there, and
		// 4*3=12 is the expected step score.
		for (int j = 0; j < 4; j++)
			w.mas4[10][j].color = 2;
		tapCell(0, 5);
		assertFalse(w.mas4[0][5].gray);
		assertEquals(0, w.score_step);
		tapCell(10, 2);
		for (int j = 0; j < 5; j++)
			assertEquals(j < 4, w.mas4[10][j].gray);
		assertEquals(12, w.score_step);
		// Tapping elsewhere clears the selection. The first tap on (10,0) selects the group again
		// and the second removes it.
		tapCell(8, 8);
		assertFalse(w.mas4[10][2].gray);
		assertEquals(0, w.score_step);
		tapCell(10, 0);
		tapCell(10, 0);
		assertEquals(12, w.score_game);
		assertTrue(w.step);
		// one frame of the fall has run: 5 units down, each frame by its speed
		ice b = w.mas4[10][0];
		// The block from row 4 now sits in row 0 with dy 255, which is its 260-unit drop minus the
		// first frame's 5.
		assertTrue(b.exist && !b.gray && b.color == p(10, 4) && b.dy == 4 * 65 - 5);
		assertEquals(-1, w.mas4[9][0].dy);
		for (int j = 8; j < 12; j++) {
			ice f = w.mas4[10][j];
			// These are the expected first-frame moves of the gray frames: 26 and 27 for rows 8
			// and 9, and 20 and 21 for rows 10 and 11.
			int v = 10 + j < 20 ? 10 + j + 8 : 10 + j;
			assertTrue(!f.exist && f.gray1 && f.dy == 170 + 65 * (j - 8) - v);
		}
		settle();
		// After settling, column 10 holds eight blocks, and the old row 11 colour is now in row 7.
		assertEquals(p(10, 11), w.mas4[10][7].color);
		for (int j = 0; j < 12; j++)
			assertTrue(!w.mas4[10][j].gray1 && w.mas4[10][j].dy == -1 && w.mas4[10][j].exist == j < 8);
	}

	@Test
	public void type0ClosesAnEmptyColumn() {
		melmenoWorld w = play();
		// Cells (4,0) and (4,1) form a two-cell group, and removing it empties column 4. Setting
		// (9,0) to 0 pairs it with p(10,0)=0, so a move remains and the game is not over.
		w.mas4[4][1].color = 4;
		height(w, 4, 2);
		w.mas4[9][0].color = 0;
		tapCell(4, 1);
		tapCell(4, 1);
		settle();
		for (int j = 0; j < 12; j++) {
			assertFalse(w.mas4[0][j].exist);
			assertTrue(w.mas4[1][j].exist && w.mas4[1][j].color == p(0, j) && w.mas4[1][j].dx == -1);
			assertEquals(p(3, j), w.mas4[4][j].color);
			assertEquals(p(5, j), w.mas4[5][j].color);
		}
		assertFalse(w.gameOver);
	}

	@Test
	public void type2ClosesARowGap() {
		// Cells (4,0) and (5,0), both colour 4, are removed, and columns 4 and 5 drop by one.
		// Their top-row gap closes by moving the left part of row 11 two cells toward the centre.
		game.Settings.icicl.type = 2;
		melmenoWorld w = play();
		w.mas4[5][0].color = 4;
		tapCell(4, 0);
		tapCell(4, 0);
		settleShift(w);
		for (int i = 0; i < 11; i++) {
			assertEquals(i > 1, w.mas4[i][11].exist);
			for (int j = 0; j < 11; j++)
				assertTrue(w.mas4[i][j].exist && w.mas4[i][j].color == p(i, j + (i == 4 || i == 5 ? 1 : 0)));
		}
		for (int i = 2; i < 11; i++)
			assertEquals(p(i < 6 ? i - 2 : i, 11), w.mas4[i][11].color);
	}

	@Test
	public void type3BringsColumnsInWhileTheyMove() {
		game.Settings.icicl.type = 3;
		melmenoWorld w = play();
		height(w, 4, 1);
		height(w, 5, 1);
		w.mas4[5][0].color = 4;
		// The waiting entries 3 and 1 become column 1's rows 1 and 0.
		w.mas_tmp = new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 3, 1};
		tapCell(4, 0);
		tapCell(4, 0);
		settleShift(w);
		// the first column slides into column 1, the second stops in column 0
		assertTrue(w.mas4[1][0].color == 1 && w.mas4[1][1].color == 3 && w.mas4[0][0].exist);
		assertEquals(p(0, 0), w.mas4[2][0].color);
	}

	@Test
	public void type1BringsTheWaitingColumnIn() {
		game.Settings.icicl.type = 1;
		melmenoWorld w = play();
		w.mas4[0][0].color = 4;
		w.mas4[0][1].color = 4;
		height(w, 0, 2);
		// The waiting entries 2, 3 and 1 fill column 0 from the bottom in reverse order, as 1, 3,
		// 2. Afterwards a new waiting entry is drawn.
		w.mas_tmp = new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, 2, 3, 1};
		tapCell(0, 0);
		tapCell(0, 0);
		settle();
		int[] col = {1, 3, 2};
		for (int j = 0; j < 12; j++)
			assertTrue(w.mas4[0][j].exist == j < 3 && (j > 2 || w.mas4[0][j].color == col[j]));
		assertTrue(w.mas_tmp[11] > -1);
		assertEquals(p(1, 0), w.mas4[1][0].color);
	}

	@Test
	public void noGroupLeftEndsTheGameAndResultsClear() {
		// The stored totals start at 1 game, sum 10 and best 4. Column 0's rows 9 to 11 become a
		// group of three worth 3*2=6. Nothing else matches afterwards, so the game ends with a
		// record of 6, and the sum becomes 16.
		game.Settings.icicl.countGame = 1;
		game.Settings.icicl.sumScore = 10;
		game.Settings.icicl.bestScore = 4;
		int textures = Texture.getNumManagedTextures();
		melmenoWorld w = play();
		for (int j = 9; j < 12; j++)
			w.mas4[0][j].color = 0;
		tapCell(0, 10);
		tapCell(0, 10);
		settle();
		assertTrue(w.gameOver && w.record);
		assertEquals(melmenoScreen.GameState.GameOver, ((melmenoScreen) screen()).state);
		tap(420, 430);
		assertTrue(screen() instanceof menuMelmeno);
		// The count of managed textures is back to what it was before the game opened.
		assertEquals(textures, Texture.getNumManagedTextures()); // the blocks' atlas is let go
		restart();
		icicl r = game.Settings.icicl;
		assertTrue(r.countGame == 2 && r.sumScore == 16 && r.bestScore == 6);
		openGame(3);
		tap(400, 530);
		assertTrue(screen() instanceof melmenoScreenResults);
		// The tap at 400,160 clears the results, and the zeros are still there after restart.
		tap(400, 160);
		back();
		assertTrue(screen() instanceof menuMelmeno);
		restart();
		r = game.Settings.icicl;
		assertTrue(r.countGame == 0 && r.sumScore == 0 && r.bestScore == 0);
	}

	@Test
	public void settingsChooseTheTypeOfTheNextGame() {
		openGame(3);
		tap(400, 380);
		assertTrue(screen() instanceof melmenoScreenSettings);
		// The tap at 400,560 in settings makes the next game's type_game 2, and it is still 2
		// after restart.
		tap(400, 560);
		back();
		assertTrue(screen() instanceof menuMelmeno);
		restart();
		assertEquals(2, play().type_game);
	}

	@Test
	public void helpOpensAndBackReturns() {
		openGame(3);
		tap(400, 230);
		assertTrue(screen() instanceof melmenoScreenHelp);
		back();
		assertTrue(screen() instanceof menuMelmeno);
	}
}
