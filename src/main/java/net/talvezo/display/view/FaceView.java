/*
 * Base of all face parts. prepare records the face width as size, which subclasses use to place
 * and scale what they draw.
 */
package net.talvezo.display.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Calendar;

import net.talvezo.drawing.color.ColorMode;

/**
 * A part of the face, drawn on a face of the prepared width.
 */
public abstract class FaceView {

	/** Draws images smoothed when they are scaled or turned. */
	protected static final Paint IMAGE_PAINT = new Paint(Paint.FILTER_BITMAP_FLAG);

	/**
	 * Stays 0 until prepare runs.
	 */
	protected int size;

	public void prepare(int width) {
		size = width;
	}

	public abstract void draw(Canvas canvas, ColorMode mode, Calendar time);

	/**
	 * Id 0 is no image.
	 */
	protected static Bitmap loadImage(Context context, int resId) {
		// decodeResource returns null when the resource cannot be decoded, so callers already
		// treat a null image as none.
		return resId == 0 ? null : BitmapFactory.decodeResource(context.getResources(), resId);
	}
}
