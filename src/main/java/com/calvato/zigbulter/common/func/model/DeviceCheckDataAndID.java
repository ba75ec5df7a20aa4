/*
 * Pairs an IDString with a DeviceCheckData as one serializable model; the no-argument constructor
 * leaves both null until the setters fill them.
 */
package com.calvato.zigbulter.common.func.model;

import java.io.Serializable;

public class DeviceCheckDataAndID extends AbstractModel implements Serializable {
	private IDString id;
	private DeviceCheckData deviceCheckData;
	public DeviceCheckDataAndID(){}
	/**
	 * Stores both references exactly as given, with no copying and no null checks.
	 */
	public DeviceCheckDataAndID(IDString id,DeviceCheckData deviceCheckData) {
		super();
		this.id = id;
		this.deviceCheckData = deviceCheckData;
	}
	public IDString getId() {
		return id;
	}
	public void setId(IDString id) {
		this.id = id;
	}
	public DeviceCheckData getDeviceCheckData() {
		return deviceCheckData;
	}
	public void setDeviceCheckData(DeviceCheckData deviceCheckData) {
		this.deviceCheckData = deviceCheckData;
	}
	
}
