/*
 * Abstract message service that is its own IntentCallback: each received message passes through a
 * private ConnectionHolder and comes back to this service as onIntent.
 */
package net.talvezo.aw.intent_conn;

import net.talvezo.messaging.core.Message;
import net.talvezo.messaging.core.MessageService;

public abstract class IntentConnService extends MessageService implements IntentCallback {

	private static final String LOG_TAG = IntentConnService.class
			.getSimpleName();

	private final ConnectionHolder holder = new ConnectionHolder();

	@Override
	public void onMessageReceived(Message message) {
		holder.setCallback(this);
		holder.getListener().onMessage(message);
	}

}
