/*
 * One-method interface: an implementation delivers the given intent over its connection.
 */
package net.talvezo.aw.intent_conn;

import android.content.Intent;

/**
 * Sends an intent to the other side of the connection.
 */
public interface IntentConnector {

	void send(Intent intent);
}
