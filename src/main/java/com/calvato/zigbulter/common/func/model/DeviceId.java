/*
 * Holds a single device id string, fixed when the object is constructed.
 */
package com.calvato.zigbulter.common.func.model;

public class DeviceId {
	private String deviceid;
	public DeviceId(String deviceid) {
		super();
		this.deviceid = deviceid;
	}
}
