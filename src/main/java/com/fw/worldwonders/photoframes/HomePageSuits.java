/*
 * Home screen of the app. It shows banner and interstitial ads when it opens, and it wires buttons
 * that start the frame picker, open this app's store page to rate or share it, and open other
 * store listings. The listeners are independent of each other. Their only shared state is the fade
 * animation used as click feedback. Pressing back starts RecommendedAppsActivity and closes this
 * screen instead of returning to whatever was below it.
 */
package com.fw.worldwonders.photoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ironsource.mobilcore.MobileCore;

public class HomePageSuits extends Activity {
	AdRequest adRequest;
	LinearLayout app1_motruecaller_mc,app2_xrayscanner_mc,app3_bpscanner_mc;
	LinearLayout select,rate_suitapp,share_suitapp,recomm_apps;
	TextView head_main_s,t1_hf,t3_hf,t4_hf,t5_hf;
	Typeface face1188;
	private AlphaAnimation buttonClickeffect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_page_suits);
		// One fade from fully opaque to 20% alpha. The same instance is restarted by every button
		// that uses it as press feedback.
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		select=(LinearLayout)findViewById(R.id.next_pg_id); 
		rate_suitapp= (LinearLayout)findViewById(R.id.rate_app_id);
		share_suitapp=(LinearLayout)findViewById(R.id.share_app_id); 
		recomm_apps=(LinearLayout)findViewById(R.id.btn_recom_id);
		app1_motruecaller_mc=(LinearLayout)findViewById(R.id.layot_s1);
		app2_xrayscanner_mc=(LinearLayout)findViewById(R.id.layot_s2);
		app3_bpscanner_mc=(LinearLayout)findViewById(R.id.layot_s3); 
		
		// The three promo tiles are given one shared Animation instance rather than one each.
		Animation zoomin=AnimationUtils.loadAnimation(this, R.anim.zoomin);
		app1_motruecaller_mc.setAnimation(zoomin);
		app2_xrayscanner_mc.setAnimation(zoomin);
		app3_bpscanner_mc.setAnimation(zoomin);
		
		// MobileCore is initialised for the interstitial unit first, so that unit is set up when
		// showInterstitial runs on the next line.
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG,MobileCore.AD_UNITS.INTERSTITIAL);	
		MobileCore.showInterstitial(this, null); 
		
		 AdView  mAdView1 = (AdView) findViewById(R.id.am_1_suits);	
	     // A default request with no extras loads the banner in am_1_suits.
	     adRequest=new AdRequest.Builder().build();
		 mAdView1.loadAd(adRequest);
		
		    select.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					v.startAnimation(buttonClickeffect);
					// Opens the frame picker. This screen stays on the back stack beneath it.
					Intent in=new Intent(getApplicationContext(),Second.class);
					startActivity(in);
				}
			});	
		    rate_suitapp.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					v.startAnimation(buttonClickeffect);
					// ACTION_VIEW with a store URL lets the system choose the handler, such as the
					// store app or a browser, to show this app's listing.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.fw.worldwonders.photoframes"));
					startActivity(intent);
				}
			});
		    share_suitapp.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					v.startAnimation(buttonClickeffect);
					// Plain-text share that puts the app name and store link in EXTRA_TEXT.
					// createChooser makes the system ask which app to share with each time instead
					// of using a default.
					Intent intent = new Intent(android.content.Intent.ACTION_SEND);
					intent.setType("text/*");
					intent.putExtra(android.content.Intent.EXTRA_TITLE, "World Wonders Frames");
					intent.putExtra(android.content.Intent.EXTRA_TEXT, "World Wonders Frames" + "\nhttps://play.google.com/store/apps/details?id=com.fw.worldwonders.photoframes");
					startActivity(Intent.createChooser(intent, "share"));
				}
			});
		    recomm_apps.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					v.startAnimation(buttonClickeffect);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
					startActivity(intent);
				}
			});
		    // The three promo tiles each open another app's store listing. Unlike the buttons
		    // above, they start no click animation.
		    app1_motruecaller_mc.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.innovation.hktruecaller")));
					
				}
			});
		    app2_xrayscanner_mc.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ia2.x_rayscannerprank")));
					
				}
			});
		    app3_bpscanner_mc.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ia2.bpscanner")));
					
				}
			});
	}
	@Override
	public void onBackPressed() {		
		// Back leads to RecommendedAppsActivity. finish removes this screen from the stack, and
		// super.onBackPressed then runs the default back handling.
		startActivity(new Intent(getApplicationContext(), RecommendedAppsActivity.class));		
		finish();
		super.onBackPressed();
	}
}
