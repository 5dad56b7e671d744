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

	gameScreen untangle() {
		openGame(0);
		assertTrue(screen().getClass().getName(), screen() instanceof gameScreen);
		return (gameScreen) screen();
	}

	// Where world point (x, y) is touched, in the harness's coordinates.
	Vector3 at(gameScreen s, float x, float y) {
		return s.camera.project(new Vector3(x, y, 0));
	}

	@Test
	public void draggingToNoCrossingSolvesAndOpensTheNextLevel() {
		gameScreen s = untangle();
		// The two diagonals of the square cross.
		assertArrayEquals(new boolean[] {true, false, true, false}, s.lvl.intersections);
		assertFalse(new SettingsGame().onLock[1]);
		Vector3 from = at(s, s.lvl.vertices[1].x, s.lvl.vertices[1].y), to = at(s, -4, -4);
		drag(from.x, from.y, to.x, to.y);
		assertArrayEquals(new boolean[4], s.lvl.intersections);
		assertArrayEquals(new boolean[4], s.lvl.intersectionsV);
		assertTrue(s.solved);
		SettingsGame set = new SettingsGame();
		assertTrue(set.onLock[1]);
		assertFalse(set.onLock[2]);
		assertEquals(-4, set.loadLevel(0).vertices[1].x, 0.05);
		assertEquals(-4, set.loadLevel(0).vertices[1].y, 0.05);

		tap(400, 640);
		gameScreen next = (gameScreen) screen();
		assertEquals(1, next.level);
		assertFalse(next.solved);
		assertEquals(5, next.lvl.vertices.length);
		// Level 0 comes back solved, and a tap goes on.
		restart();
		assertTrue(untangle().solved);
	}

	@Test
	public void backSavesAPointHeldAndGoesToTheMainMenu() {
		gameScreen s = untangle();
		Vector3 from = at(s, s.lvl.vertices[0].x, s.lvl.vertices[0].y), to = at(s, 2, 3);
		touchDown(from.x, from.y);
		touchMove(to.x, to.y);
		back();
		assertTrue(screen() instanceof MainMenuScreen);
		vertex v = untangle().lvl.vertices[0];
		assertEquals(2, v.x, 0.05);
		assertEquals(3, v.y, 0.05);
	}

	void put(gameScreen s, float... xy) {
		for (int i = 0; i < 4; i++)
			s.lvl.vertices[i] = new vertex(xy[2 * i], xy[2 * i + 1]);
	}

	@Test
	public void crossingRule() {
		gameScreen s = untangle();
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
		untangle();
		SettingsGame set = new SettingsGame();
		int points = 0;
		for (int i = 0; i < set.countLevel; i++) {
			set.onLockLevel(i);
			gameScreen s = new gameScreen(game, i);
			game.setScreen(s);
			assertTrue(s.lvl.vertices.length > points);
			points = s.lvl.vertices.length;
			assertFalse(s.solved);
		}
		((gameScreen) screen()).solved = true;
		tap(400, 640);
		assertTrue(screen() instanceof MainMenuScreen);
	}
}
