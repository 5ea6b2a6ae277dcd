/*
 * A Runnable that lets the screen sleep again by clearing the keep-screen-on window flag.
 */
package net.talvezo.aw.watchface.face01;

import android.view.WindowManager;

/**
 * Runs when the screen life time is over: the screen may turn off again.
 */
class ScreenTimeoutTask implements Runnable
{
    private final AwWatchFaceActivity activity;

    ScreenTimeoutTask(AwWatchFaceActivity activity, int screenLifeTimeSeconds)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Setting pendingClear to null tells the activity that no timeout is queued any more.
        activity.pendingClear = null;
    }
}
