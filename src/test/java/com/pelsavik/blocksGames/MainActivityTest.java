/*
 * Checks the Android side that the game reaches through game.application: the ad banner, the
 * interstitial, the requested screen orientation, the share chooser and the store page. Each test
 * calls the bridge, then runs idle() before it reads the result from the activity's views, its
 * requested orientation or the intents that Robolectric recorded as started.
 */
package com.pelsavik.blocksGames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class MainActivityTest extends GameTest {

	@Test
	public void startShowsMainMenuWithHiddenBannerInPortrait() {
		// start() in the base class has already drawn one frame; idle() lets anything posted
		// during start-up run before the banner and the orientation are read.
		idle();
		assertTrue(screen() instanceof MainMenuScreen);
		assertEquals(View.INVISIBLE, activity.adView.getVisibility());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
	}

	@Test
	public void bannerShowsAndHides() {
		// true makes the banner visible, and false sets it back to INVISIBLE, not GONE.
		game.application.showAds(true);
		idle();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		game.application.showAds(false);
		idle();
		assertEquals(View.INVISIBLE, activity.adView.getVisibility());
	}

	@Test
	public void interstitialIsShownOnceLoaded() {
		// The interstitial is read by reflection, and the test expects it to count as loaded only
		// after showAds3(false), not after showAds3(true).
		InterstitialAd ad = ReflectionHelpers.getField(activity, "interstitial");
		game.application.showAds3(true);
		idle();
		assertFalse(ad.isLoaded());
		game.application.showAds3(false);
		idle();
		assertTrue(ad.isLoaded());
	}

	@Test
	public void orientationRequests() {
		game.application.changeOrient(1);
		idle();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		// A second request with another value leaves the activity in landscape.
		game.application.changeOrient(5);
		idle();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
	}

	@Test
	public void shareStartsChooserWithStoreLink() {
		// only a left-out app can share: no chooser, and the app goes on
		addShareApp("com.android.mms");
		game.application.socialNet2("My score: 120");
		idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Once a second app that takes text exists, the share intent is aimed at that app's
		// package, and the title set by getSN2 becomes the chooser's title.
		addShareApp("org.example.notes");
		game.application.getSN2("Tell friends");
		game.application.socialNet2("My score: 120");
		idle();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Tell friends", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("org.example.notes", share.getPackage());
		// The shared text is the message, then two CRLF pairs, then the store link.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("My score: 120\r\n\r\n"));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.logGam.untangle"));
	}

	@Test
	public void storePageOpensInViewIntent() {
		// The store page opens as a plain ACTION_VIEW on the HTTP store address for the app's id.
		game.application.showGooglePlay2();
		idle();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.logGam.untangle"), view.getData());
	}
}
