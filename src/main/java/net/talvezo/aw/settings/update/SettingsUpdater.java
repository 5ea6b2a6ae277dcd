/*
 * Registers itself once with the default shared preferences and passes each change to every added
 * listener, in the order they were added. Listeners added after start still get later changes,
 * because the list is read on every change. A listener added twice is called twice.
 */
package net.talvezo.aw.settings.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each change of the default shared preferences to its listeners between start and stop.
 */
public class SettingsUpdater implements SharedPreferences.OnSharedPreferenceChangeListener
{
    private final SharedPreferences preferences;
    private final List<SharedPreferences.OnSharedPreferenceChangeListener> listeners =
        new ArrayList<SharedPreferences.OnSharedPreferenceChangeListener>();

    public SettingsUpdater(Context context)
    {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void addListener(SharedPreferences.OnSharedPreferenceChangeListener listener)
    {
        listeners.add(listener);
    }

    public void start()
    {
        // Android holds registered preference listeners weakly, so this updater must stay
        // referenced between start and stop or changes stop arriving.
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public void stop()
    {
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences changed, String key)
    {
        for (SharedPreferences.OnSharedPreferenceChangeListener listener : listeners)
        {
            listener.onSharedPreferenceChanged(changed, key);
        }
    }
}
