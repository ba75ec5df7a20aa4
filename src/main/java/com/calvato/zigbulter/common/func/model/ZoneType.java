/*
 * Lists the zone type codes with their int values, plus ErrorOccurs at -1. getZoneTypeEnum turns a
 * code into a constant and getDescript turns it into display text; both send any unlisted code to
 * the error case. For example, 0x0028 gives Fire_sensor and "Fire sensor", while 0x0029 gives
 * ErrorOccurs and "Error Occurs".
 */
package com.calvato.zigbulter.common.func.model;

public enum ZoneType{
	Standard_CIE(0x0000),
	Motion_sensor(0x000d),
	Contact_switch(0x0015),
	Fire_sensor(0x0028),
	Water_sensor(0x002a),
	Gas_sensor(0x002b),
	Personal_emergency_device(0x002c),
	Vibration_Movement_sensor(0x002d),
	Remote_Control(0x010f),
	Key_fob(0x0115),
	Keypad(0x021d),
	Standard_Warning_Device(0x0225),
	ErrorOccurs(-0x0001);
	
	/**
	 * getZoneTypeEnum(t.getValue()) returns t for every constant; -1 reaches ErrorOccurs through
	 * the default branch.
	 */
	private final int value;
	
	ZoneType(int value){
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}

	/**
	 * Adding a constant also needs a case here and in getDescript; without them its code maps to
	 * ErrorOccurs and "Error Occurs".
	 */
	public static ZoneType getZoneTypeEnum(int id){
		ZoneType type;
		switch (id) {
		case 0x0000:
			type = ZoneType.Standard_CIE;
			break;
		case 0x000d:
			type = ZoneType.Motion_sensor;
			break;
		case 0x0015:
			type = ZoneType.Contact_switch;
			break;
		case 0x0028:
			type = ZoneType.Fire_sensor;
			break;
		case 0x002a:
			type = ZoneType.Water_sensor;
			break;
		case 0x002b:
			type = ZoneType.Gas_sensor;
			break;
		case 0x002c:
			type = ZoneType.Personal_emergency_device;
			break;
		case 0x002d:
			type = ZoneType.Vibration_Movement_sensor;
			break;
		case 0x010f:
			type = ZoneType.Remote_Control;
			break;
		case 0x0115:
			type = ZoneType.Key_fob;
			break;
		case 0x021d:
			type = ZoneType.Keypad;
			break;
		case 0x0225:
			type = ZoneType.Standard_Warning_Device;
			break;
		default:
			type =  ZoneType.ErrorOccurs;
			break;
		}
		return type; 
	}
	
	/**
	 * For the twelve listed codes, each text is the constant's name with underscores replaced by
	 * spaces; the default gives "Error Occurs".
	 */
	public static String getDescript(int id) {
		String des;
		switch (id) {
		case (0x0000):
			des = "Standard CIE";
			break;
		case (0x000d):
			des = "Motion sensor";
			break;
		case (0x0015):
			des = "Contact switch";
			break;
		case (0x0028):
			des = "Fire sensor";
			break;
		case (0x002a):
			des = "Water sensor";
			break;
		case (0x002b):
			des = "Gas sensor";
			break;
		case (0x002c):
			des = "Personal emergency device";
			break;
		case (0x002d):
			des = "Vibration Movement sensor";
			break;
		case (0x010f):
			des = "Remote Control";
			break;
		case (0x0115):
			des = "Key fob";
			break;
		case (0x021d):
			des = "Keypad";
			break;
		case (0x0225):
			des = "Standard Warning Device";
			break;
		default:
			des =  "Error Occurs";
			break;
		}
		return des; 
	}
}
