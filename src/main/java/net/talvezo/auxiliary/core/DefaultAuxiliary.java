/*
 * Supplies the current moment as a new Calendar on each call, for the views to read.
 */
package net.talvezo.auxiliary.core;

import java.util.Calendar;

/**
 * Gives the views the date and time of the render.
 */
public class DefaultAuxiliary {

	public Calendar getTime() {
		return Calendar.getInstance();
	}
}
