package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's BDLocation, which is not served by any registry. Built by
 * the stand-in LocationClient from system properties (see there).
 */
public class BDLocation {

	public static final int TypeNetWorkLocation = 161;
	public static final int TypeCriteriaException = 62;

	private final int locType;
	private final double latitude;
	private final double longitude;
	private final String city;

	BDLocation(int locType, double latitude, double longitude, String city) {
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCity() {
		return city;
	}
}
