package net.talvezo.aw.watchface.face01;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import net.talvezo.aw.watchface.ambient.AmbientSettings;
import net.talvezo.aw.watchface.render.WatchFaceRenderer;
import app.watchface.WatchFaceMa06Config;
import net.talvezo.draw.face.layout.model.FaceLayout;

/**
 * A renderer whose layouts come from a fixed WatchFaceMa06Config. It is also built without a
 * context just to read that configuration.
 */
public class ExchangeSettings extends WatchFaceRenderer
{
    private final WatchFaceSettings settings2 = new WatchFaceMa06Config();

    public ExchangeSettings(Context context, View view, Handler handler,
        AmbientSettings settings)
    {
        super(context, view, handler, settings);
    }

    /**
     * Resolved from the current text on every call. Text "0" selects the default rect layout.
     */
    @Override
    public FaceLayout getRectLayout()
    {
        return settings2.resolve(getText()).rectLayout;
    }

    @Override
    public FaceLayout getRoundLayout()
    {
        return settings2.resolve(getText()).roundLayout;
    }

    public WatchFaceSettings getSettings2()
    {
        return settings2;
    }

    public String[] getEntryValues()
    {
        return settings2.getEntryValues();
    }

    public String[] getEntryLabels()
    {
        return settings2.getEntryLabels();
    }

    public String getDefaultValue()
    {
        return settings2.getDefaultValue();
    }
}
