/*
 * Callback for connection changes and for each received intent together with its type.
 */
package net.talvezo.aw.intent_conn;

import android.content.Intent;

public interface IntentCallback {

	void onConnected();

	void onDisconnected();

	void onIntent(IntentType type, Intent intent);
}
