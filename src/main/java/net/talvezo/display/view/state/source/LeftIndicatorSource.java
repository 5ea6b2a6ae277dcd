/*
 * Reads only AM_PM in the calendar's own zone: 00:00 to 11:59 gives firstId, and noon itself
 * already gives secondId.
 */
package net.talvezo.display.view.state.source;

import java.util.Calendar;

/**
 * The first state before noon, the second after.
 */
public class LeftIndicatorSource implements IndicatorSource {

	@Override
	public int selectState(Calendar time, int firstId, int secondId) {
		return time.get(Calendar.AM_PM) == Calendar.AM ? firstId : secondId;
	}
}
