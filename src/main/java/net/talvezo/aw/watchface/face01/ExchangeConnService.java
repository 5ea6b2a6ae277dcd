/*
 * A connection service whose onIntent sends each received intent on again inside this app. Connect
 * and disconnect events need no handling.
 */
package net.talvezo.aw.watchface.face01;

import android.content.Intent;

import net.talvezo.aw.intent_conn.IntentConnService;
import net.talvezo.aw.intent_conn.IntentType;

/**
 * Re-issues the intents that the phone sends: broadcasts go to this app's receivers, activity
 * starts open in a new task.
 */
public class ExchangeConnService extends IntentConnService
{
    @Override
    public void onConnected()
    {
    }

    @Override
    public void onDisconnected()
    {
    }

    @Override
    public void onIntent(IntentType type, Intent intent)
    {
        // Pins the intent to this package, so no receiver or activity of another app resolves it.
        intent.setPackage(getPackageName());
        if (IntentType.BROADCAST == type)
        {
            sendBroadcast(intent);
        }
        else
        {
            // Any type other than BROADCAST lands here. A service has no task of its own, so
            // starting an activity from it needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
