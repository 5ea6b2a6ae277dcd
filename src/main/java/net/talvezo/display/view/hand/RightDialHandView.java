/*
 * DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so Sunday gives 0 degrees and Saturday gives
 * 6 * 360 / 7 ≈ 308.6.
 */
package net.talvezo.display.view.hand;

import android.content.Context;

import java.util.Calendar;

import net.talvezo.display.view.config.HandConfig;

/**
 * Right sub dial, the day of the week: Sunday at twelve, a seventh of a turn a day.
 */
public class RightDialHandView extends HandView {

	public RightDialHandView(Context context, HandConfig config) {
		super(context, config);
	}

	@Override
	public float getAngle(Calendar time) {
		return (time.get(Calendar.DAY_OF_WEEK) - 1) * 360f / 7;
	}
}
