/*
 * A process-wide flag created eagerly. enabled starts false and can be changed through setEnabled
 * or through the public field.
 */
package net.talvezo.aw.watchface.state;

/**
 * Whether the face keeps the screen on. One instance per process.
 */
public class AlwaysOnState
{
    private static final AlwaysOnState instance = new AlwaysOnState();

    public boolean enabled = false;

    public static AlwaysOnState getInstance()
    {
        return instance;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
