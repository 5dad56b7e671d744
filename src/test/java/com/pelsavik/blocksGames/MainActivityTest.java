package com.pelsavik.blocksGames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;

import org.junit.Test;

public class MainActivityTest extends GameTest {

	@Test
	public void startShowsMainMenuWithHiddenBannerInPortrait() {
		idle();
		assertTrue(screen() instanceof MainMenuScreen);
		assertEquals(View.INVISIBLE, activity.adView1.getVisibility());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
	}
}
