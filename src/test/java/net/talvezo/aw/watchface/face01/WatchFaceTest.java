/*
 * Runs the face activity on a 320x320 round mdpi screen, where one dp is one pixel, and checks it
 * by reading pixels of the bitmap in its image view. Settings go through SettingsStore: update
 * saves them, and once the face has started it also sends the update broadcast and idles the
 * looper so the face redraws. Settings saved before start are expected to be read when the face
 * starts. The other tests call the hand views, indicator sources, AnalogWatchFace and
 * ExchangeSettings directly, without an activity.
 */
package net.talvezo.aw.watchface.face01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.watchface.AnalogWatchFace;
import net.talvezo.aw.watchface.ambient.ScreenShape;
import net.talvezo.aw.watchface.exchange.WatchFaceExchange;
import net.talvezo.aw.watchface.ma15.R;
import net.talvezo.display.view.WatchFaceView;
import net.talvezo.display.view.config.HandConfig;
import net.talvezo.display.view.hand.BottomDialHandView;
import net.talvezo.display.view.hand.CenterPinView;
import net.talvezo.display.view.hand.HourHandView;
import net.talvezo.display.view.hand.LeftDialHandView;
import net.talvezo.display.view.hand.MinuteHandView;
import net.talvezo.display.view.hand.RightDialHandView;
import net.talvezo.display.view.hand.SecondHandView;
import net.talvezo.display.view.hand.TopDialHandView;
import net.talvezo.display.view.state.source.AlternateIndicatorSource;
import net.talvezo.display.view.state.source.DefaultIndicatorSource;
import net.talvezo.display.view.state.source.LeftIndicatorSource;
import net.talvezo.drawing.color.ColorMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h320dp-round-mdpi")
public class WatchFaceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SettingsStore store = new SettingsStore(app);
    /**
     * Null until start, which update uses to tell whether a broadcast is needed.
     */
    private ActivityController<AwWatchFaceActivity> face;

    /** The face image's colour, at the rim where no hand reaches. */
    private static final int FACE = 0xFF1E2A44;

    private void start() {
        face = Robolectric.buildActivity(AwWatchFaceActivity.class).setup();
        // Runs the work that setup posted, so the first frame is in the image view when start
        // returns.
        ShadowLooper.idleMainLooper();
    }

    private void update(int brightness, String faceType, int screenLifeTimeSeconds, String drawMode,
            String colorFilter) {
        WatchFaceExchange settings = new WatchFaceExchange();
        settings.brightness = brightness;
        settings.faceType = faceType;
        settings.screenLifeTimeSeconds = screenLifeTimeSeconds;
        settings.extra.put("always_draw_black_white_mode_value", drawMode);
        settings.extra.put("color_filter_on_black_white_mode_value", colorFilter);
        store.saveExchange(settings);
        // Before start only the save happens, and the tests then expect the face to read the saved
        // settings when it starts.
        if (face != null) {
            app.sendBroadcast(new Intent("net.talvezo.aw.watchface.protocol.ACTION_UPDATE_SETTINGS"));
            ShadowLooper.idleMainLooper();
        }
    }

    private Bitmap shown() {
        ImageView image = face.get().findViewById(R.id.watch_face_image);
        // Gives null when the view holds no drawable, as faceTypePicksTheLayout expects for an
        // unknown face type; any other drawable type throws ClassCastException.
        return image.getDrawable() == null ? null : ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private int rim() {
        // Top centre, 8 px below the edge, where FACE is expected unless the picture is dimmed,
        // gray or tinted.
        return shown().getPixel(160, 8);
    }

    private static boolean gray(int color) {
        // Compares only red, green and blue, so alpha is ignored.
        return Color.red(color) == Color.green(color) && Color.green(color) == Color.blue(color);
    }

    private boolean screenKeptOn() {
        return (face.get().getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private static Calendar time(int year, int month, int day, int hour, int minute, int second) {
        // month is zero-based like the Calendar constants, and the calendar uses the default time
        // zone.
        return new GregorianCalendar(year, month, day, hour, minute, second);
    }

    @Test
    public void faceShowsAndTicksEverySecond() {
        start();
        Bitmap first = shown();
        assertEquals(320, first.getWidth());
        assertEquals(FACE, rim());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Each tick is expected to hand over a new Bitmap object, as LayerDrawer.render makes one
        // per call, so assertNotSame shows that a redraw happened.
        assertNotSame(first, shown());

        face.pause();
        ShadowLooper.idleMainLooper();
        Bitmap paused = shown();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Three seconds with no new bitmap shows that ticking stops while paused.
        assertSame(paused, shown());
    }

    @Test
    public void handsAndIndicatorsAreDrawnAtTheTime() {
        AnalogWatchFace analog = new AnalogWatchFace();
        // Dimensions and context are set before getDrawables, and element 0 is expected to be the
        // WatchFaceView.
        analog.setDimensions(320, 320, false);
        analog.setContext(app);
        WatchFaceView view = (WatchFaceView) analog.getDrawables().get(0);
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        Bitmap mono = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        // Wednesday 18 March, 03:00:30: hour at three, minute just past twelve, second at six.
        Calendar time = time(2026, Calendar.MARCH, 18, 3, 0, 30);
        // Both modes use the same instant, so each pixel check compares the colour and gray images
        // of one pose.
        view.draw(new Canvas(bitmap), ColorMode.COLOR, time);
        view.draw(new Canvas(mono), ColorMode.GRAY_SCALE_MODE, time);

        // The short hour hand stops short of the rim; the long minute hand reaches further.
        assertEquals(0xFF4FC3F7, bitmap.getPixel(240, 160));
        // (240,160) is 80 px right of centre on the three o'clock line; at 110 px the face shows
        // again, so the hour hand's tip lies between the two.
        assertEquals(FACE, bitmap.getPixel(270, 160));
        // Thirty seconds past the hour puts the minute hand at 3 degrees; at 100 px above centre
        // that is about 100 × sin 3° ≈ 5 px to the right, hence x 165.
        assertEquals(0xFFF5F5F5, bitmap.getPixel(165, 60));
        // At 30 seconds the second hand points straight down, 120 px below centre; only its hue is
        // checked, not an exact colour.
        int second = bitmap.getPixel(160, 280);
        assertTrue(Integer.toHexString(second), Color.red(second) > 200 && Color.blue(second) < 100);
        // The centre is expected to show the pin's colour rather than any hand's.
        assertEquals(0xFFFFD54F, bitmap.getPixel(160, 160));
        // Both indicators show their first state: before noon, on a weekday.
        assertEquals(0xFF43A047, bitmap.getPixel(68, 245));
        int right = bitmap.getPixel(219, 245);
        assertTrue(Integer.toHexString(right), Color.green(right) > Color.red(right));
        // Gray drawing uses the mono images; the second hand has none and is left out.
        assertEquals(0xFFA0A0A0, mono.getPixel(240, 160));
        assertEquals(0xFFE0E0E0, mono.getPixel(165, 60));
        assertEquals(0xFF3A3A3A, mono.getPixel(160, 280));
    }

    @Test
    public void handAnglesAndIndicatorStatesFollowTheTime() {
        // An empty HandConfig and a null context are enough, since only getAngle is called.
        HandConfig none = new HandConfig();
        Calendar wednesday = time(2026, Calendar.MARCH, 18, 14, 30, 15);
        // 75 = (2 + 30/60) × 30: hour and minute count on a twelve-hour dial but the 15 seconds do
        // not, or the result would be 75.125.
        assertEquals(75f, new HourHandView(null, none).getAngle(wednesday), 0.001f);
        // 181.5 = (30 + 15/60) × 6, so the minute hand moves with the seconds.
        assertEquals(181.5f, new MinuteHandView(null, none).getAngle(wednesday), 0.001f);
        assertEquals(90f, new SecondHandView(null, none).getAngle(wednesday), 0.001f);
        // 217.5 = 14.5 × 15, the 24-hour time on a dial of fifteen degrees an hour.
        assertEquals(217.5f, new TopDialHandView(null, none).getAngle(wednesday), 0.001f);
        // Wednesday's DAY_OF_WEEK is 4, three steps from Sunday's 1 on a seven-step dial.
        assertEquals(3 * 360f / 7, new RightDialHandView(null, none).getAngle(wednesday), 0.001f);
        // 60 = 2 × 30: March is month index 2, with January at zero.
        assertEquals(60f, new BottomDialHandView(null, none).getAngle(wednesday), 0.001f);
        // The 18th is 17 steps from the 1st on a 31-step dial.
        assertEquals(17 * 360f / 31, new LeftDialHandView(null, none).getAngle(wednesday), 0.001f);
        assertEquals(0f, new CenterPinView(null, none).getAngle(wednesday), 0.001f);

        // 14:30 is after noon, so the left source gives the second id, while the Wednesday gives
        // the default source's first.
        assertEquals(2, new LeftIndicatorSource().selectState(wednesday, 1, 2));
        assertEquals(1, new DefaultIndicatorSource().selectState(wednesday, 1, 2));
        // 22 March is four days after the Wednesday above, so it is a Sunday.
        assertEquals(2, new DefaultIndicatorSource().selectState(time(2026, Calendar.MARCH, 22, 9, 0, 0), 1, 2));
        Calendar july = time(2026, Calendar.JULY, 1, 9, 0, 0);
        // setTimeZone keeps the instant that was built in the default zone, so the New York fields
        // read later depend on the machine's zone.
        july.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        assertEquals(2, new AlternateIndicatorSource().selectState(july, 1, 2));
        july.set(Calendar.MONTH, Calendar.JANUARY);
        // The same New York day and hour in January are expected to give the first id.
        assertEquals(1, new AlternateIndicatorSource().selectState(july, 1, 2));
        // The expected first id needs the New York hour to fall before noon, which depends on the
        // default zone noted above.
        assertEquals(1, new LeftIndicatorSource().selectState(july, 1, 2));
    }

    @Test
    public void pauseOrAmbientDrawsGrayAndResumeColour() {
        start();
        face.pause();
        ShadowLooper.idleMainLooper();
        // Pausing alone is expected to switch to gray, without any ambient call.
        assertTrue(gray(rim()));
        face.resume();
        ShadowLooper.idleMainLooper();
        assertEquals(FACE, rim());

        // The ambient callbacks are called directly on the running face and are expected to give
        // the same gray and colour as pause and resume.
        face.get().getWatchFace().onEnterAmbient();
        ShadowLooper.idleMainLooper();
        assertTrue(gray(rim()));
        face.get().getWatchFace().onExitAmbient();
        ShadowLooper.idleMainLooper();
        assertEquals(FACE, rim());
    }

    @Test
    public void brightnessDimsTheColours() {
        start();
        // Through LayerDrawer's scale, 40 multiplies each channel by 0.4, under the test's 0.5
        // bound; scaling all channels alike keeps blue above red if it was above in FACE.
        update(40, "0", 0, "DRAWING_COLORED_MODE", "COLOR_FILTER_MODE_NONE");
        int dimmed = rim();
        assertTrue(Color.blue(dimmed) < Color.blue(FACE) * 0.5);
        assertTrue(Color.blue(dimmed) > Color.red(dimmed));
    }

    @Test
    public void blackWhiteModeDrawsGrayTintedByTheFilter() {
        // The settings are saved before start, so this checks that they are read at startup.
        update(100, "0", 0, "DRAWING_BLACK_WHITE_MODE", "COLOR_FILTER_MODE_NONE");
        start();
        assertTrue(gray(rim()));

        // In LayerDrawer a pure red filter colour scales the gray by 1, 0 and 0, which gives the
        // nonzero red and zero green and blue checked here.
        update(100, "0", 0, "DRAWING_BLACK_WHITE_MODE", "COLOR_FILTER_MODE_COLOR_RED");
        int red = rim();
        assertTrue(Color.red(red) > 0);
        assertEquals(0, Color.green(red));
        assertEquals(0, Color.blue(red));
    }

    @Test
    public void screenLifeTimeKeepsTheScreenOnForItsSeconds() {
        // With 30 seconds, the keep-on flag is set from start and expected to clear exactly 30
        // seconds later, not at 29.
        update(100, "0", 30, "DRAWING_COLORED_MODE", "COLOR_FILTER_MODE_NONE");
        start();
        assertTrue(screenKeptOn());
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertTrue(screenKeptOn());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(screenKeptOn());

        // -1 is expected to keep the screen on with no time limit.
        update(100, "0", -1, "DRAWING_COLORED_MODE", "COLOR_FILTER_MODE_NONE");
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(screenKeptOn());

        // 0 is expected to clear the flag at once, within the update's own idle.
        update(100, "0", 0, "DRAWING_COLORED_MODE", "COLOR_FILTER_MODE_NONE");
        assertFalse(screenKeptOn());
    }

    @Test
    public void faceTypePicksTheLayout() {
        // An unknown face type "9" is expected to leave the image view empty rather than fail.
        update(100, "9", 0, "DRAWING_COLORED_MODE", "COLOR_FILTER_MODE_NONE");
        start();
        assertNull(shown());

        // Switching to type "1" afterwards is expected to draw the face without a restart.
        update(100, "1", 0, "DRAWING_COLORED_MODE", "COLOR_FILTER_MODE_NONE");
        assertEquals(FACE, rim());
    }

    @Test
    public void screenShapePicksRectOrRoundLayout() {
        // The anonymous subclass drops the round layout and leaves only the rect one.
        ExchangeSettings rectOnly = new ExchangeSettings(app, null, null, null) {
            @Override
            public net.talvezo.draw.face.layout.model.FaceLayout getRoundLayout() {
                return null;
            }
        };
        rectOnly.setFaceType("0");
        rectOnly.setScreen(ScreenShape.RECT, 320, 320);
        // With no round layout, a round screen is expected to give no tick rather than fall back
        // to the rect layout.
        assertTrue(rectOnly.shouldRunTick());
        rectOnly.setScreen(ScreenShape.ROUND, 320, 320);
        assertFalse(rectOnly.shouldRunTick());
    }
}
