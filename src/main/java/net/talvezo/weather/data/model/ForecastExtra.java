/*
 * Turns the JSON text into WeatherInfo objects, one per array element, by flattening each object's
 * keys into a map of strings for updateFromMap.
 */
package net.talvezo.weather.data.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The forecasts carried in weather_extra1: a JSON array of objects with the keys that
 * WeatherInfo.updateFromMap reads.
 */
public class ForecastExtra {

	/** true once the whole text was read */
	public boolean valid = false;

	/**
	 * Every parse appends, so a second call adds to the earlier results.
	 */
	public List forecasts = new ArrayList();

	/**
	 * Unreadable text leaves valid false.
	 */
	public void parse(String text) {
		// A failure partway keeps the WeatherInfos already added while valid stays false, so
		// forecasts alone cannot show that the text was read in full.
		try {
			JSONArray array = new JSONArray(text);
			for (int i = 0; i < array.length(); i++) {
				// An element that is not an object throws JSONException and ends the parse.
				JSONObject item = array.getJSONObject(i);
				Map map = new HashMap();
				Iterator keys = item.keys();
				while (keys.hasNext()) {
					String key = (String) keys.next();
					map.put(key, item.getString(key));
				}
				WeatherInfo w = new WeatherInfo();
				w.updateFromMap(map);
				forecasts.add(w);
			}
			valid = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
