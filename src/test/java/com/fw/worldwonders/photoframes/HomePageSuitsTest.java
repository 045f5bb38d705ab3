/*
 * Drives the home screen under Robolectric. Each test opens it from the launcher intent, clicks
 * one view and checks the intent it started: web pages by action and data, screens by target
 * class. The back tests take the intent home started and open it, which chains into
 * RecommendedAppsActivity's own button.
 */
package com.fw.worldwonders.photoframes;

import static com.fw.worldwonders.photoframes.Screens.assertOpens;
import static com.fw.worldwonders.photoframes.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageSuitsTest {
	/**
	 * The More apps button and the screen reached by back must both open this address, so it is
	 * written once.
	 */
	private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
	private Activity home;

	@Before
	public void launch() {
		// A new home activity is opened before each test, so getNextStartedActivity only sees
		// intents from that test.
		home = Screens.open(Screens.launcher());
	}

	@Test
	public void nextStartsFramePicker() {
		assertOpens(Second.class, click(home, R.id.next_pg_id));
	}

	@Test
	public void rateViewsStorePage() {
		assertView("https://play.google.com/store/apps/details?id=com.fw.worldwonders.photoframes", click(home, R.id.rate_app_id));
	}

	@Test
	public void shareOffersTitleAndLink() {
		// Sharing goes through a chooser whose EXTRA_INTENT holds the send intent, and its text is
		// the title, a newline, then the store address.
		Intent chooser = click(home, R.id.share_app_id);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("World Wonders Frames", send.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("World Wonders Frames\nhttps://play.google.com/store/apps/details?id=com.fw.worldwonders.photoframes",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreAppsViewsDeveloperPage() {
		assertView(DEVELOPER_PAGE, click(home, R.id.btn_recom_id));
	}

	@Test
	public void tilesViewTheirStorePagesInABrowser() throws Exception {
		// A device with a browser and no store app.
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, web);
		// With checkActivities on, starting an intent that no activity matches throws, so the tile
		// clicks pass only if their https view intents resolve to the browser registered above.
		shadowOf(home.getApplication()).checkActivities(true);
		assertView("https://play.google.com/store/apps/details?id=com.innovation.hktruecaller", click(home, R.id.layot_s1));
		assertView("https://play.google.com/store/apps/details?id=com.ia2.x_rayscannerprank", click(home, R.id.layot_s2));
		assertView("https://play.google.com/store/apps/details?id=com.ia2.bpscanner", click(home, R.id.layot_s3));
	}

	@Test
	public void backOpensRecommendedAppsAndFinishes() {
		// Back must both start the recommendations screen and finish home, so home is not left
		// beneath it.
		home.onBackPressed();
		assertOpens(RecommendedAppsActivity.class, shadowOf(home).getNextStartedActivity());
		assertTrue(home.isFinishing());
	}

	@Test
	public void recommendedAppsOpensDeveloperPage() {
		home.onBackPressed();
		// The recommended screen is built from the exact intent home sent, as the system would
		// build it.
		Activity recommended = Screens.open(shadowOf(home).getNextStartedActivity());
		assertView(DEVELOPER_PAGE, click(recommended, R.id.recom_apps_id));
	}

	/**
	 * The data is compared as a string, so the address must match character for character, query
	 * included.
	 */
	private static void assertView(String page, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(page, intent.getDataString());
	}
}
