/*
 * Tells whether a received intent is to be broadcast or is to start an activity.
 */
package net.talvezo.aw.intent_conn;

public enum IntentType {
	BROADCAST, START_ACTIVITY
}
