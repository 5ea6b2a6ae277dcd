/*
 * Collects the settings of one extra preference through chained setters and writes them as flat
 * entries into a PreferenceWriter. Fields never set are passed to the writer as null.
 */
package net.talvezo.aw.intent_conn.pref;

import java.util.Arrays;

public class ExtraPreferenceBuilder {
	private String key;
	private String title;
	private String summary;
	private String defaultValue;
	private String[] values;
	private String[] dispNames;
	private String prefix;

	public ExtraPreferenceBuilder(String key) {
		// Entries are namespaced by key: for key "font" the title goes under "font___title" and
		// the values array under "font___values", so several preferences can share one writer.
		this.prefix = key + "___";
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	/**
	 * Writes all six entries, including the key itself under prefix plus "key", then returns
	 * whatever the writer's build produces.
	 */
	public String apply(PreferenceWriter builder) {
		builder.putString(prefix + "key", key);
		builder.putString(prefix + "title", title);
		builder.putString(prefix + "summary", summary);
		builder.putString(prefix + "defaultValue", defaultValue);
		builder.putStringArray(prefix + "values", values);
		builder.putStringArray(prefix + "dispNames", dispNames);
		return builder.build();

	}


	public ExtraPreferenceBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public ExtraPreferenceBuilder setValues(String[] values) {
		this.values = values;
		return this;
	}


	public ExtraPreferenceBuilder setSummary(String summary) {
		this.summary = summary;
		return this;
	}


	public ExtraPreferenceBuilder setDispNames(String[] dispNames) {
		this.dispNames = dispNames;
		return this;
	}

	public ExtraPreferenceBuilder setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
		return this;
	}

	@Override
	public String toString() {
		return "ExtraPreference [key=" + key + ", title=" + title
				+ ", summary=" + summary + ", defaultValue=" + defaultValue
				+ ", values=" + Arrays.toString(values) + ", dispNames="
				+ Arrays.toString(dispNames) + "]";
	}
}
