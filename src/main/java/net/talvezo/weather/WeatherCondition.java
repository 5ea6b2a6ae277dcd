/*
 * Weather categories; fromName needs the exact constant name, such as "FEW_CLOUDS", and returns
 * null for anything else.
 */
package net.talvezo.weather;

public enum WeatherCondition {
	CLEAR, FEW_CLOUDS, CLOUDS, THICK_CLOUDS, SHOWER_RAIN, RAIN, THUNDER, SNOW, MIST, UNKNOWN;


	public static WeatherCondition fromName(String id) {
		for (WeatherCondition e : WeatherCondition.values()) {
			if (id.equals(e.name())) {
				return e;
			}
		}
		return null;

	}
}
