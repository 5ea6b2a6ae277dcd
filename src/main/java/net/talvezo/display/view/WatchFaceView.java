/*
 * The root view, which is also a drawable layer. Its layer draw takes one Calendar from the first
 * auxiliary and passes it to every child, so one frame shows a single moment.
 */
package net.talvezo.display.view;

import android.graphics.Canvas;

import java.util.List;

import net.talvezo.auxiliary.core.DefaultAuxiliary;
import net.talvezo.drawing.color.ColorMode;
import net.talvezo.drawing.layer.base.DrawableLayer;

/**
 * The whole face: its views drawn at the time that its auxiliary gives.
 */
public class WatchFaceView extends ClockGroup implements DrawableLayer {

	private List auxiliaries;

	/**
	 * The size that the views use comes from prepare.
	 */
	public WatchFaceView(int width, int height) {
	}

	public void setAuxiliaries(List auxiliaries) {
		this.auxiliaries = auxiliaries;
	}

	@Override
	public void draw(Canvas canvas, ColorMode mode) {
		// Needs setAuxiliaries first, with a non-empty list whose first element is a
		// DefaultAuxiliary; otherwise this throws.
		draw(canvas, mode, ((DefaultAuxiliary) auxiliaries.get(0)).getTime());
	}
}
