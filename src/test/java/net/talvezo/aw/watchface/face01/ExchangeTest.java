/*
 * Drives the watch's exchange service from the phone side. Each test encodes a WatchFaceExchange
 * with WatchFaceExchangeCodec and sends it as a broadcast through a second IntentConnection. It
 * then checks what came back in received, what SettingsStore holds and which broadcasts the
 * application sent. connect runs before each test so the service exists before the phone connects,
 * and disconnect removes both so no live connection carries into the next test.
 */
package net.talvezo.aw.watchface.face01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.aw.intent_conn.IntentCallback;
import net.talvezo.aw.intent_conn.IntentConnection;
import net.talvezo.aw.intent_conn.IntentType;
import net.talvezo.aw.watchface.exchange.WatchFaceExchange;
import net.talvezo.aw.watchface.exchange.WatchFaceExchangeCodec;
import net.talvezo.codec.IntentCodec;
import net.talvezo.messaging.core.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The phone is played by a second IntentConnection in the same process; the watch side runs as
 * the manifest joins it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

    /**
     * The watch-side action the tests expect once an update has been stored; updateBroadcast looks
     * for it among all sent broadcasts.
     */
    private static final String UPDATE = "net.talvezo.aw.watchface.protocol.ACTION_UPDATE_SETTINGS";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the phone's callback, which also fails the test if anything arrives other than as
     * a BROADCAST.
     */
    private final List<Intent> received = new ArrayList<Intent>();
    private final IntentConnection phone = new IntentConnection(app);
    private ServiceController<ExchangeConnService> service;

    @Before
    public void connect() {
        // create() runs onCreate, so the service is live before the phone connects below.
        service = Robolectric.buildService(ExchangeConnService.class).create();
        phone.setCallback(new IntentCallback() {
            public void onConnected() {
            }

            public void onDisconnected() {
            }

            public void onIntent(IntentType type, Intent intent) {
                assertEquals(IntentType.BROADCAST, type);
                received.add(intent);
            }
        });
        // The callback is set first, so the calls made during connect already reach it.
        phone.connect();
    }

    @After
    public void disconnect() {
        // The phone goes first, then the service, the reverse of the order in connect.
        phone.disconnect();
        service.destroy();
    }

    private void send(WatchFaceExchange exchange) {
        phone.sendBroadcast(new WatchFaceExchangeCodec().toIntent(app, exchange));
        // Runs whatever the handling posted to the main looper, so the asserts that follow see its
        // effects; without it they could run before any answer exists.
        ShadowLooper.idleMainLooper();
    }

    private boolean updateBroadcast() {
        // Searches every broadcast the application sent in this test, not only the last one.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (UPDATE.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void requestIsAnsweredWithStoredSettingsAndOptions() {
        WatchFaceExchange request = new WatchFaceExchange();
        request.watchFaceCommand = "P2W_REQUEST_WATCHFACE_CONDITION";
        send(request);

        // Exactly one answer is expected, so a request answered twice fails here.
        assertEquals(1, received.size());
        WatchFaceExchange answer = new WatchFaceExchangeCodec().fromIntent(received.get(0));
        assertEquals("W2P_NOTIFY_WATCHFACE_CONDITION", answer.watchFaceCommand);
        // The defaults expected with nothing stored are brightness 100, face type "0" offered as
        // the single entry AUTO, and screen lifetime 0.
        assertEquals(100, answer.brightness);
        assertEquals("0", answer.faceType);
        assertEquals("AUTO", answer.faceTypeEntryNames);
        assertEquals("0", answer.faceTypeEntryValues);
        assertEquals(0, answer.screenLifeTimeSeconds);
        // The options travel as text in extra, each setting under its key with a ___values or
        // ___defaultValue suffix; the whole text is the failure message.
        String extra = answer.extra.toString();
        assertTrue(extra, extra.contains("always_draw_black_white_mode___values=[\"DRAWING_BLACK_WHITE_MODE\",\"DRAWING_COLORED_MODE\"]"));
        assertTrue(extra, extra.contains("color_filter_on_black_white_mode___defaultValue=COLOR_FILTER_MODE_NONE"));
    }

    @Test
    public void updateIsStoredAndAnnounced() {
        WatchFaceExchange update = new WatchFaceExchange();
        update.watchFaceCommand = "P2W_UPDATE_WATCHFACE_CONDITION";
        update.brightness = 40;
        update.faceType = "1";
        update.screenLifeTimeSeconds = 30;
        // time_format_value is sent alongside, but the stored extra below is expected to hold only
        // the draw-mode key.
        update.extra.put("always_draw_black_white_mode_value", "DRAWING_BLACK_WHITE_MODE");
        update.extra.put("time_format_value", "24H");
        send(update);

        // A fresh SettingsStore on the same application reads back what the service saved.
        WatchFaceExchange stored = new SettingsStore(app).loadExchange();
        assertEquals(40, stored.brightness);
        assertEquals("1", stored.faceType);
        assertEquals(30, stored.screenLifeTimeSeconds);
        assertEquals("{\"always_draw_black_white_mode_value\":\"DRAWING_BLACK_WHITE_MODE\"}",
                stored.extra.serialize());
        assertTrue(updateBroadcast());
    }

    @Test
    public void serviceReissuesBroadcastsAndActivityStarts() {
        Intent broadcast = new Intent("net.talvezo.test.SOMETHING").putExtra("count", 3);
        // There is no looper idle here, because the reissued broadcast is expected to exist as
        // soon as sendBroadcast returns, first among this test's broadcasts.
        phone.sendBroadcast(broadcast);
        Intent issued = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("net.talvezo.test.SOMETHING", issued.getAction());
        assertEquals(3, issued.getIntExtra("count", 0));

        Intent start = new Intent("net.talvezo.test.OPEN").putExtra("name", "face");
        // This message goes straight to the service on the START_ACTIVITY path, with an
        // IntentCodec-encoded intent, and bypasses the phone connection.
        service.get().onMessageReceived(new TextMessage("NET.TALVEZO.INTENT_CONN.START_ACTIVITY",
                new IntentCodec().encode(start)));
        Intent started = shadowOf(service.get()).getNextStartedActivity();
        assertEquals("net.talvezo.test.OPEN", started.getAction());
        assertEquals("face", started.getStringExtra("name"));
        // Android requires FLAG_ACTIVITY_NEW_TASK when a Service context starts an activity, so
        // the flag is expected on the started intent.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void otherCommandsAndMessagesAreIgnored() {
        WatchFaceExchange notify = new WatchFaceExchange();
        // The watch's own answer command, coming from the phone side, is expected to change
        // nothing.
        notify.watchFaceCommand = "W2P_NOTIFY_WATCHFACE_CONDITION";
        notify.brightness = 10;
        send(notify);
        service.get().onMessageReceived(new TextMessage("NET.TALVEZO.INTENT_CONN.OTHER",
                new IntentCodec().encode(new Intent("net.talvezo.test.SOMETHING"))));
        // A Message lambda whose getType returns null; the service is expected to ignore it
        // without throwing.
        service.get().onMessageReceived(() -> null);

        assertTrue(received.isEmpty());
        // The one broadcast is the reissued notify itself, so the message on the OTHER path is
        // expected to send nothing.
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
        // Brightness is still the default 100, so the notify's 10 was not stored.
        assertEquals(100, new SettingsStore(app).loadExchange().brightness);
        assertTrue(!updateBroadcast());
    }

    @Test
    public void absentOrUnreadableExtrasGiveNone() {
        Intent intent = new Intent();
        // An intent with no faceSettingExtra at all gives an empty extra.
        assertEquals("{}", new WatchFaceExchangeCodec().fromIntent(intent).extra.serialize());
        // Truncated JSON under the same key is expected to give an empty extra too, with no
        // exception and no face type.
        intent.putExtra("faceSettingExtra", "{\"a\":");
        assertEquals("{}", new WatchFaceExchangeCodec().fromIntent(intent).extra.serialize());
        assertNull(new WatchFaceExchangeCodec().fromIntent(intent).faceType);
    }
}
