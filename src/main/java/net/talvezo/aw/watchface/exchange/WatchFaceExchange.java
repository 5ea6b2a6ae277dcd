/*
 * Mutable holder for one settings exchange; WatchFaceExchangeCodec copies each field to and from
 * an Intent extra, and SettingsStore copies them to and from preferences.
 */
package net.talvezo.aw.watchface.exchange;

import android.os.Build;

import net.talvezo.aw.intent_conn.extra.ExtraSettings;

public class WatchFaceExchange
{
    public String watchFaceCommand = "UNKNOWN_COMMAND";
    public String buildModel = Build.MODEL;
    public String packageName = null;

    public String faceTypeEntryNames;
    public String faceTypeEntryValues;

    /**
     * AwWatchFaceActivity reads -1 as keep the screen on, 0 as drop the keep-on flag, and a
     * positive value as the number of seconds until a scheduled clear.
     */
    public int screenLifeTimeSeconds = 0;
    public int brightness = 100;

    public int watchfaceNumber = 0;
    /**
     * "0" makes WatchFaceSettings.resolve use the default rect and round layouts.
     */
    public String faceType = "0";

    /**
     * Final, so the codec and the store fill it in place instead of replacing it.
     */
    public final ExtraSettings extra = new ExtraSettings();

    @Override
    public String toString()
    {
        return "WatchFaceExchange [watchFaceCommand=" + watchFaceCommand
                + ", buildModel=" + buildModel + ", packageName=" + packageName
                + ", faceTypeEntryNames=" + faceTypeEntryNames
                + ", faceTypeEntryValues=" + faceTypeEntryValues
                + ", screenLifeTimeSeconds=" + screenLifeTimeSeconds
                + ", brightness=" + brightness + ", watchfaceNumber="
                + watchfaceNumber + ", faceType=" + faceType + ", extra="
                + extra.toString() + "]";
    }

}
