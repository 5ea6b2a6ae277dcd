/*
 * Stand-in for the phone<->watch device link, which is not rebuilt here: an in-process link
 * between the MessageClients and MessageServices of this process.
 */
package net.talvezo.messaging.core;

public interface Message {

	MessageType getType();
}
