/*
 * Implementations return one of the two ids they are given, and the caller decides what the ids
 * mean.
 */
package net.talvezo.display.view.state.source;

import java.util.Calendar;

/**
 * Picks one of an indicator's two states for a time.
 */
public interface IndicatorSource {

	int selectState(Calendar time, int firstId, int secondId);
}
