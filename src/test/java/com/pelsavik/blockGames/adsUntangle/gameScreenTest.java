package com.pelsavik.blockGames.adsUntangle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector3;
import com.pelsavik.blocksGames.GameTest;
import com.pelsavik.blocksGames.MainMenuScreen;

import org.junit.Test;

public class gameScreenTest extends GameTest {

	// The level menu, from the main menu.
	gameScreen untangle() {
		openGame(0);
		assertTrue(screen().getClass().getName(), screen() instanceof gameScreen);
		assertTrue(((gameScreen) screen()).menu);
		return (gameScreen) screen();
	}

	// Taps level i's cell where the menu shows it unscrolled.
	void tapLevel(int i) {
		tap(160 + 160 * (i % 4), 1100 - 180 * (i / 4));
	}

	// Where world point (x, y) is touched, in the harness's coordinates.
	Vector3 at(gameScreen s, float x, float y) {
		return s.camera.project(new Vector3(x, y, 0));
	}

	// Presses level 0's point 1 and moves it to where no lines cross.
	Vector3 untangle0(gameScreen s) {
		Vector3 from = at(s, s.lvl.vertices[1].x, s.lvl.vertices[1].y), to = at(s, -4, -4);
		touchDown(from.x, from.y);
		touchMove(to.x, to.y);
		return to;
	}

	@Test
	public void theMenuPlaysOpenedLevelsAndASolvedLevelOpensTheNext() {
		gameScreen s = untangle();
		assertArrayEquals(new boolean[] {true, false, false, false, false, false}, s.set.onLock);
		tapLevel(1);
		assertTrue(s.menu);
		tapLevel(0);
		assertFalse(s.menu);
		// The two diagonals of the square cross.
		assertArrayEquals(new boolean[] {true, false, true, false}, s.lvl.intersections);
		Vector3 to = untangle0(s);
		touchUp(to.x, to.y);
		assertArrayEquals(new boolean[4], s.lvl.intersectionsV);
		assertTrue(s.solved);
		assertArrayEquals(new boolean[] {true, true, false, false, false, false}, new SettingsGame().onLock);

		// The tap after "Solved!" plays the next level, opened.
		tap(400, 640);
		assertEquals(1, s.level);
		assertFalse(s.solved);
		assertEquals(5, s.lvl.vertices.length);
		back();
		assertTrue(s.menu);
		tapLevel(1);
		assertEquals(1, s.level);
		back();
		back();
		assertTrue(screen() instanceof MainMenuScreen);
		// Level 0 comes back solved, its points where they were left.
		restart();
		s = untangle();
		tapLevel(0);
		assertTrue(s.solved);
		assertEquals(-4, s.lvl.vertices[1].x, 0.05);
		assertEquals(-4, s.lvl.vertices[1].y, 0.05);
	}

	@Test
	public void backWhileHoldingTheLastPointSolvesAndClearLocksAgain() {
		gameScreen s = untangle();
		tapLevel(0);
		untangle0(s);
		back();
		assertTrue(s.menu);
		SettingsGame set = new SettingsGame();
		assertTrue(set.onLock[1]);
		assertEquals(-4, set.loadLevel(0).vertices[1].y, 0.05);

		tap(400, 160);
		set = new SettingsGame();
		assertArrayEquals(new boolean[] {true, false, false, false, false, false}, set.onLock);
		assertEquals(4.5, set.loadLevel(0).vertices[1].y, 0.001);
		tapLevel(1);
		assertTrue(s.menu);
	}

	void put(gameScreen s, float... xy) {
		for (int i = 0; i < 4; i++)
			s.lvl.vertices[i] = new vertex(xy[2 * i], xy[2 * i + 1]);
	}

	@Test
	public void crossingRule() {
		gameScreen s = untangle();
		tapLevel(0);
		// Level 0's arcs: 0-2, 2-1, 1-3, 3-0. Arcs 0-2 and 2-1 lie on one line and share point 2.
		put(s, 0, 0, 2, 0, 1, 0, 1, -1);
		assertFalse(s.cross(0, 1));
		// 0-2 and 1-3 apart, the line of 1-3 passing through 0-2's line beyond its end.
		put(s, 0, 0, 3, 1, 1, 0, 3, -1);
		assertFalse(s.cross(0, 2));
		assertFalse(s.check());
		// A point on the other arc counts as a crossing.
		put(s, 0, 0, 0.5f, 1, 1, 0, 0.5f, 0);
		assertTrue(s.cross(0, 2));
		// A proper crossing flags both arcs and their four points.
		put(s, 0, 0, 2, 0, 2, 2, 0, 2);
		assertTrue(s.check());
		assertArrayEquals(new boolean[] {true, false, true, false}, s.lvl.intersections);
		assertArrayEquals(new boolean[] {true, true, true, true}, s.lvl.intersectionsV);
	}

	@Test
	public void everyLevelStartsTangledAndTheLastGoesBackToTheMenu() {
		gameScreen s = untangle();
		int points = 0;
		for (int i = 0; i < s.set.countLevel; i++) {
			s.set.onLockLevel(i);
			tapLevel(i);
			assertEquals(i, s.level);
			assertTrue(s.lvl.vertices.length > points);
			points = s.lvl.vertices.length;
			assertFalse(s.solved);
			back();
		}
		tapLevel(5);
		s.solved = true;
		tap(400, 640);
		assertTrue(s.menu);
	}
}
