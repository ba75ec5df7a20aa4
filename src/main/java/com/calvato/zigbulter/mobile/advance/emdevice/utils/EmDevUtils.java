/*
 * Integer ids for a set of device types: five numbered upward from 10001 and one more at 20001.
 */
package com.calvato.zigbulter.mobile.advance.emdevice.utils;

public class EmDevUtils {

	public static int FLOOR_HEAT = 10001;
	
	public static int BLUE_RAY = 10002;
	
	public static int PROJECTOR = 10003;
	
	public static int POWER_AMPLIFIERS = 10004;
	
	public static int DAIKIN = 10005;
	
	public static int MITSUBISHI_AIR_CON = 20001;

}
