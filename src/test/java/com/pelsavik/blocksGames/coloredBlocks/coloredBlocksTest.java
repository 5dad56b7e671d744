/*
 * Plays the coloured-blocks puzzle (main-menu item 4) through its stage picker and its board: page
 * turns, unlocking, dragging pieces, clues, and a check of all 320 generated stages against their
 * answers. Helpers turn grid indices into camera points: cx and cy for board cells, and tapSlot
 * for the 8-wide picker grid. solve() drags one cell of each colour to the first answer cell. This
 * works because cells() and answers list a piece's cells in the same column-by-column order, and
 * the last test checks that each answer keeps the piece's shape.
 */
package com.pelsavik.blocksGames.coloredBlocks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelsavik.blocksGames.GameTest;

import java.util.ArrayList;

import org.junit.Test;

public class coloredBlocksTest extends GameTest {

	/**
	 * This is the live settings object that the screens change, not a copy reloaded from storage.
	 */
	coloredBlocksSettings cb() {
		return game.Settings.coloredBlocks;
	}

	void tapSlot(int i) {
		// Slots run 8 to a row from the top left, 89 units apart; for example slot 9 is column 1,
		// row 1, tapped at (176, 654).
		tap(87 + i % 8 * 89, 743 - i / 8 * 89);
	}

	/** From the main menu: Play, then slot i of the page coloredBlocks.index shows. */
	coloredBlocksWorld open(int i) {
		openGame(4);
		tap(400, 660);
		tapSlot(i);
		// One more frame runs before the world of the new stage screen is read.
		frame();
		return ((coloredBlocksScreen) screen()).world;
	}

	static int cx(int i) {
		// Column i spans 75 units from 25 + 75i, so 62 + 75i is near its middle: column 0 at 62,
		// column 9 at 737.
		return 62 + 75 * i;
	}

	static int cy(int j) {
		// Row j starts at 200 + 75j, so row 0 is tapped at 237 and row 10 at 987.
		return 237 + 75 * j;
	}

	static byte[][] colors(coloredBlocksWorld w) {
		// Only the colours are copied, into a 10 by 11 array, so two boards can be compared with
		// assertArrayEquals.
		byte[][] m = new byte[10][11];
		for (int i = 0; i < 10; i++)
			for (int j = 0; j < 11; j++)
				m[i][j] = w.grid[i][j].color;
		return m;
	}

	/** Cells of one colour, column by column: the order answers gives. */
	static ArrayList<myPoint> cells(blocks[][] g, int c) {
		ArrayList<myPoint> l = new ArrayList<myPoint>();
		for (int i = 0; i < 10; i++)
			for (int j = 0; j < 11; j++)
				if (g[i][j].color == c)
					l.add(new myPoint(i, j));
		return l;
	}

	/** Drags each piece of the open stage to its answer. */
	void solve() {
		coloredBlocksWorld w = ((coloredBlocksScreen) screen()).world;
		int stage = w.stage;
		for (int c = 1; c < 10; c++) {
			ArrayList<myPoint> a = new ArrayList<myPoint>();
			new answers().getAnswer(a, stage, c);
			if (a.isEmpty())
				continue;
			// Only the piece's first cell is dragged, onto the first answer cell; the rest of the
			// piece moves with it.
			myPoint p = cells(w.grid, c).get(0);
			drag(cx(p.x), cy(p.y), cx(a.get(0).x), cy(a.get(0).y));
		}
	}

	@Test
	public void playShowsStageOneOpenAndALockedStageDoesNotOpen() {
		openGame(4);
		tap(400, 660);
		assertTrue(screen() instanceof menuColoredBlocks2);
		// A new player has only stage 1 open.
		assertTrue(cb().onlock[0]);
		for (int i = 1; i < cb().count; i++)
			assertFalse(cb().onlock[i]);
		// Slot 1 is locked, so the tap leaves the picker on screen.
		tapSlot(1);
		assertTrue(screen() instanceof menuColoredBlocks2);
		tapSlot(0);
		assertEquals(0, ((coloredBlocksScreen) screen()).world.stage);
	}

