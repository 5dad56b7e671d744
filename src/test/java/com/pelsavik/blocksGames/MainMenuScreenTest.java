package com.pelsavik.blocksGames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavik.blocksGames.lines.menuLines;

import org.junit.Test;

public class MainMenuScreenTest extends GameTest {

	@Test
	public void tapOnItemOpensItsMenuAndBackReturns() {
		tap(300, 290); // the ball of item 1, Lines
		frames(20);
		tap(400, 600);
		frames(2);
		assertTrue(screen().getClass().getName(), screen() instanceof menuLines);
		back();
		frames(2);
		assertTrue(screen() instanceof MainMenuScreen);
		assertEquals(1, game.Settings.activeItem);
	}
}
