/*
 * Checks that the launcher intent reaches HomePageSuits and that home sets itself up in two
 * stages. After create alone, the tile zoom already exists as one ScaleAnimation shared by the
 * first and third tiles. Once started, resumed and made visible, the Next button is shown and the
 * banner slot is an AdView.
 */
package com.fw.worldwonders.photoframes;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the app in its host, Robolectric, as a launcher does: the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherOpensHomeScreen() {
		Intent launcher = Screens.launcher();
		Screens.assertOpens(HomePageSuits.class, launcher);
		// Only create has run at this point, so the animations checked next must be set during
		// onCreate.
		ActivityController<HomePageSuits> start = Robolectric.buildActivity(HomePageSuits.class, launcher).create();
		HomePageSuits home = start.get();
		Animation zoom = home.findViewById(R.id.layot_s1).getAnimation();
		assertTrue(zoom instanceof ScaleAnimation);
		assertSame(zoom, home.findViewById(R.id.layot_s3).getAnimation());
		start.start().resume().visible();
		assertTrue(home.findViewById(R.id.next_pg_id).isShown());
		assertTrue(home.findViewById(R.id.am_1_suits) instanceof AdView);
	}
}
