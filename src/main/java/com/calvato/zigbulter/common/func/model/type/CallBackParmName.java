/*
 * Pairs each callback parameter with the string key returned by getName, which tags device values
 * such as power readings, sensor measurements and thermostat attributes.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum CallBackParmName {
	OnOffStatus ("on_off_status"),
	Current ("current"),
	Voltage ("voltage"),
	Power ("power"),
	Energy ("energy"),
	Level ("level"),
	/**
	 * The key is "Colortemperature", not the constant's name, so lookups must match this exact
	 * spelling and case.
	 */
	Color("Colortemperature"),
	LockStatus ("lock_status"),
	Brightness ("brightness"),
	Occupied("occupied"),
	Temperature("temp"),
	Humidity("hum"), //湿度
	OpenCloseStatus("open_close_status"),
	DoorStatus("door_status"),
	Gsmrssi("gsmrssi"),
	Ultraviolet("ultraviolet"),
	LockType ("lock_type"),
	IRDisableTime ("irdisabletime"),
	IRDetectionTime("IRDetectionTime"),
	HeartBeat("heartbeat"),
	PIROccupiedToUnoccupiedDelay("PIROccupiedToUnoccupiedDelay"),
	PH("PH"),//土壤盐碱度
	EC("EC"),//土壤导电性
	BatteryVoltage("BatteryVoltage"),
	Thermostat_LocalTemperature("Thermostat_LocalTemperature"),
	Thermostat_OccupiedCoolingSetpoint("Thermostat_OccupiedCoolingSetpoint"),
	Thermostat_OccupiedHeatingSetpoint("Thermostat_OccupiedHeatingSetpoint"),
	Thermostat_SystemMode("Thermostat_SystemMode"),
	Thermostat_FanMode("Thermostat_FanMode"),
	Thermostat_RelativeHumidity("Thermostat_RelativeHumidity"),
	
	WS ("WS"),
	LeakLocal("LeakLocal");
	
	
	/**
	 * Keys mix snake case, lower case, upper case and camel case, and many differ from the
	 * constant name (OnOffStatus gives "on_off_status"), so callers must use getName rather than
	 * name().
	 */
	private String name;
	
	private CallBackParmName(String name){
		this.name = name;
	}
	
	
	public String getName(){
		return name;
	}
}
