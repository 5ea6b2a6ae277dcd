/*
 * Makes images for a person to look at rather than checking anything: it has no assertions and
 * passes as long as the face starts and its image view holds a bitmap.
 */
package net.talvezo.aw.watchface.face01;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import net.talvezo.aw.watchface.ma15.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the face on a 320x320 round screen, runs its clock for two seconds and writes what it
 * shows to target/watchface.png, then pauses it and writes target/watchface-ambient.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h320dp-round-mdpi")
public class FaceLauncher {

    @Test
    public void start() throws Exception {
        ActivityController<AwWatchFaceActivity> face = Robolectric.buildActivity(AwWatchFaceActivity.class).setup();
        // Advances the paused main looper's clock by two seconds, running the ticks scheduled in
        // that time before the first picture is taken.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        write(face.get(), "target/watchface.png");
        face.pause();
        // Lets the redraw after pause run before the second write.
        ShadowLooper.idleMainLooper();
        write(face.get(), "target/watchface-ambient.png");
    }

    /**
     * Expects the view to hold a BitmapDrawable, or ClassCastException follows. The relative path
     * resolves from the working directory, and a missing target folder makes FileOutputStream
     * throw FileNotFoundException. PNG is lossless, so the quality of 100 is ignored.
     */
    private static void write(AwWatchFaceActivity activity, String path) throws Exception {
        ImageView image = activity.findViewById(R.id.watch_face_image);
        try (FileOutputStream out = new FileOutputStream(path)) {
            ((BitmapDrawable) image.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
