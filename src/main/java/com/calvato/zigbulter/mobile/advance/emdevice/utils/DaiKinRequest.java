/*
 * Four-digit mode strings that DaiKinModelView passes to DaiKinUtils.OperationModeCmd when an
 * entry is tapped.
 */
package com.calvato.zigbulter.mobile.advance.emdevice.utils;

public class DaiKinRequest {

public static String WIND = "0000";//送风
	
	public static String HEATING = "0001";//制热
	
	public static String COOLING = "0002";//制冷
	
	public static String AUTO = "0003";//自动
	
	public static String DEHUM = "0007";//除湿
	
	
}
