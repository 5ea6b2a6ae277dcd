/*
 * Plain public fields that stay false or null until set; nothing checks the values on assignment.
 */
package net.talvezo.drawing.layer.base.config;

/**
 * Which DrawableProvider draws a face, and what the face needs while it runs.
 */
public class DrawableConfig {

	public Class providerClass;
	public boolean runsTick;
	public boolean needsAlarm;
	public boolean needsWakeLock;
}
