/*
 * Tests WeatherInfo records read from string maps, the forecasts in its extraData text and
 * DateParser, all without Android. record builds one complete map with shared fixed values. at
 * makes forecast times relative to now, so the future and tomorrow checks hold on any day. json
 * turns each map into an element of the extraData array.
 */
package net.talvezo.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import net.talvezo.weather.data.model.SimpleNextForecastWeather;
import net.talvezo.weather.data.model.WeatherInfo;

import org.junit.Test;

public class WeatherTest {

    /**
     * The pattern has no zone, so times are formatted in the default zone.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    private static Map<String, String> record(String start, String end, String minK, String maxK) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("enabled", "true");
        map.put("sunriseDate", "2026-12-15T06:50:00");
        map.put("sunsetDate", "2026-12-15T16:30:00");
        map.put("tempCurrentK", "300");
        map.put("tempMinK", minK);
        map.put("tempMaxK", maxK);
        map.put("dayOrNight", "DAY");
        map.put("simpleWeather", "CLEAR");
        map.put("pressureHpa", "1013.25");
        map.put("windDirectionNumber", "45");
        map.put("windSpeedMps", "10");
        map.put("startDate", start);
        map.put("endDate", end);
        return map;
    }

    /**
     * Milliseconds are not reset, but the pattern drops them.
     */
    private static String at(int days, int hour) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DATE, days);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        return FORMAT.format(time.getTime());
    }

    private static String json(Map<String, String> map) {
        return new org.json.JSONObject(map).toString();
    }

    @Test
    public void recordReportsConvertedUnits() {
        WeatherInfo weather = new WeatherInfo();
        Map<String, String> map = record("2026-12-15T12:00:00", "2026-12-15T15:00:00", "290", "305");
        map.put("accessTime", "2026-12-15T12:00:00");

        assertTrue(weather.updateFromMap(map));
        assertTrue(weather.enabled);
        String text = weather.toString();
        // 300 K is 26.85 °C, shown as 26.9, and 305 K gives 31.9 as the maximum.
        assertTrue(text, text.contains("気温(°C)=26.9\n"));
        assertTrue(text, text.contains("最高気温(°C)=31.9\n"));
        // 290 K is 16.85 °C, or 62.33 °F, shown as 62.3; the current 300 K is 80.33 °F.
        assertTrue(text, text.contains("最低気温(°F)=62.3\n"));
        assertTrue(text, text.contains("気温(°F)=80.3\n"));
        // 1013.25 hPa is about 29.92 inHg, shown as 29.9; wind direction 45 reads NE, and 10 m/s
        // is about 22.37 mph.
        assertTrue(text, text.contains("気圧(in.)=29.9\n"));
        assertTrue(text, text.contains("風向(呼称)=NE\n"));
        assertTrue(text, text.contains("風速(mph)=22.4\n"));
    }

    @Test
    public void updateIsSkippedForTheSameAccessTimeAndDisabledByAWrongType() {
        WeatherInfo weather = new WeatherInfo();
        Map map = record("2026-12-15T12:00:00", "2026-12-15T15:00:00", "290", "305");
        map.put("accessTime", "1");
        weather.updateFromMap(map);

        // The same accessTime again is expected to be skipped, so the call returns false.
        assertFalse(weather.updateFromMap(map));

        map.put("accessTime", "2");
        // The raw Map lets a non-String value in; the update is still taken but is expected to
        // disable the record.
        map.put("cityName", Integer.valueOf(3));
        assertTrue(weather.updateFromMap(map));
        assertFalse(weather.enabled);
    }

    @Test
    public void forecastsGiveTheNextThreeAndTomorrowsNoonWithTheDaysRange() {
        // Five records: one two days back, one spanning now, and three for tomorrow at 9, 12 and
        // 15.
        String extra = "[" + json(record(at(-2, 9), at(-2, 12), "250", "260"))
                + "," + json(record(at(0, 0), at(2, 0), "283", "290"))
                + "," + json(record(at(1, 9), at(1, 12), "280.5", "288"))
                + "," + json(record(at(1, 12), at(1, 15), "285", "295.5"))
                + "," + json(record(at(1, 15), at(1, 18), "284", "291")) + "]";
        WeatherInfo weather = new WeatherInfo();
        weather.extraData = extra;

        List future = weather.getFutureForecasts();
        // The past record is expected to drop out, leaving 4, including the one that spans now.
        assertEquals(4, future.size());

        SimpleNextForecastWeather next = new SimpleNextForecastWeather(weather);
        assertEquals(3, next.nextThreeWeather.size());
        // The first of the next three is the record that spans now.
        assertEquals("283", next.nextThreeWeather.get(0).tempMinK);
        assertEquals(12, next.tomorrowWeather.startDate.getHours());
        // 280.5 is the lowest minimum and 295.5 the highest maximum of tomorrow's three records,
        // while the start time is the noon record's.
        assertEquals("280.5", next.tomorrowWeather.tempMinK);
        assertEquals("295.5", next.tomorrowWeather.tempMaxK);
    }

    @Test
    public void unreadableExtraDataGivesNoForecasts() {
        WeatherInfo weather = new WeatherInfo();
        // Truncated JSON is expected to give an empty list with no exception, and no weather for
        // tomorrow.
        weather.extraData = "[{\"startDate\":";

        assertTrue(weather.getFutureForecasts().isEmpty());
        assertNull(new SimpleNextForecastWeather(weather).tomorrowWeather);
    }

    @Test
    public void aGivenTimeZoneReadsTheText() {
        // The expected value holds only for text read at GMT+09:00; another zone would give
        // another instant.
        DateParser tokyo = new DateParser(TimeZone.getTimeZone("GMT+09:00"));
        assertEquals(1797292800000L, tokyo.parse("2026-12-15T09:00:00").getTime());
    }
}
