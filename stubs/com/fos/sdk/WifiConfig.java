package com.fos.sdk;

/**
 * Stand-in for the Foscam camera SDK's WifiConfig, which is not served by any registry.
 * FosSdkJNI.GetWifiConfig fills ssid with the SSID last given to the camera through
 * FosSdkJNI.SetWifiSetting ("" until then).
 */
public class WifiConfig {
	public String ssid;
}
