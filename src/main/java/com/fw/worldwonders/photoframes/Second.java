/*
 * Frame picker screen. Each of seven thumbnails loads its frame drawable into the hidden
 * chosenFrame view and then starts Wallpaper so the user can pick a photo. The screen also shows a
 * banner and loads an interstitial, which is displayed as soon as it finishes loading. chosenFrame
 * is static and reassigned in every onCreate, so MainActivity sees whatever frame was last set on
 * the most recently created instance. Back returns to HomePageSuits with the stack above it
 * cleared.
 */
package com.fw.worldwonders.photoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Frame picker. chosenFrame is a static, invisible holder for the picked frame; MainActivity
 * reads it through its drawing cache.
 */
public class Second extends Activity {
	TextView head_sec,scroll_text_sec;
	Typeface face11;
	ImageView m1,m2,m3,m4,m5,m6,m7;
	private AlphaAnimation buttonClickeffect;
	AdRequest adRequest;
	public static ImageView chosenFrame;
	Animation blinkanim;
	private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second);
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		head_sec=(TextView)findViewById(R.id.head_sec_pg_id);
		scroll_text_sec=(TextView)findViewById(R.id.scroll_text_id);
		
		// The font is loaded from assets each time the screen is created. Both text views share
		// the one Typeface.
		face11=Typeface.createFromAsset(getAssets(), "fonts/DroidSerif-BoldItalic.ttf");
		head_sec.setTypeface(face11);
		scroll_text_sec.setTypeface(face11);
		
		//Add adds 
		 AdView  mAdView = (AdView) findViewById(R.id.am_2_suits);	
	     // This one request object is used for both the banner and the interstitial load.
	     adRequest=new AdRequest.Builder().build();
		 mAdView.loadAd(adRequest);
		 // Declared final so the anonymous listener below can call show on it.
		 final InterstitialAd mInterstitialAd = new InterstitialAd(this);
		 mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id_suits));
		 mInterstitialAd.loadAd(adRequest);
		 // show is called from onAdLoaded, so the interstitial appears as soon as it is ready,
		 // whatever the user is doing on this screen at that moment.
		 mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
				super.onAdLoaded();
				mInterstitialAd.show();
				}
				});
		
		// Reassigned on every onCreate, so a newer instance of this screen replaces the view that
		// MainActivity will read.
		chosenFrame=(ImageView)findViewById(R.id.galleryimage); 
		
		//load images
		m1=(ImageView)findViewById(R.id.imageView1);
		m2=(ImageView)findViewById(R.id.imageView2);
		m3=(ImageView)findViewById(R.id.imageView3);
		m4=(ImageView)findViewById(R.id.imageView4);
		m5=(ImageView)findViewById(R.id.imageView5);
		m6=(ImageView)findViewById(R.id.imageView6);
		m7=(ImageView)findViewById(R.id.imageView7);
		// chosenFrame is only a carrier for the selected frame, not part of the visible layout.
		chosenFrame.setVisibility(View.INVISIBLE);
		// With FIT_XY the drawable is stretched to this view's bounds. MainActivity's
		// drawing-cache copy is therefore the frame at this view's size.
		chosenFrame.setScaleType(ImageView.ScaleType.FIT_XY);
		m1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// The frame is set before Wallpaper starts so it is already in place when
				// MainActivity reads chosenFrame. The seven handlers differ only in the drawable.
				chosenFrame.setImageResource(R.drawable.frames_1);
				Intent in=new Intent(getApplicationContext(),Wallpaper.class);
				startActivity(in);
			}
		});
		 m2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					v.startAnimation(buttonClickeffect);
					chosenFrame.setImageResource(R.drawable.frames_2);
					Intent in=new Intent(getApplicationContext(),Wallpaper.class);
					startActivity(in);
				}
			});
		 m3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					v.startAnimation(buttonClickeffect);
					chosenFrame.setImageResource(R.drawable.frames_3);
					Intent in=new Intent(getApplicationContext(),Wallpaper.class);
					startActivity(in);
				}
			});
		 m4.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					v.startAnimation(buttonClickeffect);
					chosenFrame.setImageResource(R.drawable.frames_4);
					Intent in=new Intent(getApplicationContext(),Wallpaper.class);
					startActivity(in);
				}
			});
		 m5.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					v.startAnimation(buttonClickeffect);
					chosenFrame.setImageResource(R.drawable.frames_5);
					Intent in=new Intent(getApplicationContext(),Wallpaper.class);
					startActivity(in);
				}
			});
		 m6.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					v.startAnimation(buttonClickeffect);
					chosenFrame.setImageResource(R.drawable.frames_6);
					Intent in=new Intent(getApplicationContext(),Wallpaper.class);
					startActivity(in);
				}
			});
		 m7.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					v.startAnimation(buttonClickeffect);
					chosenFrame.setImageResource(R.drawable.frames_7);
					Intent in=new Intent(getApplicationContext(),Wallpaper.class);
					startActivity(in);	
				}
			});
	}
   
	@Override
	public void onBackPressed() {		
		Intent intent = new Intent(getApplicationContext(),HomePageSuits.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, if HomePageSuits is already in the task, the activities
		// above it are finished rather than another copy being stacked on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);		
		// Both finish and super.onBackPressed close this screen. The explicit startActivity above
		// is what decides where back leads.
		finish();
		super.onBackPressed();
	}
}
