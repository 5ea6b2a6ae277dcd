/*
 * Keeps string entries in insertion order and turns them into one JSON object and back. A key that
 * is put again keeps its first position. The PreferenceWriter methods all end in put, and build is
 * serialize, so one object both collects the values and emits the text. forEach walks the entries
 * in order for visitors such as ExtraValueWriter.
 */
package net.talvezo.aw.intent_conn.extra;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import net.talvezo.aw.intent_conn.pref.PreferenceWriter;

/**
 * Ordered string entries that travel serialized as one JSON object. A string array is kept as the
 * text of a JSON array.
 */
public class ExtraSettings implements PreferenceWriter {

	public interface Visitor {
		void visit(String key, String value);
	}

	/**
	 * LinkedHashMap, so forEach reports entries in the order they were first put; null values are
	 * allowed.
	 */
	private final Map<String, String> entries = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		entries.put(key, value);
	}

	@Override
	public void putString(String key, String value) {
		put(key, value);
	}

	@Override
	public void putStringArray(String key, String[] values) {
		// {"a","b"} becomes the text ["a","b"], which serialize writes as a quoted JSON string,
		// not as a nested array. A null array stores a null entry.
		put(key, values == null ? null : new JSONArray(Arrays.asList(values)).toString());
	}

	@Override
	public String build() {
		return serialize();
	}

	public void forEach(Visitor visitor) {
		for (Map.Entry<String, String> entry : entries.entrySet()) {
			visitor.visit(entry.getKey(), entry.getValue());
		}
	}

	public void clear() {
		entries.clear();
	}

	public String serialize() {
		JSONObject json = new JSONObject();
		try {
			for (Map.Entry<String, String> entry : entries.entrySet()) {
				// A null value becomes JSON null so the key survives; deserialize turns it back
				// into null.
				json.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
			}
		} catch (JSONException e) {
			// Rethrown unchecked so that build and serialize need no throws clause.
			throw new IllegalStateException(e);
		}
		return json.toString();
	}

	/**
	 * Replaces the entries; null or unreadable text leaves none.
	 */
	public void deserialize(String serialized) {
		clear();
		if (serialized == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject(serialized);
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				put(key, json.isNull(key) ? null : json.getString(key));
			}
		} catch (JSONException e) {
			// Drops any entries read before the failure, so bad text never leaves a partial set.
			clear();
		}
	}

	public String getKeyPrefix() {
		return "android_wear_wface_extra_prop_";
	}

	@Override
	public String toString() {
		return "ExtraSettings " + entries;
	}
}
