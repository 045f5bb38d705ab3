/*
 * Photo source screen where the user chooses the gallery or the camera. The chosen image is placed
 * in the hidden static image view, and then MainActivity is started to combine it with the frame.
 * Requests go out through startActivityForResult and come back in onActivityResult, where request
 * code 1 marks the gallery and CAMERA_REQUEST marks the camera. image is static and set in
 * onCreate, so MainActivity reads the view of the most recently created instance. Back returns to
 * HomePageSuits with the stack above it cleared.
 */
package com.fw.worldwonders.photoframes;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Wallpaper extends Activity implements View.OnClickListener{
	/**
	 * Request code for camera captures. The gallery uses the literal 1, so the two codes must stay
	 * distinct for onActivityResult to tell the results apart.
	 */
	private static final int CAMERA_REQUEST = 1888; 
	Bitmap bmp;
	Typeface face88;
	TextView select_text,gall_text,cam_text;
	LinearLayout gallery_suit,camera_suit;
	public static ImageView image;
	private AlphaAnimation buttonClickEffect;
	AdRequest adRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.middleactivity);
		buttonClickEffect = new AlphaAnimation(1F, 0.2F);
		select_text=(TextView)findViewById(R.id.headd_select_text_camgal_id);
		gall_text=(TextView)findViewById(R.id.text_gall_id);
		cam_text=(TextView)findViewById(R.id.text_cam_id);
		
		 AdView  mAdView1 = (AdView) findViewById(R.id.am_3_suits);	
	     adRequest=new AdRequest.Builder().build();
		 mAdView1.loadAd(adRequest);
		 
		 
		 face88=Typeface.createFromAsset(getAssets(), "fonts/DroidSerif-BoldItalic.ttf");
		 select_text.setTypeface(face88);
		 gall_text.setTypeface(face88);
		 cam_text.setTypeface(face88);
		gallery_suit=(LinearLayout)findViewById(R.id.suit_gal_id); 
		camera_suit=(LinearLayout)findViewById(R.id.suit_cam_id); 
		image=(ImageView)findViewById(R.id.image);
		// Kept invisible because it only carries the photo to MainActivity and is not part of the
		// visible layout.
		image.setVisibility(View.INVISIBLE);
		
		camera_suit.setOnClickListener(this);
		gallery_suit.setOnClickListener(this);
	}

	
	@Override
	public void onClick(View v) {
		v.startAnimation(buttonClickEffect);
		switch (v.getId()) {
		
		
		    case R.id.suit_gal_id:
		    	// ACTION_PICK on the external images collection lets the user choose one image.
		    	// The result Intent carries that image's content Uri.
		    	Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		    	startActivityForResult(pickPhoto , 1);
		    	
		    	break;
		    case R.id.suit_cam_id:
		    	// No EXTRA_OUTPUT Uri is given, so the camera returns only a small thumbnail
		    	// bitmap in the data extra, which onActivityResult reads.
		    	Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		    	startActivityForResult(cameraIntent, CAMERA_REQUEST); 
		    	
		    	break;
		    
		
		}
	}	
	@Override
	protected void onActivityResult(int requestCode, int resultcode, Intent intent) {
		super.onActivityResult(requestCode, resultcode, intent);
		  // The camera thumbnail is set on image before MainActivity starts, so the view already
		  // holds the photo when MainActivity copies it.
		  if (requestCode == CAMERA_REQUEST && resultcode == RESULT_OK) { 
			  bmp = (Bitmap) intent.getExtras().get("data"); 
			  image.setImageBitmap(bmp);
			  Intent i = new Intent(Wallpaper.this,MainActivity.class);
			  startActivity(i);
		  }
		  // Gallery result. A null intent or a non-OK result code means the user left the picker
		  // without choosing.
		  if (requestCode == 1) {
	            if(intent!= null && resultcode == RESULT_OK) {
	            	Uri selectedImage = intent.getData();
	                String[] filePathColumn = {MediaStore.Images.Media.DATA}; 

	                Cursor cursor = getContentResolver().query(
	                                   selectedImage, filePathColumn, null, null, null);
	                // A provider may return no cursor, no row or no path column; the path is not needed.
	                if (cursor != null) {
	                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
	                    String picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
	                    cursor.close();                
	                }

	                // The image is decoded from the content Uri itself.
	                image.setImageURI(selectedImage);
					
					  Intent i = new Intent(Wallpaper.this, MainActivity.class);
					startActivity(i);
	            }else{
	                Log.d("Status:","Photopicker canceled");
	            }
	       }
		 
	}
	/**
	 * Returns true when getPackageInfo finds a package with the given name. The
	 * NameNotFoundException it throws otherwise is turned into false.
	 */
	private boolean appInstalledOrNot(String uri) {
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}
	@Override
	public void onBackPressed() {		
		Intent intent = new Intent(getApplicationContext(),HomePageSuits.class);
		// FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing HomePageSuits instead
		// of stacking another copy on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);	
		finish();
		super.onBackPressed();
	}
	
}
