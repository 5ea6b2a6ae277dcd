/*
 * A plain enum with no fields or methods, picked by callers of TemperatureConverter.convert.
 */
package net.talvezo.weather;

/**
 * Target unit of TemperatureConverter.convert; K returns the Kelvin text unchanged.
 */
public enum TemperatureUnit {
	C, F, K
}
