/*
 * The tests set dimensions and context before getDrawables, and LayerDrawer casts each element of
 * the raw list to DrawableLayer.
 */
package net.talvezo.drawing.layer.base;

import android.content.Context;

import java.util.List;

/**
 * Builds the DrawableLayers of a face for a screen size.
 */
public interface DrawableProvider {

	void setDimensions(int width, int height, boolean gearLive);

	void setContext(Context context);

	List getDrawables();
}
