/*
 * Builds one colour matrix per render from the mode, then draws every layer into an offscreen
 * layer that is composited through that matrix, so the filter acts once on the finished picture.
 * Brightness and filter colour are read only when render runs, so a setter takes effect on the
 * next frame.
 */
package net.talvezo.drawing.layer.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.drawing.color.ColorMode;

/**
 * Renders DrawableLayers in list order into a new bitmap. Colour renderings are dimmed by the
 * brightness; gray renderings are tinted by the colour filter.
 */
public class LayerDrawer {

	/**
	 * The list is held by reference, so later changes to the caller's list show in the next
	 * render; an element that is not a DrawableLayer makes render throw ClassCastException.
	 */
	private List drawables = new ArrayList();
	private int brightness = 100;
	/**
	 * -1 is opaque white, whose tint would scale every channel by 1 anyway, so a white filter and
	 * no filter look the same.
	 */
	private int filterColor = -1;

	/**
	 * The context may be null: the layers bring their own.
	 */
	public LayerDrawer(Context context) {
	}

	public void setDrawables(List drawables) {
		this.drawables = drawables;
	}

	/**
	 * 100 leaves colours as they are; lower values darken them, down to black at 0.
	 */
	public void setBrightness(int brightness) {
		// The value is kept as given: above 100 the scale passes 1 and brightens, and below 0
		// ColorMatrix clamping gives black.
		this.brightness = brightness;
	}

	/**
	 * A colour tints gray renderings; -1 leaves them gray.
	 */
	public void setColorFilter(int color) {
		this.filterColor = color;
	}

	public Bitmap render(ColorMode mode, int width, int height) {
		ColorMatrix matrix = new ColorMatrix();
		if (ColorMode.COLOR == mode) {
			// Example: brightness 40 gives scale 0.4, so a channel of 200 becomes 80, while alpha
			// keeps scale 1 and transparency is left alone.
			float scale = brightness / 100f;
			matrix.setScale(scale, scale, scale, 1f);
		} else {
			// Gray mode ignores brightness, and any mode but COLOR, null included, lands here.
			matrix.setSaturation(0f);
			if (filterColor != -1) {
				ColorMatrix tint = new ColorMatrix();
				tint.setScale(Color.red(filterColor) / 255f, Color.green(filterColor) / 255f,
						Color.blue(filterColor) / 255f, 1f);
				// postConcat applies the tint after desaturation: a pure red filter scales by 1, 0
				// and 0, turning a gray g into (g, 0, 0).
				matrix.postConcat(tint);
			}
		}
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));

		// A new transparent bitmap is made on every call, so each frame is a distinct object; a
		// zero or negative size makes createBitmap throw IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.saveLayer(null, paint);
		for (Object drawable : drawables) {
			((DrawableLayer) drawable).draw(canvas, mode);
		}
		// Without restore the offscreen layer is never composited, and the bitmap would stay
		// empty.
		canvas.restore();
		return bitmap;
	}
}
