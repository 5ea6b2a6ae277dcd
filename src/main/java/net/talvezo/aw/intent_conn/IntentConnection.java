/*
 * Client side of the intent channel: intents are encoded to text and sent over a lazily created
 * MessageClient on the broadcast path, while incoming events reach the callback through a
 * ConnectionHolder listener. connect must run before sendBroadcast, which uses the client
 * directly; send makes that call for its callers.
 */
package net.talvezo.aw.intent_conn;

import android.content.Context;
import android.content.Intent;

import net.talvezo.codec.IntentCodec;
import net.talvezo.messaging.core.MessageClient;

public class IntentConnection implements IntentConnector {

	private static final String LOG_TAG = IntentConnection.class
			.getSimpleName();

	private final IntentCodec encoder = new IntentCodec();

	private final ConnectionHolder holder = new ConnectionHolder();

	private MessageClient connection;

	private Context context;

	public IntentConnection(Context context) {
		this.context = context;
	}

	public void connect() {
		// The null check lets connect be called repeatedly; disconnect clears the field, so a
		// later connect builds a new client.
		if (connection == null) {
			connection = new MessageClient(context);
			connection.setListener(holder.getListener());
			connection.connect();
		}

	}

	public void sendBroadcast(Intent intent) {
		String encoded = encoder.encode(intent);
		connection.sendText("NET.TALVEZO.INTENT_CONN.SEND_BROADCAST", encoded,
				new BroadcastListener(this));
	}

	/**
	 * Connects first when needed.
	 */
	@Override
	public void send(Intent intent) {
		connect();
		sendBroadcast(intent);
	}

	public void setCallback(IntentCallback callback) {
		this.holder.setCallback(callback);
	}

	public boolean isConnected() {
		return connection != null ? connection.isConnected() : false;
	}

	public void disconnect() {
		if (connection != null) {
			connection.disconnect();
			connection = null;
		}

	}

}
