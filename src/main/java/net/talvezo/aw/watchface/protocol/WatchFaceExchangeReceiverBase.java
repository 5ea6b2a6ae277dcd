/*
 * Decodes each broadcast into a WatchFaceExchange and routes it by command. A request gets a new
 * connection to answer on; an update gets the decoded values. Subclasses override onRequest and
 * onUpdate, which do nothing by default.
 */
package net.talvezo.aw.watchface.protocol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.talvezo.aw.intent_conn.IntentConnection;
import net.talvezo.aw.intent_conn.IntentConnector;
import net.talvezo.aw.watchface.exchange.WatchFaceExchange;
import net.talvezo.aw.watchface.exchange.WatchFaceExchangeCodec;

/**
 * Dispatches the phone's exchange commands; any other command is ignored.
 */
public abstract class WatchFaceExchangeReceiverBase extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        WatchFaceExchange exchange = new WatchFaceExchangeCodec().fromIntent(intent);

        // Calling equals on the constant means a null command matches nothing and is ignored.
        if ("P2W_REQUEST_WATCHFACE_CONDITION".equals(exchange.watchFaceCommand))
        {
            // The answer goes back over a connection of its own.
            IntentConnection connection = new IntentConnection(context);
            onRequest(context, connection);
            // The connection is disconnected as soon as onRequest returns, so any answer must be
            // sent within that call.
            connection.disconnect();
        }
        else if ("P2W_UPDATE_WATCHFACE_CONDITION".equals(exchange.watchFaceCommand))
        {
            onUpdate(context, exchange);
        }
    }

    public void onRequest(Context context, IntentConnector connector)
    {
    }

    public void onUpdate(Context context, WatchFaceExchange value)
    {
    }
}
