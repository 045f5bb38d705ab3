package com.fw.worldwonders.photoframes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Shows the picture that MainActivity composed and saved, and shares it with other apps.
 */
public class Allshare extends Activity {
	/**
	 * Filled in onCreate and not changed by this screen.
	 */
	ImageView saved_image;
	LinearLayout share_image;
	private AlphaAnimation buttonClickeffect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allshare);
		// One fade, from fully opaque to 20%, shared by every click on the share button.
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		saved_image=(ImageView)findViewById(R.id.saved_image_id);
		share_image=(LinearLayout)findViewById(R.id.share_image_id);
		// The bitmap comes from MainActivity's static field, so MainActivity must have filled it
		// before starting this screen.
		saved_image.setImageBitmap(MainActivity.bitmaps);
		share_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// The media store gives the picture a content URI that other apps can read.
				String path = MediaStore.Images.Media.insertImage(getContentResolver(), MainActivity.bitmaps, "World Wonders Frames", null);
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("image/*");
				intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
				// A chooser makes the user pick the receiving app on every share.
				startActivity(Intent.createChooser(intent, "share"));
			}
		});
	}
}
