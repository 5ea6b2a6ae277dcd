package net.talvezo.weather;

import java.text.DecimalFormat;

public class TemperatureConverter {

	public double toFahrenheit(String k) {
		double c = toCelsius(k);
		// Example: 300 K is 26.85 °C, which gives 80.33 °F.
		return c * 9 / 5 + 32;
	}

	public String formatTemperature(double i) {
		// One decimal place with no leading zero, so 0.5 becomes ".5".
		String i2 = new DecimalFormat("#.0").format(i);
		// long values are cut to three characters; short positive values get a
		// leading space so that the ui can simply display the value provided
		if (i2.length() >= 5) {
			// Example: "-12.3" has five characters and becomes "-12".
			i2 = truncate(i2, 3);
		}
		if (i2.length() <= 3 && i > 0.0) {
			i2 = " " + i2;
		}
		return i2;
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
	 * Units other than C and F return the Kelvin text unchanged and unformatted.
	 */
	public String convert(String k, TemperatureUnit to) {
		switch (to) {
		case C:
			k = formatTemperature(toCelsius(k));
			break;
		case F:
			k = formatTemperature(toFahrenheit(k));
			break;
		default:
		}
		return k;
	}

	public double toCelsius(String k) {
		// input is in Kelvin; unparsable input counts as 0
		double temp = 0;
		try {
			temp = Double.parseDouble(k);
		} catch (Exception e) {
		}
		// Celsius values above 100 lose their fraction, so 100.7 becomes 100.
		temp = temp - 273.15;
		if (temp > 100) {
			temp = (int) temp;
		}
		return temp;
	}

}