	@Test
	public void solvingStageOneOpensStageTwoAndNextPlaysIt() {
		coloredBlocksWorld w = open(0);
		solve();
		assertTrue(w.gameOver);
		assertTrue(cb().onlock[1]);
		assertFalse(cb().onlock[2]);
		// The tap at (400, 120) after the win opens the next stage, and the frame starts it.
		tap(400, 120);
		frame();
		coloredBlocksScreen s = (coloredBlocksScreen) screen();
		assertEquals(1, s.stage);
		assertEquals(coloredBlocksScreen.GameState.Running, s.state);
		// The new board matches a freshly built world for stage index 1.
		assertArrayEquals(colors(s.world), colors(new coloredBlocksWorld(game, 1)));
	}

	@Test
	public void theLastStageIsPlayedAndNextGoesBackToThePicker() {
		// A slot maps to stage (index − 1) × 64 + slot: index 5, slot 63 gives 319, the last
		// stage; index 2, slot 0 gives 64.
		cb().onlock[319] = true;
		cb().index = 5;
		coloredBlocksWorld w = open(63);
		assertEquals(319, w.stage);
		solve();
		assertTrue(w.gameOver);
		tap(400, 120);
		// No stage follows 319, so Next returns to the picker, which stays on page 5.
		assertTrue(screen() instanceof menuColoredBlocks2);
		frame();
		assertEquals(5, cb().index);
	}

	@Test
	public void aDropOntoAnotherPieceOrOffTheBoardGoesBack() {
		coloredBlocksWorld w = open(0);
		// The board is emptied so that only three pieces matter: colour 1 at (0,0) and (1,0),
		// colour 2 at (3,0), and one target cell at (9,9) that no drop fills.
		for (blocks[] col : w.grid)
			for (blocks b : col) {
				b.color = 0;
				b.filling = false;
			}
		w.grid[9][9].filling = true;
		w.grid[0][0].color = 1;
		w.grid[1][0].color = 1;
		w.grid[3][0].color = 2;
		byte[][] m = colors(w);
		// Shifting piece 1 two columns right would put its second cell on (3,0), where piece 2
		// sits, so the colours stay as they were.
		drag(cx(0), cy(0), cx(2), cy(0));
		assertArrayEquals(m, colors(w));
		// x 795 lies past the last column, which ends at 775, so this drop is refused too.
		drag(cx(1), cy(0), 795, cy(0));
		assertArrayEquals(m, colors(w));
		// A shift of one right and one up is accepted: piece 1 now covers (1,1) and (2,1), and
		// (0,0) is empty.
		drag(cx(0), cy(0), cx(1), cy(1));
		assertEquals(1, w.grid[2][1].color);
		assertEquals(0, w.grid[0][0].color);
		assertFalse(w.gameOver);
	}

	@Test
	public void aCluePlacesAPieceAndSpendsOne() {
		coloredBlocksWorld w = open(0);
		// A new player starts with three clues.
		assertEquals(3, game.Settings.prompt);
		int c = 0;
		// The first coloured cell, in column order, picks which piece the clue is asked for.
		for (blocks[] col : w.grid)
			for (blocks b : col)
				if (c == 0)
					c = b.color;
		ArrayList<myPoint> a = new ArrayList<myPoint>();
		new answers().getAnswer(a, 0, c);
		myPoint p = cells(w.grid, c).get(0);
		// (686, 1089) is the clue button; it sets w.prompt, and the next tap on a piece spends the
		// clue.
		tap(686, 1089);
		assertTrue(w.prompt);
		tap(cx(p.x), cy(p.y));
		assertFalse(w.prompt);
		assertEquals(2, game.Settings.prompt);
		ArrayList<myPoint> now = cells(w.grid, c);
		assertEquals(a.size(), now.size());
		for (int i = 0; i < a.size(); i++)
			assertEquals(a.get(i).x * 11 + a.get(i).y, now.get(i).x * 11 + now.get(i).y);
		game.Settings.prompt = 0;
		// With no clues left, the button no longer sets w.prompt.
		tap(686, 1089);
		assertFalse(w.prompt);
	}

	@Test
	public void theFifthStageOpenedGivesAClueAndTheFourthDoesNot() {
		// Stages 2 to 4 are opened so that slot 3, stage index 3, can be played.
		for (int i = 1; i < 4; i++)
			cb().onlock[i] = true;
		coloredBlocksWorld w = open(3);
		solve();
		assertTrue(cb().onlock[4]);
		// Unlocking onlock[4] leaves the clue count at 3, while unlocking onlock[5] below raises
		// it to 4 and sets showPrompt.
		assertEquals(3, game.Settings.prompt);
		assertFalse(w.showPrompt);
		tap(400, 120);
		frame();
		w = ((coloredBlocksScreen) screen()).world;
		solve();
		assertTrue(cb().onlock[5]);
		assertEquals(4, game.Settings.prompt);
		assertTrue(w.showPrompt);
		// A tap at (400, 380) closes the clue message.
		tap(400, 380);
		assertFalse(w.showPrompt);
	}

