/*
 * A preference listener that refreshes the activity's face on every change, whatever the key.
 */
package net.talvezo.aw.watchface.face01;

import android.content.SharedPreferences;

/**
 * Redraws the face when a preference changes.
 */
class DimmedColorListener implements SharedPreferences.OnSharedPreferenceChangeListener
{
    private final AwWatchFaceActivity activity;

    DimmedColorListener(AwWatchFaceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key)
    {
        // getWatchFace returns null until onPostCreate, so this must not fire before the face
        // exists.
        activity.getWatchFace().refresh();
    }
}
