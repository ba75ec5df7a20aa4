/*
 * Holds a device IEEE address and endpoint, brand and model, and four int settings: mode, flow,
 * speed and temperaute. Mode, flow and speed arrive as typed values whose getValue() result is
 * stored, so the getters return plain ints while the setters take the typed values.
 */
package com.calvato.zigbulter.common.func.model;

public class ZBIrRemoteAC {
	private String ieee;
	private String ep;
	private String brand;
	private String model;
	private int mode;
	private int flow;
	private int speed;
	private int temperaute;
	public ZBIrRemoteAC() {
	}
	/**
	 * Calls getValue() on mode, flow and speed, so a null for any of them throws
	 * NullPointerException; temperaute is stored as given, with no range check.
	 */
	public ZBIrRemoteAC(String iEEE, String eP, String brand,
			String model, IR_Remote_AC_Mode mode,
			IR_Remote_AC_Swing flow, IR_Remote_AC_Fan_Speed speed,
			int temperaute) {
		super();
		ieee = iEEE;
		ep = eP;
		this.brand = brand;
		this.model = model;
		this.mode = mode.getValue();
		this.flow = flow.getValue();
		this.speed = speed.getValue();
		this.temperaute = temperaute;
	}
	public String getIEEE() {
		return ieee;
	}
	public void setIEEE(String iEEE) {
		ieee = iEEE;
	}
	public String getEP() {
		return ep;
	}
	public void setEP(String eP) {
		ep = eP;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public int getMode() {
		return mode;
	}
	/**
	 * Takes the typed mode but stores only its int, which getMode returns; the same holds for flow
	 * and speed.
	 */
	public void setMode(IR_Remote_AC_Mode mode) {
		this.mode = mode.getValue();
	}
	public int getFlow() {
		return flow;
	}
	public void setFlow(IR_Remote_AC_Swing flow) {
		this.flow = flow.getValue();
	}
	public int getSpeed() {
		return speed;
	}
	public void setSpeed(IR_Remote_AC_Fan_Speed speed) {
		this.speed = speed.getValue();
	}
	public int getTemperaute() {
		return temperaute;
	}
	public void setTemperaute(int temperaute) {
		this.temperaute = temperaute;
	}
	
}
