/*
 * Numbers requests to the local CIE contiguously from 0 to 23, covering its addresses, heartbeat,
 * arm status and modes, warnings, zone management, door bell and arm check time.
 */
package com.calvato.zigbulter.common.func.model.type;

/**
 * 使用localCIE进行安防操作
 */
public enum LocalIASCIERequestType {
	GetIEEE (0),       //获取IEEE address
	GetEP (1),         //获取endpoint
	GetNwkAddr (2),     //获取nwk address
	GetCIEHeartBeat (3), //获取CIE心跳
	SetCIEHeartBeat (4),//设置CIE心跳
	GetCIEArmStatus (5),//获取CIE的ARM状态
	/**
	 * These codes differ from IASCIERequestType: DisArm is 6 here and 3 there, so the two sets
	 * must not be mixed.
	 */
	DisArm (6),
	Arm_All_Zone (7),
	ArmAllZones (8),
	EmergencyWarn(9),
	FireWarn(10),
	PanicWarn (11),
	ByPassZone(12),
	UnByPassZone (13),
	UnEnroll (14),
	EnumZoneList (15),     //获取CIE上面的zoneList
	SetZoneDayNight (16),  //设置zone的日夜模式
	ArmDayZone (17),        //布防日模式区域
	ArmNightZone(18),        //布防夜模式区域
	GetArmMode(19),
	SetDoorBell(20),
	GetDoorBellStatus(21),
	SetCheckArmTime(22),
	GetCheckArmTime(23);
	
	
	private final int value;
	
	private LocalIASCIERequestType(int value){
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}

}
