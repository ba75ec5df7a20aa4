/*
 * String command codes for floor heating; the values run 1, 2, then 5 to 8, skipping 3 and 4.
 */
package com.calvato.zigbulter.mobile.advance.emdevice.utils;

public class FloorHeatFunc {

	public static String ON = "1";
	
	public static String OFF = "2";
	
	public static String MANUAL = "5";
	
	public static String AUTO = "6";
	
	public static String LOCK = "7";
	
	public static String GET_MODE = "8";
	
}
