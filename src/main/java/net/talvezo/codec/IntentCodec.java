/*
 * Converts intents to intent-scheme URI text and back.
 */
package net.talvezo.codec;

import android.content.Intent;

import java.net.URISyntaxException;

/**
 * Turns an intent into text and back through the intent's own URI form, which keeps the action and
 * the String and int extras.
 */
public class IntentCodec {

	public String encode(Intent intent) {
		return intent.toUri(Intent.URI_INTENT_SCHEME);
	}

	public Intent decode(String text) {
		try {
			return Intent.parseUri(text, Intent.URI_INTENT_SCHEME);
		} catch (URISyntaxException e) {
			// Malformed text is rethrown unchecked as an IllegalArgumentException, with the parse
			// error as its cause.
			throw new IllegalArgumentException(e);
		}
	}
}
