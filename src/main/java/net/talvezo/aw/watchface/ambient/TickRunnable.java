/*
 * A tick that posts itself again on the face's handler.
 */
package net.talvezo.aw.watchface.ambient;

/**
 * Redraws the face every tickIntervalMillis while it is resumed. A run replaces a tick already
 * queued, so only one chain of ticks goes on.
 */
class TickRunnable implements Runnable
{
    private final AmbientWatchFace face;

    TickRunnable(AmbientWatchFace face)
    {
        this.face = face;
    }

    @Override
    public void run()
    {
        // Cancels any queued copy of this runnable, so an early run resets the period instead of
        // starting a second chain.
        face.handler.removeCallbacks(this);
        // Once the face is paused, a run neither draws nor posts again, which ends the chain until
        // something posts it anew.
        if (face.resumed)
        {
            face.refresh();
            face.handler.postDelayed(this, AmbientWatchFace.tickIntervalMillis);
        }
    }
}
