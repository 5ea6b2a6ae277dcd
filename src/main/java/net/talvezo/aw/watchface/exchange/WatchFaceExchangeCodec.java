/*
 * Packs a WatchFaceExchange into an Intent with the exchange action, one extra per field, with
 * extra serialized into a single "faceSettingExtra" string, and unpacks it again. The two
 * directions do not mirror exactly. packageName is taken from the sending context, not from the
 * value. On reading, absent string extras become null instead of the holder's defaults, while
 * absent ints fall back to 100 for brightness and 0 for the others.
 */
package net.talvezo.aw.watchface.exchange;

import android.content.Context;
import android.content.Intent;

public class WatchFaceExchangeCodec
{

    public Intent toIntent(Context context, WatchFaceExchange value)
    {
        Intent ret = new Intent();
        ret.setAction("net.talvezo.aw.watchface.protocol.ACTION_WATCH_FACE_EXCHANGE");

        String watchFaceCommand = value.watchFaceCommand;
        int brightness = value.brightness;
        String buildModel = value.buildModel;
        int screenLifeTimeSeconds = value.screenLifeTimeSeconds;
        int watchfaceNumber = value.watchfaceNumber;
        String faceType = value.faceType;
        String faceTypeEntryNames = value.faceTypeEntryNames;
        String faceTypeEntryValues = value.faceTypeEntryValues;

        ret.putExtra("watchFaceCommand",
            watchFaceCommand);
        // Taken from the sending context; value.packageName is not written.
        ret.putExtra("packageName",
            context.getPackageName());
        ret.putExtra("brightness", brightness);
        ret.putExtra("buildModel", buildModel);
        ret.putExtra("screenLifeTimeSeconds",
            screenLifeTimeSeconds);
        ret.putExtra("watchfaceNumber",
            watchfaceNumber);
        ret.putExtra("faceType", faceType);
        ret.putExtra("faceTypeEntryNames",
            faceTypeEntryNames);
        ret.putExtra("faceTypeEntryValues",
            faceTypeEntryValues);

        ret.putExtra("faceSettingExtra",
            value.extra.serialize());

        return ret;
    }

    /**
     * The action is not checked here, and missing strings, faceType included, come back null
     * rather than "UNKNOWN_COMMAND" or "0".
     */
    public WatchFaceExchange fromIntent(Intent in)
    {
        WatchFaceExchange ret = new WatchFaceExchange();

        ret.watchFaceCommand = in.getStringExtra(
            "watchFaceCommand");
        ret.packageName = in
            .getStringExtra("packageName");
        ret.brightness = in.getIntExtra("brightness",
            100);
        ret.buildModel = in.getStringExtra("buildModel");
        ret.screenLifeTimeSeconds = in.getIntExtra(
            "screenLifeTimeSeconds", 0);
        ret.watchfaceNumber = in.getIntExtra(
            "watchfaceNumber", 0);
        ret.faceType = in.getStringExtra("faceType");
        ret.faceTypeEntryNames = in.getStringExtra(
            "faceTypeEntryNames");
        ret.faceTypeEntryValues = in.getStringExtra(
            "faceTypeEntryValues");

        // Null when the sender left out the extra; it is passed to deserialize as it is.
        String serialized = in
            .getStringExtra("faceSettingExtra");
        ret.extra.deserialize(serialized);

        return ret;
    }
}
