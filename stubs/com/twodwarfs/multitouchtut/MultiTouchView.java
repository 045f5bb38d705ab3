// Replacement for the multi-touch canvas view that MainActivity inflates, outside code that no
// registry serves. It draws the bitmap it is given (the pinch widget), moves it with one finger
// and scales it with two.
package com.twodwarfs.multitouchtut;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MultiTouchView extends View {
	private Bitmap widget;
	private final Matrix matrix = new Matrix();
	private final Matrix startMatrix = new Matrix();
	private final PointF start = new PointF();
	private final PointF focus = new PointF();
	private float startSpan;

	public MultiTouchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPinchWidget(Bitmap bitmap) {
		widget = bitmap;
		matrix.reset();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (widget != null) {
			canvas.drawBitmap(widget, matrix, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			// A finger came or went: the gesture goes on from where the widget is now.
			startMatrix.set(matrix);
			startSpan = measure(event, start);
			break;
		case MotionEvent.ACTION_MOVE:
			float span = measure(event, focus);
			matrix.set(startMatrix);
			matrix.postTranslate(focus.x - start.x, focus.y - start.y);
			if (startSpan > 0) {
				matrix.postScale(span / startSpan, span / startSpan, focus.x, focus.y);
			}
			invalidate();
			break;
		}
		return true;
	}

	/** Sets center to the middle of the fingers that stay down and returns their mean distance from it. */
	private static float measure(MotionEvent event, PointF center) {
		int lifted = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		int count = 0;
		float x = 0, y = 0, span = 0;
		for (int i = 0; i < event.getPointerCount(); i++) {
			if (i != lifted) {
				x += event.getX(i);
				y += event.getY(i);
				count++;
			}
		}
		center.set(x / count, y / count);
		for (int i = 0; i < event.getPointerCount(); i++) {
			if (i != lifted) {
				span += (float) Math.hypot(event.getX(i) - center.x, event.getY(i) - center.y);
			}
		}
		return span / count;
	}
}
