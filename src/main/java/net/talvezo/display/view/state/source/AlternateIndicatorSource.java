/*
 * Checks whether the calendar's own time zone is in daylight time at that instant; a zone without
 * daylight time always yields firstId.
 */
package net.talvezo.display.view.state.source;

import java.util.Calendar;

/**
 * The first state in standard time, the second in daylight-saving time.
 */
public class AlternateIndicatorSource implements IndicatorSource {

	@Override
	public int selectState(Calendar time, int firstId, int secondId) {
		return !time.getTimeZone().inDaylightTime(time.getTime()) ? firstId : secondId;
	}
}
