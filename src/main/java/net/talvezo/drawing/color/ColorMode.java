/*
 * LayerDrawer treats COLOR as the only colour mode; any other value, null included, draws gray.
 */
package net.talvezo.drawing.color;

public enum ColorMode {
	COLOR, GRAY_SCALE_MODE
}
