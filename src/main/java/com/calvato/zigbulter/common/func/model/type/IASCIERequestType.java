/*
 * Numbers IAS CIE requests for zone queries, arming, warnings, bypass, heartbeat and door bell. No
 * constant has code 20 or 21, so EnableCIE follows at 22.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum IASCIERequestType {
	GetZoneIDmap (0), 
	ZoneInfo(1),
	GetZoneInformation(2),
	DisArm(3), 
	ArmDayZone (4), 
	ArmNightZone(5),
	ArmAllZones (6), 
	EmergencyWarn(7),
	FireWarn(8), 
	PanicWarn (9),
	ByPassZone(10), 
	UnByPassZone (11),
	UnEnroll (12), 
	SetHearBeatPeriod (13),
	GetHeartBeatPeriod (14), 
	GetPeriod (15),
	GetMaxLossCount (16),
	SetZoneDayNight (17),
	SetDoorBell(18),
	GetDoorBellStatus(19),
	EnableCIE(22),
	GetCIEStatus(23);
	
	private final int value;
	
	private IASCIERequestType(int value){
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
