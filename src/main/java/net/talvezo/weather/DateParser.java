package net.talvezo.weather;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateParser {

	private SimpleDateFormat primaryFormat;
	private SimpleDateFormat secondaryFormat;

	private SimpleDateFormat isoFormat;

	private TimeZone timeZone = null;

	public DateParser() {
		// None of the patterns holds a zone, so text is read in the given time zone, else the JVM
		// default.
		primaryFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		secondaryFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

		isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	}

	public DateParser(TimeZone timeZone) {
		this();
		this.timeZone = timeZone;
		if (timeZone != null) {
			isoFormat.setTimeZone(timeZone);
		}
	}

	/**
	 * SimpleDateFormat keeps mutable state, so one parser must not be used by several threads at
	 * once.
	 */
	public Date parse(String text) {
		Date result;
		try {
			result = isoFormat.parse(text);
		} catch (ParseException ex) {
			// unparsable input falls back to the current time
			result = new Date();
		}
		return result;
	}
}
