/*
 * A day-of-month hand: the 16th gives 15 * 360 / 31 ≈ 174.2 degrees and the 31st ≈ 348.4, so
 * shorter months never reach the last step.
 */
package net.talvezo.display.view.hand;

import android.content.Context;

import java.util.Calendar;

import net.talvezo.display.view.config.HandConfig;

/**
 * Left sub dial, the day of the month: the 1st at twelve, 31 days a turn.
 */
public class LeftDialHandView extends HandView {

	public LeftDialHandView(Context context, HandConfig config) {
		super(context, config);
	}

	@Override
	public float getAngle(Calendar time) {
		return (time.get(Calendar.DAY_OF_MONTH) - 1) * 360f / 31;
	}
}
