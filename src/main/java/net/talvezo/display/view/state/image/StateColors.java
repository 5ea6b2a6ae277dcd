/*
 * Plain colour holder for StateImageView, whose draw parses baseColor with Color.parseColor.
 */
package net.talvezo.display.view.state.image;

/**
 * An indicator's colours as #AARRGGBB text; the base colour fills its window.
 */
public class StateColors {

	public String baseColor;
	public String accentColor;
	public String lightColor;
	public String shadowColor;
}
