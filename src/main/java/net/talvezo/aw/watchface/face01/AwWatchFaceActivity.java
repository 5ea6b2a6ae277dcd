/*
 * Keeps the renderer and the window in line with stored settings. onCreate builds a SettingsStore,
 * turns on always-on and dimmed-color state from the face config, loads settings and listens for
 * the update broadcast that ExchangeReceiver sends after saving. onSettingsChanged compares
 * settings with appliedSettings and re-applies only the parts that differ, or all of them on
 * firstTime. applyColorSettings also runs on every resume. It pushes the draw-mode and
 * color-filter preferences into the renderer and sets FLAG_KEEP_SCREEN_ON from
 * screenLifeTimeSeconds, using a delayed ScreenTimeoutTask held in pendingClear and posted on
 * uiHandler.
 */
package net.talvezo.aw.watchface.face01;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import net.talvezo.aw.settings.update.SettingsUpdater;
import net.talvezo.aw.watchface.ambient.AmbientSettings;
import net.talvezo.aw.watchface.ambient.AmbientWatchFace;
import net.talvezo.aw.watchface.render.WatchFaceRenderer;
import net.talvezo.aw.watchface.impl.WatchFaceActivityBase;
import net.talvezo.aw.watchface.exchange.WatchFaceExchange;
import net.talvezo.aw.watchface.state.AlwaysOnState;
import net.talvezo.aw.watchface.state.DimmedColorState;

public class AwWatchFaceActivity extends WatchFaceActivityBase {

    private static final String TAG = AwWatchFaceActivity.class.getSimpleName();
    private final Handler uiHandler;
    WatchFaceExchange settings;
    SettingsStore settingsStore;
    WatchFaceExchange appliedSettings;

    private SettingsUpdater settingsUpdater;
    private final Receiver settingsReceiver;

    Runnable pendingClear;

    public AwWatchFaceActivity() {
        // Bound to the looper of the thread that constructs the activity, the main thread, so
        // ScreenTimeoutTask runs there.
        uiHandler = new Handler();
        appliedSettings = null;
        settingsReceiver = new SettingsReceiver(this);
        pendingClear = null;
    }

    /**
     * Keeps at most one pending clear: any earlier task is removed before the screen is held on
     * and the new task is posted. The delay uses int arithmetic, for example 30 s gives 30000 ms,
     * so the seconds must stay at or below 2147483.
     */
    private void scheduleWindowClear(int screenLifeTimeSeconds) {
        cancelPendingClear();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        pendingClear = new ScreenTimeoutTask(this, screenLifeTimeSeconds);

        uiHandler.postDelayed(pendingClear, screenLifeTimeSeconds * 1000);
    }

    /**
     * Reads only the config held by the store's defaults, not the loaded settings, so onCreate can
     * run it before loadExchange.
     */
    private void applyWatchFaceSettings() {
        WatchFaceSettings faceSettings = settingsStore.getDefaults().getFaceSettings();

        boolean alwaysOnMode = faceSettings.isWakeLockEnabled();
        boolean alwaysOn = faceSettings.isAlwaysOn();

        // Either the always-on flag or the wake-lock flag turns AlwaysOnState on.
        AlwaysOnState.getInstance().setEnabled(alwaysOn || alwaysOnMode);

        boolean colorDimmed = faceSettings.isDimmedColorRendered();
        DimmedColorState.getInstance().setEnabled(colorDimmed);

        if (alwaysOnMode || colorDimmed) {
            // Stops any earlier updater so that at most one is running before a new one is made.
            releaseSettingsUpdater();

            settingsUpdater = new SettingsUpdater(getContext());
            if (alwaysOnMode) {
                settingsUpdater.addListener(new AlwaysOnModeListener(this));
            }

            if (colorDimmed) {
                settingsUpdater.addListener(new DimmedColorListener(this));
            }

            settingsUpdater.start();
        }
    }

    private void releaseSettingsUpdater() {
        if (settingsUpdater == null) {
            return;
        }

        settingsUpdater.stop();
        settingsUpdater = null;
    }

    private void cancelPendingClear() {
        if (pendingClear == null) {
            return;
        }

        uiHandler.removeCallbacks(pendingClear);
        pendingClear = null;
    }

    @Override
    public AmbientWatchFace createWatchFace(Context context, View view,
            Handler handler, AmbientSettings ambientSettings) {
        ExchangeSettings exchangeSettings = new ExchangeSettings(context, view, handler,
                ambientSettings);
        // settings must be loaded before the watch face is created, since its faceType is read
        // here.
        exchangeSettings.setFaceType(settings.faceType);

        return exchangeSettings;
    }

