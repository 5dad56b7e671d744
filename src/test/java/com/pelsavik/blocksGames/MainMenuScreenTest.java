/*
 * Drives the main-menu carousel: it opens an item and comes back with BACK, opens the settings
 * button, and flicks to the last item.
 */
package com.pelsavik.blocksGames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavik.blocksGames.lines.menuLines;
import com.pelsavik.blocksGames.threeColors.menuThreeColors;

import org.junit.Test;

public class MainMenuScreenTest extends GameTest {

	@Test
	public void itemOpensItsMenuAndBackReopensOnIt() {
		openGame(1);
		assertTrue(screen() instanceof menuLines);
		back();
		assertTrue(screen() instanceof MainMenuScreen);
		// The item the player chose is saved: a fresh SettingsGames reads back 1, and after
		// restart a tap on the centre opens Lines without any scrolling.
		assertEquals(1, new SettingsGames().activeItem);
		restart();
		frames(10);
		tap(400, 600);
		frames(2);
		assertTrue(screen() instanceof menuLines);
	}

	@Test
	public void settingsButtonOpensSettingsAndBackReturns() {
		tap(400, 120);
		frames(2);
		assertTrue(screen() instanceof SettingsScreen);
		back();
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void flickMovesCarousel() throws InterruptedException {
		// a drag of one item's width let go within 150 ms flicks on to the last item
		touchDown(700, 600);
		touchMove(100, 600);
		// The short pause keeps the time from move to release far under the 150 ms limit.
		Thread.sleep(20);
		touchUp(100, 600);
		frames(60);
		tap(400, 600);
		frames(2);
		assertTrue(screen() instanceof menuThreeColors);
	}
}
