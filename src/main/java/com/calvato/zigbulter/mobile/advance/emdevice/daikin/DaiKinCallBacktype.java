/*
 * Pairs each Daikin callback kind with a fixed four-character code string, which is stored in the
 * constant and returned unchanged by getType.
 */
package com.calvato.zigbulter.mobile.advance.emdevice.daikin;

public enum DaiKinCallBacktype {

	RunStop("1FD0"),
	OperationMode("1FD1"),
	TemperatureSetting("1FD2"), 
	WindDirectionSetting("1FD3"),
	WindVolumeSetting("1FD4"),
	FilterSignalReset("1FD5"),
	GetStateOfIndoorMachine("1FD6"),
	GetConnectStatus("1FD7"),
	GetSpecifyIndoorUnitFunction("1FD8");
	
	private String type;
	
	private DaiKinCallBacktype(String type){
		this.type = type;
	}
	
	public String getType() {
		return type;
	}
	
	
	
}
