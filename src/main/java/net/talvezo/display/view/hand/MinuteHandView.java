/*
 * A minute hand that moves on with the seconds: 10 minutes 30 seconds gives (10 + 0.5) * 6 = 63
 * degrees.
 */
package net.talvezo.display.view.hand;

import android.content.Context;

import java.util.Calendar;

import net.talvezo.display.view.config.HandConfig;

/**
 * Minute hand: (m + s / 60) * 6.
 */
public class MinuteHandView extends HandView {

	public MinuteHandView(Context context, HandConfig config) {
		super(context, config);
	}

	@Override
	public float getAngle(Calendar time) {
		return (time.get(Calendar.MINUTE) + time.get(Calendar.SECOND) / 60f) * 6;
	}
}
