/*
 * Composites the user's photo under the chosen frame and saves the result. onCreate copies both
 * images as drawing-cache bitmaps: the frame goes into a stretched ImageView, and the photo goes
 * into the MultiTouchView through setPinchWidget. Pressing save snapshots the llf container,
 * writes it as a PNG in app-private storage and opens Allshare. Back starts the frame picker
 * again.
 */
package com.fw.worldwonders.photoframes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.twodwarfs.multitouchtut.MultiTouchView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Combines the picked photo with the chosen frame. It reads the static views Wallpaper.image and
 * Second.chosenFrame, so both of those screens must have run onCreate before this one starts.
 */
public class MainActivity extends Activity implements View.OnClickListener, View.OnTouchListener{
	AdRequest adRequest;
	ImageView img,imageView;
	MultiTouchView canvasView;
	GridView shar,bg,ga;
	Button tg,homes,menu;
	Bitmap bmp,photoBitmap,frameBitmap,bitmap;
	ImageButton effecta,effectb,effectc,effectd,effects,frames,save;
	public static FrameLayout llf;
	int ml=0;
	public static int framePos=0;
	float[] lastEvent = null;  
	Button fb,pic,what,imge,we,neg,bw,noe;
	private String TAG = getClass().getSimpleName();
	Animation zoomins,zoomouts;
	float d = 0f;
	float newRot = 0f;
	Intent intent=getIntent();
	Bitmap photo;
	Gallery framesgallery;
	ProgressDialog dialog1;
	Dialog e;
	SharedPreferences sp;
	int key = 0;
	int keya = 0;
	int m = 0;
	//variables for zoom-in(+) and zoom-out(-)...........
	private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private PointF start = new PointF();
    private PointF mid = new PointF();
    float oldDist = 1f;
    float zoom=0;
    float scaleWidth ;
	float scaleHeight ;
	public static String fileNAME;
	private ProgressDialog progressDialog;
	private AlphaAnimation buttonClickeffect;
	SeekBar seekbar;
	/**
	 * Snapshot of llf taken on the last save. Being static, it outlives this activity instance.
	 */
	public static Bitmap bitmaps;
	Button share;
	LinearLayout saves_btn,visibleeffects;
	@SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		 AdView  mAdView = (AdView) findViewById(R.id.am_bann4_suits);	
	     adRequest=new AdRequest.Builder().build();
		 mAdView.loadAd(adRequest);
		canvasView=(MultiTouchView)findViewById(R.id.canvas_view);
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		// Turning the drawing cache on before calling getDrawingCache yields a bitmap of what the
		// view currently holds. photoBitmap and frameBitmap are therefore the images as the other
		// screens' views hold them, sized to those views, not the source files.
		Wallpaper.image.setDrawingCacheEnabled(true);
		photoBitmap=Wallpaper.image.getDrawingCache(); 
		Second.chosenFrame.setDrawingCacheEnabled(true);
		frameBitmap=Second.chosenFrame.getDrawingCache();  
		saves_btn=(LinearLayout)findViewById(R.id.saves_suits_id);
		saves_btn.setOnClickListener(this);
		img=(ImageView)findViewById(R.id.imageView1);
		// FIT_XY stretches the frame to fill the view and ignores its aspect ratio, so the frame's
		// edges line up with the view bounds.
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.setImageBitmap(frameBitmap);
		zoomins=AnimationUtils.loadAnimation(this, R.xml.zoomin);//zoomin animation
		zoomouts=AnimationUtils.loadAnimation(this, R.xml.zoomout);//zoomout animation
		// setAnimation replaces any animation already set, so after the next line only zoomouts is
		// attached to canvasView.
		canvasView.setAnimation(zoomins);//zoomin animation set
		canvasView.setAnimation(zoomouts);//zoomout animation set
		canvasView.setPinchWidget(photoBitmap);
	}
	
	@Override
	public void onClick(View v) {
		v.startAnimation(buttonClickeffect);
		switch (v.getId()) {
		case  R.id.saves_suits_id: 
			// llf contains both the frame and the photo layer, so its drawing cache captures the
			// composition as it is currently laid out on screen.
			View content = findViewById(R.id.llf);
			content.setDrawingCacheEnabled(true);
			bitmaps = content.getDrawingCache();
			// A background thread closes this dialog after a fixed 4-second sleep. The save below
			// runs at once on the UI thread and does not wait for it.
			progressDialog = ProgressDialog.show(MainActivity.this, "", 
	                "Loading...Please Wait");
	              new Thread() {
	                  public void run() {
	                      try{
	                              sleep(4000);
	                          }
	                            catch (Exception e) {
	                                Log.e("tag", e.getMessage());
	                            }
	                          // dismiss the progressdialog
	                          progressDialog.dismiss();
	                      }
	                  }.start();
			ContextWrapper cw = new ContextWrapper(getApplicationContext());
			// getDir returns a private directory under the app's data folder and creates it if
			// needed. The directory name gets an app_ prefix.
			File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
			File mypath=new File(directory,"image_suits.png"); 
			

			// Each save replaces the file, so it holds the latest composition.
			try {
				// Saving to the same name each time replaces the previous image_suits.png.
				mypath.createNewFile();
				FileOutputStream ostream = new FileOutputStream(mypath);
				// PNG is lossless, so the quality value of 10 is ignored and does not lower the
				// output quality.
				bitmaps.compress(Bitmap.CompressFormat.PNG, 10, ostream);
				ostream.close();
			} catch (IOException e) {
				// A failed write is only logged. Allshare still starts below.
				e.printStackTrace();
			}
		
			content.invalidate();
			
			// Allshare is started only after the write attempt above has finished.
			Intent i = new Intent(this,Allshare.class);
			startActivity(i);
		     break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent arg1) {
		switch (v.getId()) {
		
		
 case R.id.canvas_view:
     break;
 
		}
		// Returning false leaves every touch unconsumed, so the touched view's own handling still
		// runs.
		return false;
	}

	@Override
	public void onBackPressed() {		
		// Back starts Second again and then lets the default handling close this screen.
		Intent intent = new Intent(getApplicationContext(), Second.class);		
		startActivity(intent);
		super.onBackPressed();
	}	
    
void ZoomOut(float zoom2) {
	
	zoom2-=0.01;
	
}
	
}
