/*
 * Two-value period; fromName matches constant names exactly and returns null otherwise.
 */
package net.talvezo.weather;

public enum DayPeriod {

	DAY, NIGHT;
	
	public static DayPeriod fromName(String id) {
		for (DayPeriod e : DayPeriod.values()) {
			if (id.equals(e.name())) {
				return e;
			}
		}
		return null;
	}
}
