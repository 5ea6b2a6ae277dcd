/*
 * Turns messaging connection events into IntentCallback calls for the ConnectionHolder it belongs
 * to. Connect and disconnect pass straight through, and text messages on the broadcast or
 * activity-start path are decoded into an Intent and delivered with the matching IntentType. The
 * callback is read from the holder on each event, so one set later still takes effect, and events
 * that arrive while it is null are dropped.
 */
package net.talvezo.aw.intent_conn;

import android.content.Intent;

import net.talvezo.messaging.core.ConnectionListener;
import net.talvezo.messaging.core.Message;
import net.talvezo.messaging.core.MessageType;
import net.talvezo.messaging.core.TextMessage;

class ConnectionCallbackAdapter implements ConnectionListener {

	final ConnectionHolder holder;

	ConnectionCallbackAdapter(ConnectionHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onConnected() {
		if (holder.callback != null) {
			holder.callback.onConnected();
		}

	}

	@Override
	public void onMessage(Message message) {
		MessageType type = message.getType();
		if (MessageType.TEXT == type) {
			// The cast relies on TEXT-typed messages being TextMessage instances; other types, and
			// text on any other path, are ignored.
			TextMessage textMessage = (TextMessage) message;
			String path = textMessage.getPath();
			String content = (String) textMessage.getData();
			if ("NET.TALVEZO.INTENT_CONN.SEND_BROADCAST".equals(path)) {
				if (holder.callback != null) {
					// Decoding runs only when a callback is set, so payloads with no receiver are
					// never parsed.
					Intent intent = holder.serializer.decode(content);
					holder.callback.onIntent(IntentType.BROADCAST, intent);
				}
			} else if ("NET.TALVEZO.INTENT_CONN.START_ACTIVITY".equals(path)) {
				if (holder.callback != null) {
					Intent intent = holder.serializer.decode(content);
					holder.callback.onIntent(IntentType.START_ACTIVITY, intent);
				}

			}
		}
	}

	@Override
	public void onDisconnected() {
		if (holder.callback != null) {
			holder.callback.onDisconnected();
		}

	}

}
