package com.calvato.zigbulter.common.func.model;

/**
 * Position sent to putlocation.cgi as lat and lng.
 */
public class Location extends AbstractModel {
	private int lat;
	private int lng;

	public Location(int lat, int lng) {
		this.lat = lat;
		this.lng = lng;
	}
}
