package com.pelsavik.blocksGames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavik.blocksGames.lines.menuLines;

import org.junit.Test;

public class MainMenuScreenTest extends GameTest {

	@Test
	public void tapOnItemOpensItsMenuAndBackReturns() {
		openGame(1);
		assertTrue(screen().getClass().getName(), screen() instanceof menuLines);
		back();
		frames(2);
		assertTrue(screen() instanceof MainMenuScreen);
		assertEquals(1, game.Settings.activeItem);
	}
}
