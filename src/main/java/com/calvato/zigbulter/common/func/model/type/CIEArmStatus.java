/*
 * Maps the CIE arm state codes 0 to 3 to constants and back, with -1 for errors.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum CIEArmStatus {
	DisArm(0),
	DayArm(1),
	NightArm(2),
	ArmAllZone(3),
	ErrorOccurs(-1);
	private final int value;
	private CIEArmStatus(int value){
		this.value = value;
	}
	public int getValue(){
		return value;
	} 
	
	public static CIEArmStatus getCIEArmStatusEnum(int id){
		// The ErrorOccurs start value covers any id outside 0 to 3, for example 4 or -1.
		CIEArmStatus armStatus = ErrorOccurs;
		switch(id){
		case 0:
			armStatus = DisArm;
			break;
		case 1:
			armStatus = DayArm;
			break;
		case 2:
			armStatus = NightArm;
			break;
		case 3:
			armStatus = ArmAllZone;
			break;
		}
		return armStatus;
	}
}
