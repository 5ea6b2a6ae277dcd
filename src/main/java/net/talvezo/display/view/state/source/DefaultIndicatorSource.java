/*
 * Reads only DAY_OF_WEEK, in the calendar's own time zone: every day except SATURDAY and SUNDAY
 * gives firstId, and both ids are returned unchecked.
 */
package net.talvezo.display.view.state.source;

import java.util.Calendar;

/**
 * The first state on weekdays, the second at the weekend.
 */
public class DefaultIndicatorSource implements IndicatorSource {

	@Override
	public int selectState(Calendar time, int firstId, int secondId) {
		return time.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && time.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY ? firstId : secondId;
	}
}
