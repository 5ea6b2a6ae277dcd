/*
 * A broadcast receiver that ignores the intent's action and extras and only asks the face to
 * refresh.
 */
package net.talvezo.aw.watchface.ambient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Every time, battery or keep-alive event redraws the face.
 */
class TimeTickReceiver extends BroadcastReceiver
{
    private final AmbientWatchFace face;

    TimeTickReceiver(AmbientWatchFace face)
    {
        this.face = face;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Every intent the receiver is registered for gets this same handling.
        face.refresh();
    }
}
