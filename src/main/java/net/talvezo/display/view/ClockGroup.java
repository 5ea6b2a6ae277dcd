/*
 * A composite view. prepare passes the width on to every child. draw shifts the canvas by the
 * group's offset and draws the children in insertion order, so later ones land on top. Both
 * offsets default to 0.
 */
package net.talvezo.display.view;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.talvezo.drawing.color.ColorMode;

/**
 * Draws its views in the order added, moved by its offset from the face centre.
 */
public class ClockGroup extends FaceView {

	private final List<FaceView> views = new ArrayList<FaceView>();
	private int offsetX;
	private int offsetY;

	public void addView(FaceView view) {
		views.add(view);
	}

	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	@Override
	public void prepare(int width) {
		super.prepare(width);
		for (FaceView view : views) {
			view.prepare(width);
		}
	}

	@Override
	public void draw(Canvas canvas, ColorMode mode, Calendar time) {
		// Saving and restoring keeps the shift inside this group, so views drawn after it are not
		// moved; nested groups add up their offsets.
		canvas.save();
		canvas.translate(offsetX, offsetY);
		for (FaceView view : views) {
			view.draw(canvas, mode, time);
		}
		canvas.restore();
	}
}
