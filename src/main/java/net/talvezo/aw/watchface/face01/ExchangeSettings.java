/*
 * Renderer for this face that takes its layouts and face-type lists from a WatchFaceMa06Config.
 * The layout getters pass the renderer's current face type through WatchFaceSettings.resolve, and
 * the entry getters forward to the config. SettingsStore and ExchangeReceiver also build it with
 * null arguments just to reach the config.
 */
package net.talvezo.aw.watchface.face01;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import net.talvezo.aw.watchface.ambient.AmbientSettings;
import net.talvezo.aw.watchface.render.WatchFaceRenderer;
import app.watchface.WatchFaceMa06Config;
import net.talvezo.draw.face.layout.model.FaceLayout;

public class ExchangeSettings extends WatchFaceRenderer
{
    /**
     * Each instance makes its own config object.
     */
    private final WatchFaceSettings faceSettings = new WatchFaceMa06Config();

    public ExchangeSettings(Context context, View view, Handler handler,
        AmbientSettings settings)
    {
        super(context, view, handler, settings);
    }

    /**
     * Resolved from the current face type on every call. Type "0" selects the default rect layout.
     */
    @Override
    public FaceLayout getRectLayout()
    {
        return faceSettings.resolve(getFaceType()).rectLayout;
    }

    @Override
    public FaceLayout getRoundLayout()
    {
        // Resolves again, apart from getRectLayout; each resolve builds a new FaceLayouts.
        return faceSettings.resolve(getFaceType()).roundLayout;
    }

    public WatchFaceSettings getFaceSettings()
    {
        return faceSettings;
    }

    public String[] getEntryValues()
    {
        return faceSettings.getEntryValues();
    }

    public String[] getEntryLabels()
    {
        return faceSettings.getEntryLabels();
    }

    public String getDefaultValue()
    {
        return faceSettings.getDefaultValue();
    }
}
