/*
 * Bundles the intent codec, the current IntentCallback and the adapter that reads both, so owners
 * attach getListener() and set a callback.
 */
package net.talvezo.aw.intent_conn;

import net.talvezo.codec.IntentCodec;
import net.talvezo.messaging.core.ConnectionListener;

public class ConnectionHolder {

	final IntentCodec serializer = new IntentCodec();
	IntentCallback callback;
	ConnectionListener listener = new ConnectionCallbackAdapter(this);

	public ConnectionListener getListener() {
		return listener;
	}

	public void setCallback(IntentCallback callback) {
		this.callback = callback;
	}
}
