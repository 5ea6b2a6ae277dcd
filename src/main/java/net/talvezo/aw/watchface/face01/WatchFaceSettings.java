/*
 * Describes the configurable parts of a face family. Static ExtraPreferenceBuilder fields define
 * each extra option with its key, title, summary and default, and most also give allowed values
 * paired with display names. Subclasses supply the face-type entries, the default keys and
 * findLayout, and resolve maps a face type to a rect layout and a round layout. SettingsStore and
 * ExchangeReceiver iterate options, returned by getOptions; both lists start empty, so a subclass
 * must fill them. The three flag methods default to false and drive always-on, wake-lock and
 * dimmed-color handling in AwWatchFaceActivity.
 */
package net.talvezo.aw.watchface.face01;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.aw.intent_conn.pref.ExtraPreferenceBuilder;
import net.talvezo.draw.face.layout.model.FaceLayout;

public abstract class WatchFaceSettings
{
    /**
     * These builders are public, static and non-final, so every subclass shares the same
     * instances. This one gives a default but no values or display names.
     */
    public static ExtraPreferenceBuilder digitsColorType = new ExtraPreferenceBuilder(
            "digits_color_type01").setTitle(
            "Digits Color(It's applied to the Non Black-and-White mode)")
            .setSummary("%s").setDefaultValue("DIGITS_COLOR_DEFAULT");

    /**
     * Values and display names pair by position, here "ENABLED" with "Enabled", so both arrays
     * must keep the same length and order.
     */
    public static ExtraPreferenceBuilder wearBatteryInfo = new ExtraPreferenceBuilder(
            "show_wear_side_battery_info").setTitle(
            "Show wear's battery info").setSummary("%s").setDefaultValue(
            "DISABLED").setValues(
            new String[]
            { "ENABLED", "DISABLED" }).setDispNames(
            new String[]
            { "Enabled", "Disabled" });

    /**
     * Same choices and default as wearBatteryInfo, under its own key.
     */
    public static ExtraPreferenceBuilder mobileBatteryInfo = new ExtraPreferenceBuilder(
            "show_mobile_side_battery_info").setTitle(
            "Show mobile's battery info").setSummary("%s").setDefaultValue(
            "DISABLED").setValues(
            new String[]
            { "ENABLED", "DISABLED" }).setDispNames(
            new String[]
            { "Enabled", "Disabled" });

    /**
     * The stored value is "FAHRENHEIT" or "CELSIUS"; the display names only label them.
     */
    public static ExtraPreferenceBuilder temperatureUnit = new ExtraPreferenceBuilder(
            "weather_temperature_unit").setTitle("Temperature Unit")
            .setSummary("%s").setDefaultValue("FAHRENHEIT")
            .setValues(
                    new String[]
                    { "FAHRENHEIT", "CELSIUS" }).setDispNames(
                    new String[]
                    { "\u00b0F (Fahrenheit)", "\u00b0C (Celsius)" });

     public static ExtraPreferenceBuilder pressureUnit = new ExtraPreferenceBuilder(
             "weather_pressure_unit").setTitle("Barometer Unit")
             .setSummary("%s").setDefaultValue("INCH_HG")
             .setValues(
                     new String[]
                     { "INCH_HG", "HPA" })
             .setDispNames(
                     new String[]
                     { "in.", "hPa" });
     
     /**
      * Three choices; the default "MPH" is the first entry.
      */
     public static ExtraPreferenceBuilder windSpeedUnit = new ExtraPreferenceBuilder(
            "weather_wind_speed_unit").setTitle("Wind Speed Unit")
            .setSummary("%s").setDefaultValue("MPH")
            .setValues(
                    new String[]
                    { "MPH", "MPS", "KMPH" }).setDispNames(new String[]
                    { "mph (miles per hour)", "m/s (meters per sec)",
                            "km/h (kilometers per hour)" });
            
    /**
     * Each value is matched by exact string in AwWatchFaceActivity.applyColorSettings, spelling
     * included. For example, "COLOR_FILTER_MODE_COLOR_RED" becomes Color.RED and
     * "COLOR_FILTER_MODE_COLOR_MAGENDA" becomes Color.MAGENTA.
     */
    public static ExtraPreferenceBuilder colorFilterOnBlackWhite = new ExtraPreferenceBuilder(
            "color_filter_on_black_white_mode").setTitle(
            "Color filter at the time of the Black-and-White mode").setSummary(
            "%s").setDefaultValue("COLOR_FILTER_MODE_NONE").setValues(
            new String[]
            { "COLOR_FILTER_MODE_NONE", "COLOR_FILTER_MODE_COLOR_BLUE",
                    "COLOR_FILTER_MODE_COLOR_RED",
                    "COLOR_FILTER_MODE_COLOR_MAGENDA",
                    "COLOR_FILTER_MODE_COLOR_GREEN",
                    "COLOR_FILTER_MODE_COLOR_CYAN",
                    "COLOR_FILTER_MODE_COLOR_YELLOW" }).setDispNames(
            new String[]
            { "Default", "Blue", "Red", "Magenta", "Green", "Cyan", "Yellow" });

