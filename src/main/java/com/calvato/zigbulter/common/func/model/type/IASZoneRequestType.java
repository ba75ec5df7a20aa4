/*
 * Numbers IAS zone requests starting at 1, covering heartbeat, CIE address, zone type and state,
 * battery level, IR and PIR timing, mute and occupancy.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum IASZoneRequestType {
	WriteHeartBeatPeriod (1),
	GetCIEADDR (2), //获取IAS CIE设备IASCIE address
	GetZoneType (3), //获取IAS Zone设备ZoneType
	GetHeartBeatPeriod (4), //获取IAS Zone设备HeartBeatPeriod
	GetBatteryLevel (5), //获取IAS Zone设备BatteryLevel
	GetZoneState (6),
	GetZoneStatus (7),
	/**
	 * No constant takes code 8, so numbering resumes at 9.
	 */
	SetIRDisableTimeAlarm (9),
	GetIRDisableTime (10),
	Mute (11),
	GetOccupancy (12),
	ChangePIRUnoccupiedDelay (13),
	GetPIRUnoccupiedDelay (14),
	SetIRDetectionTime (15),
	GetIRDetectionTime (16);
	
	private final int value;
	
	private IASZoneRequestType(int value){
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
