/*
 * Numbers warning device requests: stopping and starting five kinds of warning, duration, zone
 * queries, a phone message and heartbeat handling. No constant has code 6 or 7.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum IASWarningDeviceRequestType {
	StopWarning (0),
	StartWarningBurglar(1),
	StartWarningFire (2), 
	StartWarningEmergency(3),
	StartWarningDoorBell(4), 
	StartWarningTrouble(5),
	SetDuration(8),
	GetDuration(9),
	GetZoneState(10),
	GetZoneType(11),
	GetZoneStatus(12),
	GetZoneIASCIEAddress(13),
	PhoneMsg(14),
	WriteHeartBeatPeriod(15), // 设置心跳周期的保存时间
	RefreshDeviceHeartBeat(16), // 刷新设备心跳时间
	GetDeviceHeartBeat(17); // 获取设备心跳时间
	
	private final int value;
	
	private IASWarningDeviceRequestType(int value){
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
