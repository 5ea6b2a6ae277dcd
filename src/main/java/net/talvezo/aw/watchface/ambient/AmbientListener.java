/*
 * Ties the callback to one face, which is held in a package-visible final field.
 */
package net.talvezo.aw.watchface.ambient;

class AmbientListener implements AmbientCallback
{
    final AmbientWatchFace face;

    AmbientListener(AmbientWatchFace face)
    {
        this.face = face;
    }
}
