/*
 * A 24-hour hand that makes one full turn a day: 18:00 gives 270 degrees and 23:59 gives 359.75.
 */
package net.talvezo.display.view.hand;

import android.content.Context;

import java.util.Calendar;

import net.talvezo.display.view.config.HandConfig;

/**
 * Top sub dial, 24 hours a turn: (h + m / 60) * 15.
 */
public class TopDialHandView extends HandView {

	public TopDialHandView(Context context, HandConfig config) {
		super(context, config);
	}

	@Override
	public float getAngle(Calendar time) {
		return (time.get(Calendar.HOUR_OF_DAY) + time.get(Calendar.MINUTE) / 60f) * 15;
	}
}
