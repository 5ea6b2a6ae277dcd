/*
 * An activity base that owns one face. onCreate shows the layout. onPostCreate sizes the face from
 * the display, builds it and calls onSettingsChanged(true). Resume and pause start and stop the
 * face around its ambient changes. Subclasses supply the face through createWatchFace and react to
 * settings through onSettingsChanged. The face is null before onPostCreate.
 */
package net.talvezo.aw.watchface.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import net.talvezo.aw.watchface.ambient.AmbientSettings;
import net.talvezo.aw.watchface.ambient.AmbientWatchFace;
import net.talvezo.aw.watchface.ambient.ScreenShape;
import net.talvezo.aw.watchface.ma15.R;

/**
 * Shows a face in an image view the size of the display. The face runs while the activity is
 * resumed; a pause takes it to ambient mode.
 */
public abstract class WatchFaceActivityBase extends Activity {

    private View contentView;
    private AmbientWatchFace watchFace;

    public abstract AmbientWatchFace createWatchFace(Context context, View view,
            Handler handler, AmbientSettings settings);

    public abstract void onSettingsChanged(boolean firstTime);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent so it becomes the window content as it is; the same view is
        // later handed to the face.
        contentView = getLayoutInflater().inflate(R.layout.watch_face, null);
        setContentView(contentView);
    }

    /**
     * Runs after the subclass's onCreate, so its settings are loaded when the face is made.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ScreenShape shape = getResources().getConfiguration().isScreenRound()
                ? ScreenShape.ROUND : ScreenShape.RECT;
        // The Handler is created here on the main thread, so work posted to it runs on the UI
        // thread.
        watchFace = createWatchFace(this, contentView, new Handler(), new AmbientSettings(
                shape, metrics.widthPixels, metrics.heightPixels, R.id.watch_face_image));
        // Called only after the face exists, so the subclass can apply settings to it. firstTime
        // is true only on this path; SettingsReceiver passes false.
        onSettingsChanged(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause mirror each other: start and then exit ambient here, enter ambient and
        // then stop in onPause.
        watchFace.start();
        watchFace.onExitAmbient();
    }

    @Override
    protected void onPause() {
        super.onPause();
        watchFace.onEnterAmbient();
        watchFace.stop();
    }

    public AmbientWatchFace getWatchFace() {
        return watchFace;
    }

    public Context getContext() {
        // Returns the activity itself, for code that needs a Context.
        return this;
    }
}
