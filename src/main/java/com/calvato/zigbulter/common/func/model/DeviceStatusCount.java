/*
 * Holds counts of online and offline devices.
 */
package com.calvato.zigbulter.common.func.model;

public class DeviceStatusCount extends AbstractModel{
	private int online_count;
	private int offline_count;

	public DeviceStatusCount(){
		
	}
	/**
	 * Nothing ties the two counts together or rejects negative values; the accessors rename the
	 * snake_case fields to OnlineCount and OfflineCount.
	 */
	public DeviceStatusCount(int online_count, int offline_count) {
		this.online_count = online_count;
		this.offline_count = offline_count;
	}

	public int getOnlineCount() {
		return online_count;
	}
	public void setOnlineCount(int online_count) {
		this.online_count = online_count;
	}
	public int getOfflineCount() {
		return offline_count;
	}
	public void setOfflineCount(int offline_count) {
		this.offline_count = offline_count;
	}
	
}
