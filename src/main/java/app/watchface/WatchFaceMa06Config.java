package app.watchface;

import net.talvezo.aw.watchface.face01.WatchFaceSettings;
import net.talvezo.display.face.base.mode.WatchFaceMode;

/**
 * Keys "1" and "2" both return the same mode, so the default round and rect keys resolve to it.
 * Any other key, including null, yields null.
 */
public class WatchFaceMa06Config  extends WatchFaceSettings {
	
	public static final WatchFaceMode watchFaceMode =
			new WatchFaceMode("WatchFace MA06", AnalogWatchFace.class, true, false,false);

	/**
	 * The options that this face reads: the drawing mode and the color filter on it.
	 */
	public WatchFaceMa06Config() {
		options.add(alwaysDrawBlackWhite);
		options.add(colorFilterOnBlackWhite);
	}

	@Override
	public WatchFaceMode findLayout(String key) {
		if("1".equals(key)){
			return watchFaceMode;
		}else if("2".equals(key)){
			return watchFaceMode;
		}else{
			return null;
		}
	}
	
	@Override
	public String getDefaultRoundKey() {
		return "2";
	}

	@Override
	public String getDefaultRectKey() {
		return "1";
	}

	@Override
	public String[] getEntryValues() {
		return new String[]{"0"};
	}

	@Override
	public String[] getEntryLabels() {
		return new String[]{"AUTO"};
	}

	@Override
	public String getDefaultValue() {
		return "0";
	}


}
