/*
 * Two drawable resource ids, used by FaceImageView.
 */
package net.talvezo.display.view.config;

/**
 * The face images for colour and gray drawing; 0 is none.
 */
public class FaceConfig {

	public int colorResId;
	public int monoResId;
}
