/*
 * A base drawable provider whose drawables are newly built views. setDimensions derives the scale
 * from a 320-pixel reference width, and the context is kept for subclasses.
 */
package net.talvezo.display.face.base;

import android.content.Context;

import java.util.List;

import net.talvezo.display.view.WatchFaceView;
import net.talvezo.drawing.layer.base.DrawableProvider;

/**
 * A face drawn from views laid out for a 320 wide screen and scaled to the real width.
 */
public abstract class BaseWatchFace implements DrawableProvider {

	protected int width;
	protected int height;
	protected float scale = 1f;

	private Context context;

	public abstract List buildWatchFaceViews();

	public abstract List createAuxiliaryList();

	@Override
	public void setDimensions(int width, int height, boolean gearLive) {
		this.width = width;
		this.height = height;
		// Example: width 400 gives scale 1.25, and width 280 gives 0.875.
		this.scale = width / 320f;
	}

	@Override
	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	@Override
	public List getDrawables() {
		// Builds new views on every call rather than returning a cached list.
		return buildWatchFaceViews();
	}

	public boolean isAlternateSource() {
		return false;
	}

	/**
	 * Hands each view the auxiliaries that it reads the time from.
	 */
	protected void prepareViews(List views) {
		// Every element must be a WatchFaceView or the cast throws. Each view gets its own new
		// auxiliary list.
		for (Object view : views) {
			((WatchFaceView) view).setAuxiliaries(createAuxiliaryList());
		}
	}
}
