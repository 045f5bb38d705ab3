/*
 * Shows one screen whose button fades on click and fires a view intent for a store web address,
 * leaving the system to pick the app that opens it. onCreate attaches the listener straight to the
 * recom_apps_id view, so the layout must contain that view.
 */
package com.fw.worldwonders.photoframes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

/**
 * Shown when the user leaves the home screen; its button opens the developer's store page.
 */
public class RecommendedAppsActivity extends Activity {
	LinearLayout recomm_apps;
	/**
	 * One animation object serves every click, so each new click restarts the same instance.
	 */
	private AlphaAnimation buttonClickeffect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommended_apps);
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		recomm_apps=(LinearLayout)findViewById(R.id.recom_apps_id);
		recomm_apps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
				startActivity(intent);
			}
		});
	}
}
