package net.talvezo.aw.watchface.ambient;

/**
 * Told of ambient changes; the face handles them itself on pause and resume.
 */
interface AmbientCallback
{
}
