/*
 * A preference listener that calls the activity's applyColorSettings on every change, whatever the
 * key.
 */
package net.talvezo.aw.watchface.face01;

import android.content.SharedPreferences;

/**
 * Re-applies the screen-on rules when a preference changes.
 */
class AlwaysOnModeListener implements SharedPreferences.OnSharedPreferenceChangeListener
{
    private final AwWatchFaceActivity activity;

    AlwaysOnModeListener(AwWatchFaceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key)
    {
        // The key is not checked, so every changed preference triggers this call.
        activity.applyColorSettings();
    }
}
