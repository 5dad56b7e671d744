package com.pelsavik.blocksGames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class SettingsScreenTest extends GameTest {

	@Test
	public void choicesAreKeptInSettings() {
		tap(400, 120);
		tap(400, 700); // Russian flag
		assertEquals(1, game.Settings.lng);
		tap(190, 550); // left arrow
		tap(190, 550);
		assertEquals(2, game.Settings.lng);
		tap(610, 550); // right arrow wraps to English
		assertEquals(0, game.Settings.lng);
		tap(590, 700); // Spanish flag
		tap(530, 160); // sound off
		tap(620, 340); // third block type
		back();
		SettingsGames saved = new SettingsGames();
		assertEquals(2, saved.lng);
		assertFalse(saved.sound);
		assertEquals(2, saved.typeBlock);
	}
}
