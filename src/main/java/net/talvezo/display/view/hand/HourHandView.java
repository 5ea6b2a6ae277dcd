/*
 * An hour hand that includes the minutes: 14:30 gives (2 + 30 / 60) * 30 = 75 degrees, and 0:00
 * and 12:00 both give 0.
 */
package net.talvezo.display.view.hand;

import android.content.Context;

import java.util.Calendar;

import net.talvezo.display.view.config.HandConfig;

/**
 * Hour hand: (h % 12 + m / 60) * 30.
 */
public class HourHandView extends HandView {

	public HourHandView(Context context, HandConfig config) {
		super(context, config);
	}

	@Override
	public float getAngle(Calendar time) {
		return (time.get(Calendar.HOUR_OF_DAY) % 12 + time.get(Calendar.MINUTE) / 60f) * 30;
	}
}
