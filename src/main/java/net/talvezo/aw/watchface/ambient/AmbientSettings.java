/*
 * Immutable description of the screen, built once from the display metrics, with width and height
 * in pixels.
 */
package net.talvezo.aw.watchface.ambient;

/**
 * The screen that the face draws on, and the image view that shows it.
 */
public class AmbientSettings
{
    public final ScreenShape shape;
    public final int width;
    public final int height;
    /**
     * Resource id of the image view, such as R.id.watch_face_image.
     */
    public final int imageViewId;

    public AmbientSettings(ScreenShape shape, int width, int height, int imageViewId)
    {
        this.shape = shape;
        this.width = width;
        this.height = height;
        this.imageViewId = imageViewId;
    }
}