	@Test
	public void pageArrowsAndSwipesTurnPages() {
		openGame(4);
		tap(400, 660);
		tap(267, 37);
		assertEquals(1, cb().index);
		tap(532, 37);
		assertEquals(2, cb().index);
		// A drag to the left turns to the next page, and a drag to the right turns back.
		drag(600, 400, 300, 400);
		assertEquals(3, cb().index);
		drag(300, 400, 600, 400);
		assertEquals(2, cb().index);
		// Page 2 begins with stage 64, so slot 0 opens that stage once it is unlocked.
		cb().onlock[64] = true;
		tapSlot(0);
		assertEquals(64, ((coloredBlocksScreen) screen()).stage);
	}

	@Test
	public void settingsClearLocksAllButStageOne() {
		cb().onlock[1] = cb().onlock[70] = true;
		cb().index = 2;
		openGame(4);
		// (400, 510) opens the game's settings and (400, 460) clears them: stage 1 stays open,
		// other stages close, and the picker returns to page 1.
		tap(400, 510);
		tap(400, 460);
		assertTrue(cb().onlock[0]);
		assertFalse(cb().onlock[1] || cb().onlock[70]);
		assertEquals(1, cb().index);
	}

	@Test
	public void helpOpensAndBackReturns() {
		openGame(4);
		tap(400, 360);
		assertTrue(screen() instanceof coloredBlocksScreenHelp);
		back();
		assertTrue(screen() instanceof menuColoredBlocks);
	}

	@Test
	public void everyStageIsTheSameTwiceWithPiecesOutsideTheTargetAndAnswersFillingIt() {
		int last = 0;
		// For each stage, Task must give the same board twice. Each piece must match its answer in
		// cell count and shape and be connected edge to edge. All the answers together must cover
		// exactly the target (filling) cells, with no overlaps, and no coloured cell may already
		// lie on a target.
		for (int s = 0; s < 320; s++) {
			blocks[][] g = new Task().getTask(s, 10, 11), g2 = new Task().getTask(s, 10, 11);
			boolean[][] hit = new boolean[10][11];
			int pieces = 0;
			for (int c = 1; c < 10; c++) {
				ArrayList<myPoint> p = cells(g, c), a = new ArrayList<myPoint>();
				new answers().getAnswer(a, s, c);
				assertEquals(p.size(), a.size());
				if (p.isEmpty())
					continue;
				pieces++;
				// r marks the cells reached from the first one. Each pass of k spreads the mark
				// one step to edge neighbours, so p.size() passes reach every cell of a connected
				// piece.
				boolean[] r = new boolean[p.size()];
				r[0] = true;
				for (int k = 0; k < p.size(); k++) {
					myPoint q = a.get(k);
					// The offsets from the first cell must be equal, so an answer is the same
					// piece shifted, never turned.
					assertEquals(q.x - a.get(0).x, p.get(k).x - p.get(0).x);
					assertEquals(q.y - a.get(0).y, p.get(k).y - p.get(0).y);
					assertFalse(hit[q.x][q.y]);
					hit[q.x][q.y] = true;
					for (int l = 0; l < p.size(); l++)
						for (int m = 0; m < p.size(); m++)
							if (r[m] && Math.abs(p.get(l).x - p.get(m).x) + Math.abs(p.get(l).y - p.get(m).y) == 1)
								r[l] = true;
				}
				for (boolean b : r)
					assertTrue("stage " + s + " piece " + c + " is connected", b);
			}
			for (int i = 0; i < 10; i++)
				for (int j = 0; j < 11; j++) {
					assertEquals(25 + 75 * i, g[i][j].x);
					assertEquals(200 + 75 * j, g[i][j].y);
					assertEquals(g[i][j].color, g2[i][j].color);
					assertEquals(g[i][j].filling, g2[i][j].filling);
					assertEquals(g[i][j].filling, hit[i][j]);
					assertFalse(g[i][j].filling && g[i][j].color != 0);
				}
			// The number of pieces never drops from one stage to the next, stage 1 has at least
			// two, and the last stage uses all nine colours.
			assertTrue(pieces >= (s == 0 ? 2 : last));
			last = pieces;
		}
		assertEquals(9, last);
	}
}
