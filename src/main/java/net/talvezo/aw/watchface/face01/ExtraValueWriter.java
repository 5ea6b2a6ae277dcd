/*
 * A visitor run over ExtraSettings entries. It copies into shared preferences only the entries
 * that match a configured option.
 */
package net.talvezo.aw.watchface.face01;

import java.util.List;

import net.talvezo.aw.intent_conn.extra.ExtraSettings;
import net.talvezo.aw.intent_conn.pref.ExtraPreferenceBuilder;

/**
 * Stores each extra entry named after an option's key plus "_value" under the extra key prefix,
 * where loadExchange and applyColorSettings read it back. Other entries are not stored.
 */
public class ExtraValueWriter implements ExtraSettings.Visitor
{
    private final SettingsStore store;
    private final WatchFaceSettings settings;
    private final ExtraSettings extra;

    public ExtraValueWriter(SettingsStore store, WatchFaceSettings settings,
        ExtraSettings extra)
    {
        this.store = store;
        this.settings = settings;
        this.extra = extra;
    }

    @Override
    public void visit(String key, String value)
    {
        List<ExtraPreferenceBuilder> options = settings.getOptions();
        for (ExtraPreferenceBuilder option : options)
        {
            // Example: option key theme accepts the entry theme_value and stores it as
            // android_wear_wface_extra_prop_theme_value.
            if ((option.getKey() + "_value").equals(key))
            {
                // commit writes synchronously once per matching option. A null value removes the
                // key, as SharedPreferences does for putString with null.
                store.preferences.edit()
                    .putString(extra.getKeyPrefix() + key, value).commit();
            }
        }
    }
}
