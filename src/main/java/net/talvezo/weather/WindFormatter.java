package net.talvezo.weather;

import java.text.DecimalFormat;

public class WindFormatter {

	/**
	 * Rows run clockwise from north in 22.5-degree steps, and compassPoint returns only the second
	 * column.
	 */
	public String[][] DIRECTIONS = { { "北", "N" }, { "北北東", "NNE" },
			{ "北東", "NE" }, { "東北東", "ENE" }, { "東", "E" }, { "東南東", "ESE" },
			{ "南東", "SE" }, { "南南東", "SSE" }, { "南", "S" }, { "南南西", "SSW" },
			{ "南西", "SW" }, { "西南西", "WSW" }, { "西", "W" }, { "西北西", "WNW" },
			{ "北西", "NW" }, { "北北西", "NNW" } };

	/**
	 * Example: 10 m/s gives about 22.37 mph; unparsable input gives 0.0.
	 */
	private double toMph(String s) {
		double mph = 0.0;
		try {
			// meters per second to miles per hour
			mph = (Double.parseDouble(s) * 3600) / 1609.344;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mph;
	}

	public String formatMph(double i) {
		String i2 = new DecimalFormat("#.0").format(i);

		// long values are cut to three characters; short positive values get a
		// leading space so that the ui can simply display
		// the value provided
		if (i2.length() >= 5) {
			i2 = truncate(i2, 3);
		}
		if (i2.length() <= 3 && i > 0.0) {
			i2 = " " + i2;
		}
		return i2;
	}

	/**
	 * Example: 45 gives (56.25 / 22.5) = 2, NE; 350 gives 16 % 16 = 0, N. Java's % keeps the sign,
	 * so negative input stays negative.
	 */
	public String compassPoint(int degrees) {
		// normalized position between 0-360
		final int normalized = degrees % 360;
		// direction is a 16-point direction, each sector centered on its point
		int direction = (int) ((normalized + 11.25) / 22.5) % DIRECTIONS.length;
		// return "--" for directions out of range of the directions array
		if (direction < 0 || direction >= DIRECTIONS.length) {
			// Reached only for negative input, e.g. -40 gives index -1.
			return "--";
		}
		return DIRECTIONS[direction][1];
	}

	public String formatSpeed(String s) {
		double d = toMph(s);
		String r = formatMph(d);
		return r;
	}

	public String truncate(String value, int length) {
		if (value != null) {
			if (length < value.length()) {
				value = value.substring(0, length);
			}
		} else {
			value = "";
		}
		return value;
	}

	/**
	 * Fractional degrees are truncated toward zero; unparsable text counts as 0, which gives "N".
	 */
	public String compassPoint(String degrees) {
		int dd = 0;
		try {
			dd = (int) Double.parseDouble(degrees);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return compassPoint(dd);
	}

}
