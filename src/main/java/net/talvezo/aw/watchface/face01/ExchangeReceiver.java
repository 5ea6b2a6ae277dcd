/*
 * Handles the exchange protocol for this face. onRequest answers with the stored settings plus
 * each option's extra data; WatchFaceExchangeCodec builds these into an Intent that goes back
 * through the connector. onUpdate saves a received exchange and then broadcasts the update action
 * that AwWatchFaceActivity listens for.
 */
package net.talvezo.aw.watchface.face01;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import net.talvezo.aw.intent_conn.IntentConnector;
import net.talvezo.aw.intent_conn.pref.ExtraPreferenceBuilder;
import net.talvezo.aw.watchface.protocol.WatchFaceExchangeReceiverBase;
import net.talvezo.aw.watchface.exchange.WatchFaceExchange;
import net.talvezo.aw.watchface.exchange.WatchFaceExchangeCodec;

public class ExchangeReceiver extends WatchFaceExchangeReceiverBase
{
    private static final String TAG = ExchangeReceiver.class.getSimpleName();

    /**
     * Built with null arguments and used only to reach its face config; it is never started.
     */
    private final ExchangeSettings settingsHolder = new ExchangeSettings(null,
        null, null, null);

    @Override
    public void onRequest(Context context, IntentConnector connector) {
        super.onRequest(context, connector);

        SettingsStore settingsStore = new SettingsStore(context);
        WatchFaceExchange exchange = settingsStore.loadExchange();

        // Replaces the "UNKNOWN_COMMAND" default that loadExchange leaves in place.
        exchange.watchFaceCommand = "W2P_NOTIFY_WATCHFACE_CONDITION";

        WatchFaceSettings settings = settingsHolder.getFaceSettings();

        List<ExtraPreferenceBuilder> options = settings.getOptions();
        for (ExtraPreferenceBuilder option : options) {
            String key = option.getKey();
            // Rewritten just before each apply, so while an option applies, the entry holds that
            // option's key; after the loop it holds the last option's key.
            exchange.extra.put("extra_preference_key", key);

            option.apply(exchange.extra);
        }

        Intent response = new WatchFaceExchangeCodec().toIntent(context,
            exchange);

        connector.send(response);
    }

    @Override
    public void onUpdate(Context context, WatchFaceExchange value)
    {
        super.onUpdate(context, value);

        SettingsStore settingsStore = new SettingsStore(context);

        settingsStore.saveExchange(value);

        // Sent after saveExchange, whose commits are synchronous, so a receiver reloading from
        // preferences sees the new values.
        sendUpdateSettingsBroadCast(context);
    }

    private void sendUpdateSettingsBroadCast(Context context)
    {
        Intent reload = new Intent("net.talvezo.aw.watchface.protocol.ACTION_UPDATE_SETTINGS");

        reload.putExtra("package_name",
            context.getPackageName());

        context.sendBroadcast(reload);
    }
}
