/*
 * LayerDrawer draws the layers in list order on one shared canvas, so each layer paints over the
 * ones before it.
 */
package net.talvezo.drawing.layer.base;

import android.graphics.Canvas;

import net.talvezo.drawing.color.ColorMode;

/**
 * One of the drawables that a LayerDrawer renders.
 */
public interface DrawableLayer {

	void draw(Canvas canvas, ColorMode mode);
}
