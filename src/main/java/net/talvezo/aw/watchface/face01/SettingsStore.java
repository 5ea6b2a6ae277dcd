/*
 * Stores a WatchFaceExchange in the default SharedPreferences and rebuilds one from them.
 * saveExchange writes screen lifetime, brightness and face type under keys read from resources,
 * committing each one, and hands the extras to ExtraValueWriter. loadExchange reads the same keys
 * with resource defaults and takes the face-type names and values from the config. It copies
 * extras only for options that the config declares and that preferences hold. The config comes
 * from defaults, an ExchangeSettings built with null arguments.
 */
package net.talvezo.aw.watchface.face01;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.List;

import net.talvezo.aw.intent_conn.pref.ExtraPreferenceBuilder;
import net.talvezo.aw.intent_conn.extra.ExtraSettings;
import net.talvezo.aw.watchface.ma15.R;
import net.talvezo.aw.watchface.exchange.WatchFaceExchange;

public class SettingsStore
{
    final SharedPreferences preferences;
    private final ExchangeSettings defaults;
    private final ResourceReader resources;

    private static final String TAG = SettingsStore.class.getSimpleName();

    public SettingsStore(Context context)
    {
        defaults = new ExchangeSettings(null, null, null, null);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        resources = new ResourceReader(context);
    }

    /**
     * Joins with commas and no escaping, for example {"a","b"} becomes "a,b"; null or empty input
     * gives "". An entry that holds a comma cannot be told apart from the separator.
     */
    private String join(String[] in)
    {
        String ret = "";

        if (in == null || in.length == 0)
        {
            return ret;
        }

        StringBuilder sb = new StringBuilder();
        for (String s : in)
        {
            sb.append(s).append(",");
        }

        if (sb.length() > 0)
        {
            // Drops the trailing comma that the loop leaves.
            sb.deleteCharAt(sb.length() - 1);
        }

        ret = sb.toString();

        return ret;
    }

    public ExchangeSettings getDefaults()
    {
        return defaults;
    }

    public void saveExchange(WatchFaceExchange save)
    {
        SharedPreferences.Editor editor = preferences.edit();

        // screenLifeTimeSeconds is kept under the always-on key, and loadExchange reads it back
        // from the same key.
        editor.putInt(
            resources.getString(R.string.pref_watchfaces_enable_always_on_key),
            save.screenLifeTimeSeconds);
        // commit writes synchronously, so each value is stored before the next edit starts.
        editor.commit();

        editor = preferences.edit();

        editor.putInt(
            resources.getString(R.string.preference_wear_watch_face_brightness_key),
            save.brightness);
        editor.commit();

        editor = preferences.edit();

        editor.putString(
            resources.getString(R.string.preference_wear_open_watchface_selection_key),
            save.faceType);

        editor.commit();

        ExtraSettings extra = save.extra;

        WatchFaceSettings faceSettings = defaults.getFaceSettings();

        // Each extra entry goes to ExtraValueWriter together with the config and the whole extra
        // settings.
        extra.forEach(new ExtraValueWriter(this, faceSettings, extra));
    }

    public WatchFaceExchange loadExchange()
    {
        WatchFaceExchange ret = new WatchFaceExchange();

        ret.screenLifeTimeSeconds = preferences.getInt(
            resources.getString(R.string.pref_watchfaces_enable_always_on_key),
            resources.getInteger(R.integer.pref_watchfaces_enable_always_on_default_value));

        ret.brightness = preferences.getInt(
            resources.getString(R.string.preference_wear_watch_face_brightness_key),
            resources.getInteger(R.integer.preference_wear_watch_face_brightness_default_value));

        // When nothing is saved, the face type is the config's default value.
        ret.faceType = preferences.getString(
            resources.getString(R.string.preference_wear_open_watchface_selection_key),
            defaults.getDefaultValue());

        ret.faceTypeEntryNames = join(defaults.getEntryLabels());
        ret.faceTypeEntryValues = join(defaults.getEntryValues());


        WatchFaceSettings faceSettings = defaults.getFaceSettings();

        List<ExtraPreferenceBuilder> extraOptions = faceSettings.getOptions();

        ExtraSettings extra = ret.extra;
        // Emptied so that ret.extra holds only the entries read below.
        extra.clear();

        for (ExtraPreferenceBuilder option : extraOptions)
        {
            String key = option.getKey();

            // For example, option key "time_format" gives entry "time_format_value", looked up in
            // preferences behind the ExtraSettings key prefix.
            String pref_key_value = key + "_value";
            String pref_final_key = extra.getKeyPrefix() + pref_key_value;

            String stored_value_str = preferences.getString(pref_final_key, null);
            // Options that were never saved are left out, not filled with their builder defaults.
            if (stored_value_str != null)
            {
                extra.put(pref_key_value, stored_value_str);
            }
        }

        return ret;
    }
}
