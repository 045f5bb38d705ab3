package com.fw.worldwonders.photoframes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens as the app does: the launcher first, then each screen from the intent that started it. */
final class Screens {
	private Screens() {
	}

	/** The intent that starts the app: the launcher activity that the manifest declares. */
	static Intent launcher() {
		Context app = RuntimeEnvironment.getApplication();
		// Null if the manifest declares no launcher activity.
		return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	}

	/** The activity that the intent names, created with that intent and shown. */
	static Activity open(Intent intent) {
		try {
			// Only explicit intents work. With no component, getComponent is null and this throws.
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup runs create, start, resume and makes the screen visible.
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			// A missing class fails the test instead of being declared by every caller.
			throw new AssertionError(e);
		}
	}

	/** Clicks the view and returns what the screen started, or null. */
	static Intent click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// Each started intent is handed out once, so a second call gives the next intent or null.
		return shadowOf(screen).getNextStartedActivity();
	}

	static void assertOpens(Class<? extends Activity> screen, Intent intent) {
		// Only the class name is compared; extras and flags are not checked.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}
}
