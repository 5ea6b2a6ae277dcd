/*
 * Stand-in for the phone<->watch device link, which is not rebuilt here: an in-process link
 * between the MessageClients and MessageServices of this process.
 */
package net.talvezo.messaging.core;

public class TextMessage implements Message {

	private final String path;
	private final Object data;

	public TextMessage(String path, Object data) {
		this.path = path;
		this.data = data;
	}

	@Override
	public MessageType getType() {
		return MessageType.TEXT;
	}

	public String getPath() {
		return path;
	}

	public Object getData() {
		return data;
	}
}
