/*
 * Names the two screen shapes, rectangular and round, as enum constants.
 */
package net.talvezo.aw.watchface.ambient;

public enum ScreenShape
{
    RECT, ROUND
}
