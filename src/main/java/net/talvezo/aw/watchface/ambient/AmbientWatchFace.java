/*
 * Keeps a watch face in step with the screen's lifecycle. start sets the screen size, posts a
 * refresh and registers timeReceiver for time, timezone, battery and keep-alive broadcasts. Then,
 * as the subclass predicates ask, it takes a dim wake lock, runs the first tick and sets a
 * repeating wake-up alarm. stop undoes the receiver, wake lock and alarm by asking the same
 * predicates, so they must give the same answers at both times. getAmbientMode folds ambientMode,
 * set by onEnterAmbient and onExitAmbient, and dimmed, set from outside, into one mode, and every
 * redraw goes through refresh, which posts to the supplied handler.
 */
package net.talvezo.aw.watchface.ambient;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;

import java.util.ArrayList;

/**
 * Implementation that provides the basics to support ambient mode.
 */
public abstract class AmbientWatchFace
{
    private static final String TAG = AmbientWatchFace.class.getSimpleName();

    /**
     * isGearLive matches this list exactly and case-sensitively against Build.MODEL; a listed
     * model gets the monochrome dimmed mode and any other model gets the grayscale one.
     */
    private static final ArrayList<String> ambientDeviceModels;

    static
    {
        ambientDeviceModels = new ArrayList<String>();
        ambientDeviceModels.add("Gear Live");
    }

    private static final IntentFilter timeEventFilter;

    static
    {
        timeEventFilter = new IntentFilter();
        timeEventFilter.addAction(Intent.ACTION_TIME_TICK);
        timeEventFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        timeEventFilter.addAction(Intent.ACTION_TIME_CHANGED);
        // Same action string that createKeepAliveIntent broadcasts, so each alarm firing is
        // delivered to timeReceiver.
        timeEventFilter.addAction("net.talvezo.aw.watch_face.ACTION_WEAR_KEEP_ALIVE_MESSAGE");

        timeEventFilter.addAction("com.google.android.clockwork.home.action.BACKGROUND_ACTION");
        // This is a sticky broadcast, so registering for it hands the receiver the last battery
        // intent straight away.
        timeEventFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        timeEventFilter.addAction("MOBILE_SIDE_BATTERY_UPDATED_ACTION");
    }

    /**
     * Static, so one value is shared by every instance.
     */
    public static long tickIntervalMillis = 1000;

    boolean resumed = false;

    /**
     * Fixed at pause/resume handling, so the checks in onEnterAmbient and onExitAmbient always
     * pass and always update ambientMode.
     */
    final AmbientHandling ambientHandling = AmbientHandling.AMBIENT_HANDLE_BY_ON_PAUSE_RESUME;

    /**
     * Like timeReceiver and tickRunnable, this is built with this during field initialization,
     * before the constructor body has set context, view and handler.
     */
    AmbientCallback ambientCallback = new AmbientListener(this);

    public boolean enabled = false;

    public final BroadcastReceiver timeReceiver = new TimeTickReceiver(this);

    private boolean ambientMode;
    private boolean dimmed = false;

    Handler handler;
    final Runnable tickRunnable = new TickRunnable(this);

    /**
     * Null for an instance built without a context; such an instance cannot run start, because the
     * receiver registration and the alarm both need the context.
     */
    private final AlarmManager alarmManager;
    private PowerManager.WakeLock wakeLock;

    private View view;

    private Context context;

    private final AmbientSettings settings;

    public AmbientWatchFace(Context context, View view, Handler handler,
        AmbientSettings settings)
    {
        this.view = view;
        this.context = context;
        this.handler = handler;
        this.settings = settings;

        if (context != null)
        {
            alarmManager = (AlarmManager) context.getSystemService(
                Context.ALARM_SERVICE);
        }
        else
        {
            alarmManager = null;
        }

    }

    private void registerTimeReceiver()
    {
        getContext().registerReceiver(timeReceiver, timeEventFilter);
    }

    private void unregisterTimeReceiver()
    {
        getContext().unregisterReceiver(timeReceiver);
    }

    private void setAmbientMode(boolean ambientMode)
    {
        this.ambientMode = ambientMode;
    }

