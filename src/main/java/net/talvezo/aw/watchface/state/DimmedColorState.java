/*
 * A process-wide flag created eagerly. enabled starts false and can be changed through setEnabled
 * or directly through the public field.
 */
package net.talvezo.aw.watchface.state;

/**
 * Whether the face stays in colour when dimmed. One instance per process.
 */
public class DimmedColorState
{
    private static final DimmedColorState instance = new DimmedColorState();

    public boolean enabled = false;

    public static DimmedColorState getInstance()
    {
        return instance;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
