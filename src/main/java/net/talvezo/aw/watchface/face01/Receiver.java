/*
 * Base for receivers that read and change the package-visible state of the activity they were made
 * for.
 */
package net.talvezo.aw.watchface.face01;

import android.content.BroadcastReceiver;

/**
 * A receiver that acts on the running activity.
 */
abstract class Receiver extends BroadcastReceiver
{
    final AwWatchFaceActivity activity;

    Receiver(AwWatchFaceActivity activity)
    {
        this.activity = activity;
    }
}
