/*
 * Carries a device address (ieee plus ep) together with a type code and a mode command as plain
 * mutable fields. The field comments give the meaning of both numeric codes.
 */
package com.calvato.zigbulter.common.func.model;

public class ConfigureModeStruct extends AbstractModel {
	private String ieee;
	private String ep;
	/**
	 * 0=clusterByeStdcmd including begin and end; 1=customize;
	 */
	private int type;
	/**
	 * clusterEleMeasurement=0x0b04 clusterSimpleMetering =0x0702,
	 * "0" = stop report    "1" = start report;
	 */
	private int modecommand;
	
	/**
	 * The command argument is stored in modecommand, so getModecommand returns it. A no-arg
	 * instance leaves both type and modecommand at 0.
	 */
	public ConfigureModeStruct(String ieee,String ep,int type,int command){
		this.ieee = ieee;
		this.ep = ep;
		this.type = type;
		this.modecommand =command;
		
	}
	
	public ConfigureModeStruct(){	}

	public String getIeee() {
		return ieee;
	}

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public String getEp() {
		return ep;
	}

	public void setEp(String ep) {
		this.ep = ep;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getModecommand() {
		return modecommand;
	}

	public void setModecommand(int modecommand) {
		this.modecommand = modecommand;
	}
}
