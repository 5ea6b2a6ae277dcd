/*
 * A hand drawn at a fixed angle of zero, so only its pivot placement and its scale matter.
 */
package net.talvezo.display.view.hand;

import android.content.Context;

import java.util.Calendar;

import net.talvezo.display.view.config.HandConfig;

/**
 * The centre pin; it does not turn.
 */
public class CenterPinView extends HandView {

	public CenterPinView(Context context, HandConfig config) {
		super(context, config);
	}

	@Override
	public float getAngle(Calendar time) {
		return 0;
	}
}
