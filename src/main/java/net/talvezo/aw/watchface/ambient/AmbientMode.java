/*
 * The face's drawing modes: normal, and two dimmed modes, mono or grayscale.
 */
package net.talvezo.aw.watchface.ambient;

public enum AmbientMode
{
    NORMAL_MODE, AMBIENT_DIMMED_MODE_MONO, AMBIENT_DIMMED_MODE_GRAYSCALE
}
