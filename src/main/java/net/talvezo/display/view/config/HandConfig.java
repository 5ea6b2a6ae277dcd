/*
 * Plain settings for HandView; ratio defaults to 1, so a hand with no ratio set is drawn at full
 * size.
 */
package net.talvezo.display.view.config;

/**
 * A hand's images (0 is none), the pivot in image pixels, and the scale it is drawn at.
 */
public class HandConfig {

	public int colorResId;
	public int monoResId;
	public int centerX;
	public int centerY;
	public float ratio = 1f;
}