    @Override
    public void onSettingsChanged(boolean firstTime) {
        // Each block re-applies one setting when it differs from appliedSettings. firstTime forces
        // face type, brightness and the screen-lifetime block, which runs applyColorSettings.
        AmbientWatchFace watchFace = getWatchFace();

        if ((!appliedSettings.faceType.equals(settings.faceType)) || firstTime) {
            // The cast holds because createWatchFace returns ExchangeSettings, which is a
            // WatchFaceRenderer.
            final WatchFaceRenderer renderer = (WatchFaceRenderer) watchFace;
            renderer.setFaceType(settings.faceType);
            renderer.refresh();
        }

        if ((appliedSettings.brightness != settings.brightness) || firstTime) {
            watchFace.setBrightness(settings.brightness, true);
        }

        // Extras are compared by their serialized strings, and this block is not forced on
        // firstTime.
        if (!appliedSettings.extra.serialize().equals(settings.extra.serialize())) {
            final WatchFaceRenderer renderer = (WatchFaceRenderer) watchFace;
            renderer.setFaceType(settings.faceType);

            applyColorSettings();

            renderer.refresh();

        }

        if ((appliedSettings.screenLifeTimeSeconds != settings.screenLifeTimeSeconds)
                || firstTime) {
            applyColorSettings();
        }
    }

    public void applyColorSettings() {
        // Both keys are an option key from WatchFaceSettings plus "_value", the shape
        // SettingsStore.loadExchange looks up behind the ExtraSettings key prefix; the fallbacks
        // are those options' defaults.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());

        WatchFaceRenderer watchFace = (WatchFaceRenderer) getWatchFace();
        if (watchFace != null) {
            String drawModePrefVal = sharedPref
                    .getString(
                            "android_wear_wface_extra_prop_always_draw_black_white_mode_value",
                            "DRAWING_COLORED_MODE");

            // A value other than these two names leaves the dimmed flag as it was.
            if ("DRAWING_COLORED_MODE".equals(drawModePrefVal)) {
                watchFace.setDimmed(false);
            } else if ("DRAWING_BLACK_WHITE_MODE".equals(drawModePrefVal)) {
                watchFace.setDimmed(true);
            }

            String drawColorFilterVal = sharedPref
                    .getString(
                            "android_wear_wface_extra_prop_color_filter_on_black_white_mode_value",
                            "COLOR_FILTER_MODE_NONE");

            // These names must match the values of colorFilterOnBlackWhite. An unknown name leaves
            // the color filter unchanged.
            if ("COLOR_FILTER_MODE_NONE".equals(drawColorFilterVal)) {
                watchFace.setColorFilter(-1, false);
            } else if ("COLOR_FILTER_MODE_COLOR_BLUE"
                    .equals(drawColorFilterVal)) {
                watchFace.setColorFilter(Color.BLUE, false);
            } else if ("COLOR_FILTER_MODE_COLOR_RED"
                    .equals(drawColorFilterVal)) {
                watchFace.setColorFilter(Color.RED, false);
            } else if ("COLOR_FILTER_MODE_COLOR_MAGENDA"
                    .equals(drawColorFilterVal)) {
                watchFace.setColorFilter(Color.MAGENTA, false);
            } else if ("COLOR_FILTER_MODE_COLOR_GREEN"
                    .equals(drawColorFilterVal)) {
                watchFace.setColorFilter(Color.GREEN, false);
            } else if ("COLOR_FILTER_MODE_COLOR_CYAN"
                    .equals(drawColorFilterVal)) {
                watchFace.setColorFilter(Color.CYAN, false);
            } else if ("COLOR_FILTER_MODE_COLOR_YELLOW"
                    .equals(drawColorFilterVal)) {
                watchFace.setColorFilter(Color.YELLOW, false);
            }
        }

        // Runs even when no watch face exists yet. For example, 15 sets the keep-on flag now and
        // posts ScreenTimeoutTask to run 15000 ms later; -1 holds the screen on with no timer; 0
        // hands the timeout back to the system.
        if (-1 == settings.screenLifeTimeSeconds) {
            cancelPendingClear();

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (0 == settings.screenLifeTimeSeconds) {
            cancelPendingClear();

            getWindow()
                    .clearFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            scheduleWindowClear(settings.screenLifeTimeSeconds);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the activity as a Context, which is usable from onCreate onward but not in the
        // constructor.
        settingsStore = new SettingsStore(this);

        applyWatchFaceSettings();

        settings = settingsStore.loadExchange();
        // Both fields now point to the same object, so onSettingsChanged sees a difference only
        // once settings is replaced by another object.
        appliedSettings = settings;

        // Registered last here and unregistered first in onDestroy.
        registerReceiver(settingsReceiver, new IntentFilter(
                "net.talvezo.aw.watchface.protocol.ACTION_UPDATE_SETTINGS"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(settingsReceiver);

        releaseSettingsUpdater();

        // Cancelled so the screen-clear task cannot run after the activity is destroyed.
        cancelPendingClear();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-reads the preferences on every resume and, for a positive lifetime, restarts the
        // screen-clear timer.
        applyColorSettings();
    }

}
