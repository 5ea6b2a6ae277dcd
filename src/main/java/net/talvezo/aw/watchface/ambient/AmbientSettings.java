package net.talvezo.aw.watchface.ambient;

/**
 * The screen that the face draws on, and the image view that shows it.
 */
public class AmbientSettings
{
    public final ScreenShape renderer;
    public final int width;
    public final int height;
    public final int imageViewId;

    public AmbientSettings(ScreenShape renderer, int width, int height, int imageViewId)
    {
        this.renderer = renderer;
        this.width = width;
        this.height = height;
        this.imageViewId = imageViewId;
    }
}
