/*
 * Completion callback handed to MessageClient.sendText by IntentConnection.sendBroadcast; it holds
 * the sending connection as its owner.
 */
package net.talvezo.aw.intent_conn;

import net.talvezo.messaging.core.SendResultListener;

class BroadcastListener implements SendResultListener {

	
	final IntentConnection owner;
	BroadcastListener(IntentConnection ic) {
		this.owner = ic;
	}
	@Override
	public void onResult(boolean success, Object data) {
		// the send result is ignored
	}

}
