/*
 * A view holding two bitmaps that are decoded once, at construction. It draws the colour bitmap in
 * COLOR mode and the mono bitmap in every other mode.
 */
package net.talvezo.display.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.Calendar;

import net.talvezo.display.view.config.FaceConfig;
import net.talvezo.drawing.color.ColorMode;

/**
 * The face image, stretched over the whole face from its position.
 */
public class FaceImageView extends FaceView {

	private final Bitmap colorImage;
	private final Bitmap monoImage;
	private int x;
	private int y;

	public FaceImageView(Context context, FaceConfig config) {
		colorImage = loadImage(context, config.colorResId);
		monoImage = loadImage(context, config.monoResId);
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public void draw(Canvas canvas, ColorMode mode, Calendar time) {
		Bitmap image = ColorMode.COLOR == mode ? colorImage : monoImage;
		if (image != null) {
			// Scaled into a square of side size at (x, y); size 320 at (0, 0) fills 0,0 to
			// 320,320. Before prepare runs, size is 0 and nothing visible is drawn.
			canvas.drawBitmap(image, null, new RectF(x, y, x + size, y + size), IMAGE_PAINT);
		}
	}
}
