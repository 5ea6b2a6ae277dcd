/*
 * A FaceLayout subclass that adds a name. Its constructor fills the inherited providerClass,
 * runsTick, needsAlarm and needsWakeLock fields.
 */
package net.talvezo.display.face.base.mode;

import net.talvezo.draw.face.layout.model.FaceLayout;

/**
 * A named face layout.
 */
public class WatchFaceMode extends FaceLayout {

	public final String name;

	public WatchFaceMode(String name, Class providerClass, boolean runsTick,
			boolean needsAlarm, boolean needsWakeLock) {
		this.name = name;
		this.providerClass = providerClass;
		this.runsTick = runsTick;
		this.needsAlarm = needsAlarm;
		this.needsWakeLock = needsWakeLock;
	}
}