    /**
     * Either flag selects a dimmed mode. For example, ambientMode false with dimmed true still
     * returns a dimmed mode while the face is interactive.
     */
    AmbientMode getAmbientMode()
    {
        if (ambientMode || dimmed)
        {
            if (isGearLive())
            {
                return AmbientMode.AMBIENT_DIMMED_MODE_MONO;
            }
            else
            {
                return AmbientMode.AMBIENT_DIMMED_MODE_GRAYSCALE;
            }
        }
        else
        {
            return AmbientMode.NORMAL_MODE;
        }
    }

    /**
     * Request code 0 with the same action gives an equivalent PendingIntent on every call, so the
     * one built in stop matches the one scheduled in start and cancel removes it.
     */
    private PendingIntent createKeepAliveIntent()
    {
        return PendingIntent.getBroadcast(getContext(), 0, new Intent(
            "net.talvezo.aw.watch_face.ACTION_WEAR_KEEP_ALIVE_MESSAGE"), 0);
    }

    // Whether the current device model is one that dims to monochrome.
    public static boolean isGearLive()
    {
        return ambientDeviceModels.contains(Build.MODEL);
    }

    public View findViewById(int id)
    {
        return view.findViewById(id);
    }

    public abstract void setBrightness(int brightness, boolean invalidate);

    public abstract void setScreen(ScreenShape shape, int width,
        int height);

    public abstract void draw(AmbientMode mode);

    public void setDimmed(boolean dimmed)
    {
        this.dimmed = dimmed;
    }

    public abstract boolean shouldRunTick();

    public abstract boolean isAlarmNeeded();

    public abstract boolean isWakeLockNeeded();

    public AmbientSettings getSettings()
    {
        return settings;
    }

    public void refresh()
    {
        // Defers the work to the handler's thread; each call posts its own RefreshTask, so calls
        // made before it runs queue one task each.
        handler.post(new RefreshTask(this));
    }

    protected Context getContext()
    {
        return context;
    }

    public void start()
    {
        resumed = true;

        setScreen(settings.shape, settings.width, settings.height);
        refresh();
        registerTimeReceiver();

        if (isWakeLockNeeded())
        {
            acquireWakeLock();
        }

        if (shouldRunTick())
        {
            // The first tick runs directly on the calling thread rather than being posted.
            tickRunnable.run();
        }

        if (isAlarmNeeded())
        {
            // The first keep-alive fires 1 s from now and then repeats every 1000 ms until stop.
            // RTC_WAKEUP wakes the device for each one.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 1000L,
                1000L, createKeepAliveIntent());
        }
    }

    /**
     * Creates a new lock on each call and stores it in wakeLock, so each call must be paired with
     * releaseWakeLock. A freshly made lock is not held yet, so acquire always runs, and without a
     * timeout it keeps the screen dim-on until released.
     */
    public void acquireWakeLock()
    {
        PowerManager pow = (PowerManager) context.getSystemService(
            Context.POWER_SERVICE);
        wakeLock = pow.newWakeLock(
            PowerManager.SCREEN_DIM_WAKE_LOCK, "MyTag");

        if (!wakeLock.isHeld())
        {
            wakeLock.acquire();
        }
    }

    public void onEnterAmbient()
    {
        resumed = false;

        if (AmbientHandling.AMBIENT_HANDLE_BY_ON_PAUSE_RESUME == ambientHandling)
        {
            setAmbientMode(true);
        }

        refresh();
    }

    public void onExitAmbient()
    {
        resumed = true;

        if (AmbientHandling.AMBIENT_HANDLE_BY_ON_PAUSE_RESUME == ambientHandling)
        {
            setAmbientMode(false);
        }

        refresh();
    }

    public void stop()
    {
        resumed = false;

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so stop must follow a start.
        unregisterTimeReceiver();

        if (isWakeLockNeeded())
        {
            releaseWakeLock();
        }

        if (isAlarmNeeded())
        {
            alarmManager.cancel(createKeepAliveIntent());
        }
    }

    public void releaseWakeLock()
    {
        // Null until acquireWakeLock first runs, which lets release be called before any acquire.
        if (wakeLock != null)
        {
            if (wakeLock.isHeld())
            {
                wakeLock.release();
            }
        }
    }
}
