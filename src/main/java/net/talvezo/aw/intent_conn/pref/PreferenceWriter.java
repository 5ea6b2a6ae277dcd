/*
 * Write side for string and string-array values; build returns what was collected as a single
 * string.
 */
package net.talvezo.aw.intent_conn.pref;

public interface PreferenceWriter {

	void putString(String key, String value);

	void putStringArray(String key, String[] values);

	/**
	 * Returns what has been written so far in its serialized form.
	 */
	String build();
}
