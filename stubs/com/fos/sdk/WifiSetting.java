package com.fos.sdk;

/**
 * Stand-in for the Foscam camera SDK's WifiSetting, which is not served by any registry. A plain
 * holder of the fields the app sets before FosSdkJNI.SetWifiSetting.
 */
public class WifiSetting {
	public int isEnable;
	public int isUseWifi;
	public String ssid;
	public int encryptType;
	public String psk;
	public int authMode;
	public int keyFormat;
	public int defaultKey;
	public String key1;
	public String key2;
	public String key3;
	public String key4;
	public int key1Len;
	public int key2Len;
	public int key3Len;
	public int key4Len;
}
