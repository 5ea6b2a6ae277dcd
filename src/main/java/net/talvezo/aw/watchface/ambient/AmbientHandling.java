/*
 * One choice only: ambient state follows the activity's pause and resume.
 */
package net.talvezo.aw.watchface.ambient;

/**
 * How the face learns that it enters or leaves ambient mode.
 */
public enum AmbientHandling
{
    AMBIENT_HANDLE_BY_ON_PAUSE_RESUME
}
