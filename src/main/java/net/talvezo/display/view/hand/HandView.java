/*
 * Base for images that turn. Subclasses give only the angle for a time, and draw puts the pivot on
 * the centre of the prepared face.
 */
package net.talvezo.display.view.hand;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Calendar;

import net.talvezo.display.view.FaceView;
import net.talvezo.display.view.config.HandConfig;
import net.talvezo.drawing.color.ColorMode;

/**
 * A hand image turned about its pivot, which sits on the face centre. Angles are degrees
 * clockwise from twelve o'clock.
 */
public abstract class HandView extends FaceView {

	private final HandConfig config;
	private final Bitmap colorImage;
	private final Bitmap monoImage;

	protected HandView(Context context, HandConfig config) {
		this.config = config;
		colorImage = loadImage(context, config.colorResId);
		monoImage = loadImage(context, config.monoResId);
	}

	public abstract float getAngle(Calendar time);

	@Override
	public void draw(Canvas canvas, ColorMode mode, Calendar time) {
		Bitmap image = ColorMode.COLOR == mode ? colorImage : monoImage;
		if (image == null) {
			return;
		}
		canvas.save();
		// The translate comes first so the rotation turns about the face centre; Canvas.rotate
		// turns clockwise for positive degrees.
		canvas.translate(size / 2f, size / 2f);
		canvas.rotate(getAngle(time));
		canvas.scale(config.ratio, config.ratio);
		// Offsetting by the pivot puts the pivot at the origin. With size 320 and pivot (10, 150),
		// the pivot lands on (160, 160) and the hand turns about it.
		canvas.drawBitmap(image, -config.centerX, -config.centerY, IMAGE_PAINT);
		canvas.restore();
	}
}
