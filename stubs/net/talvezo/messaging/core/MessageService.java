/*
 * Stand-in for the phone<->watch device link, which is not rebuilt here: an in-process link
 * between the MessageClients and MessageServices of this process.
 */
package net.talvezo.messaging.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives the link's messages while it is created.
 */
public abstract class MessageService extends Service {

	static final List<MessageService> running = new CopyOnWriteArrayList<MessageService>();

	public abstract void onMessageReceived(Message message);

	@Override
	public void onCreate() {
		super.onCreate();
		running.add(this);
	}

	@Override
	public void onDestroy() {
		running.remove(this);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