    /**
     * applyColorSettings sets the renderer dimmed for "DRAWING_BLACK_WHITE_MODE" and clears it for
     * "DRAWING_COLORED_MODE", which is also its fallback.
     */
    public static ExtraPreferenceBuilder alwaysDrawBlackWhite = new ExtraPreferenceBuilder(
            "always_draw_black_white_mode").setTitle("Face drawing mode options")
            .setSummary("%s").setDefaultValue("DRAWING_COLORED_MODE").setValues(
            new String[]
            { "DRAWING_BLACK_WHITE_MODE", "DRAWING_COLORED_MODE" }).setDispNames(
            new String[]
            { "Draw always Black-and-White mode", "Default" });

    /**
     * Passed to the builder once during static initialization, so reassigning this field later
     * does not change alwaysDrawSpecificMode's default.
     */
    public static String alwaysDrawModeDefault = "ALWAYS_DRAWING_COLORED_MODE";

    public static ExtraPreferenceBuilder alwaysDrawSpecificMode = new ExtraPreferenceBuilder(
            "always_draw_specific_mode").setTitle(
            "Enable Drawing for Ambient-Mode").setSummary("%s").setDefaultValue(
            alwaysDrawModeDefault).setValues(
            new String[]
            { "ALWAYS_DRAWING_AUTOMATIC", "ALWAYS_DRAWING_COLORED_MODE" }).setDispNames(
            new String[]
            { "Enabled", "Disabled (Always draw as Color mode)" });

    public static ExtraPreferenceBuilder dateFormat = new ExtraPreferenceBuilder(
            "date_format_type01").setTitle("Date format").setSummary("%s")
            .setDefaultValue("mmdd")
            .setValues(
                    new String[]
                    { "ddmm", "mmdd" }).setDispNames(
                    new String[]
                    { "dd-mm", "mm-dd" });

    /**
     * The default is the middle entry, whose display name embeds a line-break tag in its text.
     */
    public static ExtraPreferenceBuilder timeFormat = new ExtraPreferenceBuilder(
            "time_format").setTitle("Time format").setSummary("%s")
            .setDefaultValue("12H_NO_ZERO_FRONT")
            .setValues(
                    new String[]
                    { "12H", "12H_NO_ZERO_FRONT", "24H" })
            .setDispNames(
                    new String[]
                    { "12Hours (ex. '08:35')",
                            "12Hours (ex. '8:35')<br>No zero in front of times",
                            "24Hours (ex. '20:35')" });

    /**
     * The default is the disabled value, the second entry.
     */
    public static ExtraPreferenceBuilder dimmedColorMode = new ExtraPreferenceBuilder(
            "stay_color_mode_drawing_when_dimmed").setTitle(
            "Render as Color mode when Black-and-White mode").setSummary("%s").setDefaultValue(
            "STAY_COLOR_MODE_IF_DIMMED_PREF_DISABLED").setValues(
            new String[]
            { "STAY_COLOR_MODE_IF_DIMMED_ENABLED",
                    "STAY_COLOR_MODE_IF_DIMMED_PREF_DISABLED" }).setDispNames(
            new String[]
            { "Enabled", "Disabled" });

    /**
     * Raw lists: callers loop over getOptions as ExtraPreferenceBuilder, so anything else put into
     * options fails there with ClassCastException.
     */
    public List extraOptions = new ArrayList();
    public List options = new ArrayList();

    /**
     * Called by resolve with either a face type or a default rect or round key.
     */
    public abstract FaceLayout findLayout(String key);

    /**
     * SettingsStore joins these with commas into faceTypeEntryValues.
     */
    public abstract String[] getEntryValues();

    /**
     * "0" looks up the default rect and round keys separately. Any other key is used for both
     * layouts, for example "3" resolves both to findLayout("3").
     */
    public FaceLayouts resolve(String key)
    {
        FaceLayouts ret = new FaceLayouts();

        if ("0".equals(key))
        {
            ret.rectLayout = findLayout(getDefaultRectKey());
            ret.roundLayout = findLayout(getDefaultRoundKey());
        }
        else
        {
            ret.rectLayout = findLayout(key);
            ret.roundLayout = findLayout(key);
        }

        return ret;
    }

    /**
     * Joined by SettingsStore into faceTypeEntryNames.
     */
    public abstract String[] getEntryLabels();

    /**
     * Face type that loadExchange uses when none has been saved.
     */
    public abstract String getDefaultValue();

    /**
     * Looked up by resolve when the face type is "0".
     */
    public abstract String getDefaultRectKey();

    public abstract String getDefaultRoundKey();

    /**
     * AwWatchFaceActivity turns AlwaysOnState on when this or isWakeLockEnabled is true.
     */
    public boolean isAlwaysOn()
    {
        return false;
    }

    /**
     * When true, AwWatchFaceActivity also starts a SettingsUpdater with an AlwaysOnModeListener.
     */
    public boolean isWakeLockEnabled()
    {
        return false;
    }

    /**
     * When true, AwWatchFaceActivity enables DimmedColorState and adds a DimmedColorListener to
     * its SettingsUpdater.
     */
    public boolean isDimmedColorRendered()
    {
        return false;
    }

    /**
     * Returns the list itself, so callers see the config's own options and can change them.
     */
    public List getOptions()
    {
        return options;
    }

    public List getExtraOptions()
    {
        return extraOptions;
    }

}
