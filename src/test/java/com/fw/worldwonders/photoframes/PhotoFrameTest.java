/*
 * Walks the photo path under Robolectric with native graphics, so drawn pixels are real and can be
 * read back. Setup registers a local media provider and opens the frame picker from home.
 * framedPhoto then feeds a camera result through the photo picker into the framing screen, where
 * most tests begin. Results reach screens through receiveResult on the shadow, and checks read the
 * static holders Second.chosenFrame, Wallpaper.image and MainActivity.bitmaps, which the screens
 * share. Frames are told apart by the colour of their corner pixel.
 */
package com.fw.worldwonders.photoframes;

import static com.fw.worldwonders.photoframes.Screens.assertOpens;
import static com.fw.worldwonders.photoframes.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The photo path: frame picker, photo picker, the photo under the frame, save and share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFrameTest {
	/**
	 * This is the corner colour of the third frame, the one framedPhoto always picks, and it also
	 * appears at 2, 2 of the framed result.
	 */
	private static final int FRAME_3 = 0xFFF9A825;
	private Activity second;

	@Before
	public void openFramePicker() {
		// MediaStore image inserts and reads go to the media authority, so registering
		// MediaProvider there lets insertImage run without a real store.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		// Home is opened from the launcher and Next is clicked, so the frame picker gets the same
		// intent the app gives it.
		second = Screens.open(click(Screens.open(Screens.launcher()), R.id.next_pg_id));
	}

	/** Save's progress dialog is closed by its own thread 4 s later; closed here, it can't fall into a later test. */
	@After
	public void closeSaveDialog() {
		Dialog progress = ShadowDialog.getLatestDialog();
		if (progress != null) {
			progress.dismiss();
		}
	}

	@Test
	public void eachThumbnailPutsItsFrameInHolderAndOpensPhotoPicker() {
		int[] thumbnails = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.imageView6, R.id.imageView7};
		// These are the expected corner colours of the seven frames, in the same order as the
		// thumbnails.
		int[] frames = {0xFFC62828, 0xFFEF6C00, FRAME_3, 0xFF2E7D32, 0xFF1565C0, 0xFF4A148C, 0xFFAD1457};
		for (int n = 0; n < thumbnails.length; n++) {
			assertOpens(Wallpaper.class, click(second, thumbnails[n]));
			// The shared holder is read after each click, so each thumbnail must overwrite the
			// frame left by the one before.
			assertEquals(frames[n], ((BitmapDrawable) Second.chosenFrame.getDrawable()).getBitmap().getPixel(0, 0));
		}
	}

	@Test
	public void backReturnsHomeOverTheStack() {
		Activity wallpaper = Screens.open(click(second, R.id.imageView3));
		for (Activity screen : new Activity[] {second, wallpaper}) {
			screen.onBackPressed();
			Intent home = shadowOf(screen).getNextStartedActivity();
			assertOpens(HomePageSuits.class, home);
			// The flags must equal CLEAR_TOP exactly, so any extra flag on the home intent fails
			// here.
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void cancelledPickersStartNothing() {
		Activity wallpaper = Screens.open(click(second, R.id.imageView3));
		// Each picker intent is answered as cancelled with no data, and neither answer may start
		// the framing screen.
		shadowOf(wallpaper).receiveResult(click(wallpaper, R.id.suit_gal_id), Activity.RESULT_CANCELED, null);
		shadowOf(wallpaper).receiveResult(click(wallpaper, R.id.suit_cam_id), Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(wallpaper).getNextStartedActivity());
	}

	@Test
	public void galleryPhotoGoesToHolderAndOpensFrameScreen() {
		Activity wallpaper = Screens.open(click(second, R.id.imageView3));
		Intent pick = click(wallpaper, R.id.suit_gal_id);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		Bitmap photo = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
		// The photo is stored through the local provider and handed back by URI, as a gallery pick
		// is, so a 90 by 60 holder shows the screen decoded that URI.
		Uri picked = Uri.parse(MediaStore.Images.Media.insertImage(wallpaper.getContentResolver(), photo, "photo", null));
		shadowOf(wallpaper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		assertEquals(90, Wallpaper.image.getDrawable().getIntrinsicWidth());
		assertEquals(60, Wallpaper.image.getDrawable().getIntrinsicHeight());
		assertOpens(MainActivity.class, shadowOf(wallpaper).getNextStartedActivity());
	}

	@Test
	public void cameraPhotoGoesToHolderAndOpensFrameScreen() {
		framedPhoto();
		// A point inside the drawn holder carries the camera bitmap's blue.
		assertEquals(Color.BLUE, pixel(Wallpaper.image, 100, 100));
	}

	@Test
	public void photoLiesUnderFrameAndFollowsDragAndPinch() {
		MainActivity framing = framedPhoto();
		View canvas = framing.findViewById(R.id.canvas_view);
		// Each view is drawn on its own: the frame view shows the third frame's colour, and the
		// canvas shows the photo at x 30.
		assertEquals(FRAME_3, pixel(framing.findViewById(R.id.imageView1), 2, 2));
		assertEquals(Color.BLUE, pixel(canvas, 30, 100));

		// A one-finger drag of 60 px moves everything drawn 60 px right, so x 30 is left empty
		// while x 90, which showed x 30 before the move, stays blue.
		canvas.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		canvas.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 160, 100));
		assertEquals(Color.TRANSPARENT, pixel(canvas, 30, 100));
		assertEquals(Color.BLUE, pixel(canvas, 90, 100));

		// Fingers 80 apart at x 100 and 180 close to 40 apart round x 140: half size about x 140.
		canvas.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		// measure gives a mean distance of 40 from x 140 at the start and 20 on the move, so the
		// scale is 20 / 40 and x maps to 140 + (x − 140) / 2. Canvas x 90 then shows what was at
		// 40, and x 110 shows what was at 80.
		canvas.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN, 100, 100, 180, 100));
		canvas.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 120, 100, 160, 100));
		assertEquals(Color.TRANSPARENT, pixel(canvas, 90, 100));
		assertEquals(Color.BLUE, pixel(canvas, 110, 100));
	}

	@Test
	public void saveKeepsFramedPhotoReplacesFileAndOpensShare() throws IOException {
		MainActivity framing = framedPhoto();
		// The saved file is pre-filled with one byte, so decoding a frame from it afterwards shows
		// that save replaced an existing file.
		File saved = new File(framing.getDir("imageDir", Activity.MODE_PRIVATE), "image_suits.png");
		Files.write(saved.toPath(), new byte[] {1});
		assertOpens(Allshare.class, click(framing, R.id.saves_suits_id));
		// The saved bitmap holds both layers: the frame colour at its corner and the photo's blue
		// at 100, 100.
		assertEquals(FRAME_3, MainActivity.bitmaps.getPixel(2, 2));
		assertEquals(Color.BLUE, MainActivity.bitmaps.getPixel(100, 100));
		assertEquals(FRAME_3, BitmapFactory.decodeFile(saved.getPath()).getPixel(2, 2));
	}

	@Test
	public void backFromFrameScreenOpensFramePicker() {
		MainActivity framing = framedPhoto();
		framing.onBackPressed();
		assertOpens(Second.class, shadowOf(framing).getNextStartedActivity());
	}

	@Test
	public void shareScreenShowsAndSendsFramedPhoto() throws IOException {
		// The share screen opens from the intent save started, so it reads the same static bitmap.
		Activity share = Screens.open(click(framedPhoto(), R.id.saves_suits_id));
		ImageView shown = share.findViewById(R.id.saved_image_id);
		// assertSame demands the very bitmap object, not an equal copy.
		assertSame(MainActivity.bitmaps, ((BitmapDrawable) shown.getDrawable()).getBitmap());

		// The click returns the chooser, and the send intent sits in its EXTRA_INTENT.
		Intent send = click(share, R.id.share_image_id).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The stream URI is read back through the local provider, which shows that insertImage
		// wrote the bitmap's pixels to its file.
		try (InputStream in = share.getContentResolver().openInputStream(stream)) {
			Bitmap sent = BitmapFactory.decodeStream(in);
			assertEquals(MainActivity.bitmaps.getWidth(), sent.getWidth());
			// The stored copy is compressed, so blue only has to stay above 200 rather than be
			// exactly 255.
			assertTrue(Color.blue(sent.getPixel(100, 100)) > 200);
		}
	}

	/**
	 * Picks the third frame, answers the camera intent with a 100 by 100 all-blue bitmap, and
	 * opens the framing screen that the answer started. Callers rely on FRAME_3 and blue.
	 */
	private MainActivity framedPhoto() {
		Activity wallpaper = Screens.open(click(second, R.id.imageView3));
		Intent camera = click(wallpaper, R.id.suit_cam_id);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		// The camera answer carries the bitmap itself in the data extra, not a URI.
		shadowOf(wallpaper).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		return (MainActivity) Screens.open(shadowOf(wallpaper).getNextStartedActivity());
	}

	/**
	 * Draws the view into an off-screen bitmap of its own size and reads one pixel, so the view
	 * must already be laid out, since a width of 0 makes createBitmap throw.
	 */
	private static int pixel(View view, int x, int y) {
		Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(drawn));
		return drawn.getPixel(x, y);
	}

	/** A touch event with one finger for each x, y pair; the action's pointer is the last one. */
	private static MotionEvent touch(int action, float... xy) {
		int fingers = xy.length / 2;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[fingers];
		for (int i = 0; i < fingers; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		// The action's pointer index goes in the index bits: one finger gives 0, leaving DOWN and
		// MOVE as they are, and two fingers give index 1, so POINTER_DOWN refers to the second
		// finger.
		int pointer = (fingers - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		// Down and event times are 0, x and y precision are 1, and every other field is 0.
		return MotionEvent.obtain(0, 0, action | pointer, fingers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** The host's media store: keeps each inserted image in a file and serves it back, with no file path column. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * A file is named after the last segment of its URI, so insert and openFile agree on it
		 * without keeping a map.
		 */
		private File file(Uri uri) {
			return new File(RuntimeEnvironment.getApplication().getCacheDir(), "media" + uri.getLastPathSegment());
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// nanoTime gives each insert a new last segment, so each inserted image gets its own
			// file name.
			return uri.buildUpon().appendPath(String.valueOf(System.nanoTime())).build();
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			// A write mode creates the file, so insertImage's first write makes it, while reading
			// a URI that was never written throws FileNotFoundException.
			return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Every query returns an empty cursor whose only column is the display name.
			return new MatrixCursor(new String[] {MediaStore.MediaColumns.DISPLAY_NAME});
		}

		@Override
		public String getType(Uri uri) {
			// Every URI reports JPEG, whatever was written to it.
			return "image/jpeg";
		}

		/**
		 * Any update, like any delete below, reports one row changed without touching files.
		 */
		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 1;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 1;
		}
	}
}
