package com.calvato.modelib.utils;

/**
 * Solid model IDs of the devices each mode editor item offers, by kind. A solid model ID is the
 * model ID prefix, "-", the endpoint digit and the four-digit device ID, e.g. "Z831R-10000".
 * ModeLib reads every field of this class by reflection, so each one must be a static String[].
 * Only the IDs the code names are listed; the other kinds stay empty.
 */
public class SolidModelIDUtils {
	public static String[] Pump = {};
	public static String[] OnOffSwitch = {};
	public static String[] DimmableLight = {};
	public static String[] Z206 = {};
	public static String[] Tem = {};
	public static String[] InfraSensor = {};
	/** The shock sensor SimpleSensorIcon names: model Z306EE3ED, endpoint 1, a SimpleSensor (000C). */
	public static String[] Shock = { "Z306EE3ED-1000C" };
	public static String[] LightSensor = {};
	public static String[] Humidity = {};
	public static String[] Zone = {};
	public static String[] TouchTone = {};
	public static String[] SoundOptic = {};
	public static String[] Camera = {};
	/** Bind sources: the three keys of the Z831R and ZB02C switches. */
	public static String[] Source = { "Z831R-10000", "Z831R-20000", "Z831R-30000", "ZB02C-10000",
			"ZB02C-20000", "ZB02C-30000" };
	public static String[] Dest = {};
}
