/*
 * Plays Lines, main-menu item 1, on a 10 by 10 board mas, with three 5 by 5 slots mas1 to mas3
 * that hold the pieces on offer. Helpers write the slots and the board directly, then move() drags
 * one chosen slot cell onto a board cell. In this way each test sets up one exact position and
 * checks placing, refused drops, line clearing, game over and the score table that follows, plus
 * the results and help screens.
 */
package com.pelsavik.blocksGames.lines;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.pelsavik.blocksGames.GameTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LinesTest extends GameTest {
	linesWorld w;

	void play() {
		openGame(1);
		tap(400, 660);
		w = ((linesScreen) screen()).world;
	}

	// slot cells given as i * 5 + j, colour 5
	void piece(blocks[][] m, int... cells) {
		// Every slot cell is cleared first, so only the listed cells form the piece; 12 is the
		// centre (2,2).
		for (int i = 0; i < 25; i++)
			m[i / 5][i % 5].color = 0;
		for (int c : cells)
			m[c / 5][c % 5].color = 5;
	}

	// a full board but for the cells given as c * 10 + r
	void fill(int... free) {
		for (int i = 0; i < 100; i++) {
			w.mas[i / 10][i % 10].filling = true;
			// Colours step through 1, 2 and 3 along the diagonals, so no two neighbouring cells
			// share a colour.
			w.mas[i / 10][i % 10].color = (byte) ((i / 10 + i % 10) % 3 + 1);
		}
		for (int c : free) {
			w.mas[c / 10][c % 10].filling = false;
			w.mas[c / 10][c % 10].color = 0;
		}
	}

	// drags cell i,j of slot k onto board cell c,r
	void move(int k, int i, int j, int c, int r) {
		// Slot k's cell (i,j) is at (40 + 260(k − 1) + 50i, 275 + 50j), and board cell (c,r) is at
		// (175 + 50c, 575 + 50r). For example, slot 2 cell (2,2) is dragged from (400, 375) to
		// (0,0) at (175, 575).
		drag(40 + (k - 1) * 260 + i * 50, 275 + j * 50, 175 + c * 50, 575 + r * 50);
	}

	// only a lone cell fits: two free cells in each row and column, none side by side
	void block() {
		int[] free = new int[20];
		for (int i = 0; i < 10; i++) {
			// Column i is free at row i and at row (i + 5) mod 10.
			free[i] = i * 11;
			free[10 + i] = i * 10 + (i + 5) % 10;
		}
		fill(free);
		piece(w.mas1, 12);
		piece(w.mas2, 6, 7, 11, 12);
		piece(w.mas3, 12, 17);
		// After the lone cell goes to (0,0), for a score of 1, the 2 by 2 square and the two-cell
		// bar have nowhere to fit.
		move(1, 2, 2, 0, 0);
	}

	// what the screen writes with printBlueEn50
	List<String> shown() {
		List<String> shown = new ArrayList<>();
		// printBlueEn50 is swapped for a copy whose draw records each string and draws nothing, so
		// the tests can read the table's text.
		game.printBlueEn50 = new BitmapFont(game.printBlueEn50.getData(), game.printBlueEn50.getRegions(), true) {
			@Override
			public GlyphLayout draw(Batch batch, CharSequence str, float x, float y) {
				shown.add(str.toString());
				return null;
			}
		};
		return shown;
	}

	@Test
	public void pieceDraggedOntoBoardIsPlacedAndScored() {
		play();
		for (int k = 1; k <= 3; k++) {
			// Each slot gets one centre cell, placed on board cell (k,0), and the score rises by
			// one each time.
			piece(w.getMas(k), 12);
			move(k, 2, 2, k, 0);
			assertTrue(w.mas[k][0].filling);
			assertEquals(5, w.mas[k][0].color);
			assertEquals(k, w.score);
			// the third placed piece brings three new ones
			assertEquals(k == 3, w.filling_mas[0]);
		}
		assertTrue(w.filling_mas[1] && w.filling_mas[2]);
	}

	@Test
	public void dropOnFilledCellOrOffBoardGoesBack() {
		play();
		piece(w.mas1, 12, 17);
		// (140, 375) is slot 1's cell (2,2). A move of (100, 50) shifts the drawn positions dx and
		// dy of the held cells by the same amount, as cell (3,2) shows.
		touchDown(140, 375);
		touchMove(240, 425);
		assertEquals(1, w.item);
		assertEquals(w.mas1[3][2].x + 100, w.mas1[3][2].dx);
		assertEquals(w.mas1[3][2].y + 50, w.mas1[3][2].dy);
		touchUp(240, 425);
		// -1 means that no slot is held after the release.
		assertEquals(-1, w.item);
		w.mas[5][5].filling = true;
		// Each of the three drops is refused: the second cell would land on the filled (5,5), past
		// column 9, or below row 0.
		move(1, 2, 2, 4, 5);
		move(1, 2, 2, 9, 0);
		move(1, 2, 2, 0, -1);
		assertEquals(0, w.score);
		assertTrue(w.filling_mas[0]);
		assertFalse(w.mas[4][5].filling || w.mas[9][0].filling);
	}

	@Test
	public void fullRowAndColumnAreCleared() {
		play();
		// The board is full except for the main diagonal; the slots hold a lone cell and two 2 by
		// 2 squares.
		fill(0, 11, 22, 33, 44, 55, 66, 77, 88, 99);
		piece(w.mas1, 12);
		piece(w.mas2, 6, 7, 11, 12);
		piece(w.mas3, 6, 7, 11, 12);
		move(1, 2, 2, 0, 0);
		// Filling (0,0) completes column 0 and row 0 at once, and the score goes from 0 to 21.
		// Only cells on those lines, such as (9,0) and (0,9), are marked del.
		assertEquals(21, w.score);
		assertTrue(w.animation && w.mas[9][0].del && w.mas[0][9].del);
		assertFalse(w.mas[1][1].del || w.mas[5][1].del);
		// the squares fit only on cells being cleared
		assertFalse(w.gameOver);
		// After 21 frames the clearing is over: the marked cells are empty and the rest are still
		// filled.
		frames(21);
		assertFalse(w.animation || w.mas[9][0].filling || w.mas[0][9].filling);
		assertTrue(w.mas[5][1].filling);
	}

	@Test
	public void boardWhereNothingFitsEndsTheGameIntoTheTable() {
		play();
		block();
		// A score of 1 beats the empty table, so a name is asked for.
		assertTrue(w.gameOver && w.record);
		enterName("Ann");
		assertEquals(1, game.Settings.lines.best[0]);
		assertEquals("Ann", game.Settings.lines.bestName[0]);
		// (420, 430) is the OK button on the game-over screen.
		tap(420, 430);
		assertTrue(screen() instanceof menuLines);
	}

	@Test
	public void scoreUnderTheTableAsksNoName() {
		// With every table entry at 50, a score of 1 does not get in, so no name dialog appears
		// and the table stays as it was.
		Arrays.fill(game.Settings.lines.best, 50);
		play();
		block();
		idle();
		assertTrue(w.gameOver);
		assertFalse(w.record);
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(50, game.Settings.lines.best[9]);
	}

	@Test
	public void resultsShowTheTableAndClearEmptiesIt() {
		game.Settings.lines.best[0] = 7;
		game.Settings.lines.bestName[0] = "Ann";
		List<String> shown = shown();
		openGame(1);
		tap(400, 510);
		assertTrue(screen() instanceof linesScreenResults);
		assertTrue(shown.contains("1.  Ann"));
		// (400, 160) clears the table: the scores go to 0 and the names go back to the default
		// text.
		tap(400, 160);
		assertEquals(0, game.Settings.lines.best[0]);
		assertEquals("Best result", game.Settings.lines.bestName[0]);
		back();
		assertTrue(screen() instanceof menuLines);
	}

	@Test
	public void helpOpensAndBackReturns() {
		openGame(1);
		tap(400, 360);
		assertTrue(screen() instanceof linesScreenHelp);
		back();
		assertTrue(screen() instanceof menuLines);
	}

	@Test
	public void everyRuleLineOfLinesBricks2AndBricksEndsBeforeTheRightEdge() {
		GlyphLayout layout = new GlyphLayout();
		// the main-menu item and where its menu's Help is
		for (int[] g : new int[][] {{1, 360}, {2, 360}, {3, 230}}) {
			openGame(g[0]);
			tap(400, g[1]);
			for (String[] lines : ((linesScreenHelp) screen()).rules)
				for (String line : lines)
					if (line != null) {
						layout.setText(game.printBlueRu32, line);
						// Each rule line, measured in printBlueRu32 and starting at x = 25, must
						// end before x = 800.
						assertTrue(line, 25 + layout.width < 800);
					}
			// The first BACK leaves help for the game menu and the second goes on to the main
			// menu, ready for the next item.
			back();
			back();
		}
	}
}
