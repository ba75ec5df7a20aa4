/*
 * Holds a snapshot of two temperatures and a set of device, zone and room counts as plain ints.
 * Values arrive either all at once through the nine-argument constructor or one by one through the
 * setters, and the getters return them unchanged; nothing here derives one count from another.
 */
package com.calvato.zigbulter.common.func.model;

public class SummaryData extends AbstractModel {
    /**
     * Every field defaults to 0 with the no-argument constructor, so an unset count reads as zero
     * rather than as missing.
     */
    private int indoor_temp;
    private int outdoor_temp;
    
    /**
     * Stored apart from the online and offline counts; the class does not require that online plus
     * offline equals this total.
     */
    private int total_device_count;
    private int online_device_count;
    private int offline_device_count;
    private int total_zones_count;
    private int ok_zones_count;
    private int trouble_zones_count;
    private int total_rooms_count;

    public SummaryData() {
    }

    public int getIndoorTemp() {
		return indoor_temp;
	}

	public void setIndoorTemp(int indoor_temp) {
		this.indoor_temp = indoor_temp;
	}

	public int getOutdoorTemp() {
		return outdoor_temp;
	}

	public void setOutdoorTemp(int outdoor_temp) {
		this.outdoor_temp = outdoor_temp;
	}
	
	public int getTotalDeviceCount() {
		return total_device_count;
	}

	public void setTotalDeviceCount(int total_device_count) {
		this.total_device_count = total_device_count;
	}

	public int getOnlineDeviceCount() {
		return online_device_count;
	}

	public void setOnlineDeviceCount(int online_device_count) {
		this.online_device_count = online_device_count;
	}
	
	public int getOfflineDeviceCount() {
		return offline_device_count;
	}

	public void setOfflineDeviceCount(int offline_device_count) {
		this.offline_device_count = offline_device_count;
	}
	
	public int getTotalZonesCount() {
		return total_zones_count;
	}

	public void setTotalZonesCount(int total_zones_count) {
		this.total_zones_count = total_zones_count;
	}
	
	public int getOkZonesCount() {
		return ok_zones_count;
	}

	public void setOkZonesCount(int ok_zones_count) {
		this.ok_zones_count = ok_zones_count;
	}
	
	public int getTroubleZonesCount() {
		return trouble_zones_count;
	}

	public void setTroubleZonesCount(int trouble_zones_count) {
		this.trouble_zones_count = trouble_zones_count;
	}
	
	public int getTotalRoomsCount() {
		return total_rooms_count;
	}

	public void setTotalRoomsCount(int total_rooms_count) {
		this.total_rooms_count = total_rooms_count;
	}
	
	/**
	 * Arguments follow field declaration order; since all nine are int, swapping two of them still
	 * compiles and stores values in the wrong fields.
	 */
	public SummaryData(int indoor_temp, int outdoor_temp, int total_device_count, int online_device_count, int offline_device_count, int total_zones_count, int ok_zones_count, int trouble_zones_count, int total_rooms_count) {
		
		this.indoor_temp = indoor_temp;
		this.outdoor_temp = outdoor_temp;
		
		this.total_device_count = total_device_count;
		this.online_device_count = online_device_count;
		this.offline_device_count = offline_device_count;
		this.total_zones_count = total_zones_count;
		this.ok_zones_count = ok_zones_count;
		this.trouble_zones_count = trouble_zones_count;
		this.total_rooms_count = total_rooms_count;
	}
}
