/*
 * Stand-in for the phone<->watch device link, which is not rebuilt here: an in-process link
 * between the MessageClients and MessageServices of this process.
 */
package net.talvezo.messaging.core;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A sent text reaches the listeners of the other connected clients and every running
 * MessageService, on the sender's thread.
 */
public class MessageClient {

	private static final List<MessageClient> connected = new CopyOnWriteArrayList<MessageClient>();

	private ConnectionListener listener;

	/**
	 * The in-process link needs nothing from the context.
	 */
	public MessageClient(Context context) {
	}

	public void setListener(ConnectionListener listener) {
		this.listener = listener;
	}

	public void connect() {
		connected.add(this);
		listener.onConnected();
	}

	public boolean isConnected() {
		return connected.contains(this);
	}

	public void disconnect() {
		connected.remove(this);
		listener.onDisconnected();
	}

	public void sendText(String path, String data, SendResultListener result) {
		TextMessage message = new TextMessage(path, data);
		boolean delivered = false;
		if (isConnected()) {
			for (MessageClient client : connected) {
				if (client != this) {
					client.listener.onMessage(message);
					delivered = true;
				}
			}
			for (MessageService service : MessageService.running) {
				service.onMessageReceived(message);
				delivered = true;
			}
		}
		result.onResult(delivered, message);
	}
}
