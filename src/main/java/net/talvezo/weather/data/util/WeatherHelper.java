package net.talvezo.weather.data.util;

/**
 * Held by WeatherInfo; it offers no calls yet.
 */
public class WeatherHelper {
}
