/*
 * A Runnable that draws the face once. It reads the mode when it runs, so a post made before a
 * mode change still draws the current mode.
 */
package net.talvezo.aw.watchface.ambient;

/**
 * Draws the face in the ambient mode of the moment.
 */
class RefreshTask implements Runnable
{
    private final AmbientWatchFace face;

    RefreshTask(AmbientWatchFace face)
    {
        this.face = face;
    }

    @Override
    public void run()
    {
        face.draw(face.getAmbientMode());
    }
}
