/*
 * Calendar.MONTH counts from zero, so January gives 0 degrees and December gives 11 * 30 = 330.
 */
package net.talvezo.display.view.hand;

import android.content.Context;

import java.util.Calendar;

import net.talvezo.display.view.config.HandConfig;

/**
 * Bottom sub dial, the month: January at twelve, 30 degrees a month.
 */
public class BottomDialHandView extends HandView {

	public BottomDialHandView(Context context, HandConfig config) {
		super(context, config);
	}

	@Override
	public float getAngle(Calendar time) {
		return time.get(Calendar.MONTH) * 30;
	}
}
