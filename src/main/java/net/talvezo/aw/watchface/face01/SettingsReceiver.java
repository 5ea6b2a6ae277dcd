/*
 * A receiver that reloads the exchange settings into the activity on every broadcast it gets.
 */
package net.talvezo.aw.watchface.face01;

import android.content.Context;
import android.content.Intent;

/**
 * Reloads the stored settings and applies what changed against the settings applied before.
 */
class SettingsReceiver extends Receiver
{
    SettingsReceiver(AwWatchFaceActivity activity)
    {
        super(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        activity.settings = activity.settingsStore.loadExchange();
        // appliedSettings is replaced only after this call, so during it appliedSettings still
        // holds the previous settings to compare against.
        activity.onSettingsChanged(false);
        activity.appliedSettings = activity.settings;
    }
}
