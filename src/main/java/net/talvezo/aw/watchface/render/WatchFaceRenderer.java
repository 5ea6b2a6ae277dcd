/*
 * Subclasses supply one layout per screen shape; rebuildDrawables picks the layout for the current
 * shape, creates its provider class by reflection, sizes it and hands the resulting drawables to a
 * single LayerDrawer. draw then renders that drawer into the settings' image view at the stored
 * size, in color or grayscale. setScreen must be called before anything is built, and the tick,
 * alarm and wake-lock flags all come from the chosen layout.
 */
package net.talvezo.aw.watchface.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import net.talvezo.aw.watchface.ambient.AmbientMode;
import net.talvezo.aw.watchface.ambient.AmbientSettings;
import net.talvezo.aw.watchface.ambient.AmbientWatchFace;
import net.talvezo.aw.watchface.ambient.ScreenShape;
import net.talvezo.drawing.color.ColorMode;
import net.talvezo.drawing.layer.base.DrawableProvider;
import net.talvezo.drawing.layer.base.LayerDrawer;
import net.talvezo.drawing.layer.base.config.DrawableConfig;

/**
 * Renders drawable layers into an image view. The layer set is chosen by screen shape and rebuilt
 * whenever the shape, size or face type changes.
 */
public abstract class WatchFaceRenderer extends AmbientWatchFace {

    /**
     * Brightness and color filter are set directly on this drawer, and rebuildDrawables only
     * replaces its drawable list.
     */
    private final LayerDrawer drawer = new LayerDrawer(getContext());

    private int width;
    private int height;
    private ScreenShape shape;
	private String faceType;
	/**
	 * Stays null until a RECT or ROUND shape yields a non-null layout; any other shape leaves the
	 * previous value in place. It gates draw and the three flags.
	 */
	private DrawableConfig shapeConfig;

	public WatchFaceRenderer(Context context, View contentView, Handler handler, AmbientSettings settings) {
        super(context, contentView, handler, settings);
    }

	/**
	 * Returning null from either getter means nothing is built or drawn for that shape.
	 */
	public abstract DrawableConfig getRectLayout();
	
	public abstract DrawableConfig getRoundLayout();
	
    @Override
    public void setBrightness(int brightness, boolean invalidate) {
        drawer.setBrightness(brightness);
        if (invalidate) {
            refresh();
        }
    }

	/**
	 * rebuildDrawables queries the layout getters again after this is stored, so they can read the
	 * new value through getFaceType.
	 */
	public void setFaceType(String faceType) {
		this.faceType = faceType;
		rebuildDrawables();
	}

    @Override
    public void setScreen(ScreenShape shape, int width, int height) {
        // Dimensions are stored before the rebuild because the provider is sized from them.
        this.width = width;
        this.height = height;
        this.shape = shape;
		rebuildDrawables();
    }

    @Override
    public void draw(AmbientMode mode) {
        // Nothing is drawn until setScreen has reported a RECT or ROUND shape with a non-null
        // config.
        if (shapeConfig != null) {
            ImageView imageView = (ImageView) findViewById(getSettings().imageViewId);
            // Ambient modes other than NORMAL_MODE render in grayscale; width and height are the
            // last values given to setScreen.
            Bitmap bitmap = drawer.render(toColorMode(mode), width, height);
            imageView.setImageBitmap(bitmap);
        }
    }

    private ColorMode toColorMode(AmbientMode mode) {
        return AmbientMode.NORMAL_MODE == mode ? ColorMode.COLOR : ColorMode.GRAY_SCALE_MODE;
    }

    public void setColorFilter(int color, boolean invalidate) {
        drawer.setColorFilter(color);
        if (invalidate) {
            refresh();
        }
    }

	public String getFaceType() {
		return faceType;
	}

	/**
	 * Each call creates a fresh provider from the layout's class, which must implement
	 * DrawableProvider and have an accessible no-argument constructor.
	 */
	public void rebuildDrawables() {
		
		// Before the first setScreen the shape is unknown, so nothing is built.
		if (shape != null) {
			try {
				// the drawable config depends on the screen shape
				switch (shape) {
				case RECT:
					shapeConfig = getRectLayout();
					break;
				case ROUND:
					shapeConfig = getRoundLayout();
					break;
				default:
					break;
				}

		            if (shapeConfig != null) {

	                    // The provider gets the screen size, the isGearLive flag and the context
	                    // before its drawables are requested.
	                    DrawableProvider drawableInstance = (DrawableProvider) shapeConfig.providerClass.newInstance();
	                    drawableInstance.setDimensions(width, height, isGearLive());
	                    drawableInstance.setContext(getContext());
	                    List drawables = drawableInstance.getDrawables();
	                    drawer.setDrawables(drawables);
		            }
		            
	
			}


	            
 			catch (InstantiationException ex) {

 				// Reflection failures are rethrown unchecked, so setFaceType and setScreen declare no
 				// checked exceptions.
 				throw new RuntimeException(ex);
 			} catch (IllegalAccessException ex) {

 				throw new RuntimeException(ex);
 			}
			
		}
	}

    /**
     * This flag and the other two report false until a layout has been chosen.
     */
    @Override
    public boolean shouldRunTick() {
        return shapeConfig == null ? false : shapeConfig.runsTick;
    }

    @Override
    public boolean isAlarmNeeded() {
        return shapeConfig == null ? false : shapeConfig.needsAlarm;
    }

    @Override
    public boolean isWakeLockNeeded() {
        return shapeConfig == null ? false : shapeConfig.needsWakeLock;
    }

}
