/*
 * Turns a pressure string in hectopascals into inches of mercury with one decimal, so "1013" gives
 * "29.9"; unparsable text gives 0, printed ".0".
 */
package net.talvezo.weather;

import java.text.DecimalFormat;

public class PressureFormatter {

	private double toInchesHg(String text) {
		double r = 0.0;
		try {
			r = Double.parseDouble(text) * 0.0295299830714;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return r;
	}

	public String formatInchesHg(double i) {
		String i2 = new DecimalFormat("#.0").format(i);
		return i2;
	}
	
	public String formatPressure(String text) {
		double d = toInchesHg(text);
		String r = formatInchesHg(d);
		return r;
	}
}
