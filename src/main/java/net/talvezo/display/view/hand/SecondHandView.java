/*
 * A second hand that jumps whole seconds, with no millisecond fraction: 45 seconds gives 270
 * degrees.
 */
package net.talvezo.display.view.hand;

import android.content.Context;

import java.util.Calendar;

import net.talvezo.display.view.config.HandConfig;

/**
 * Second hand: s * 6.
 */
public class SecondHandView extends HandView {

	public SecondHandView(Context context, HandConfig config) {
		super(context, config);
	}

	@Override
	public float getAngle(Calendar time) {
		return time.get(Calendar.SECOND) * 6;
	}
}
