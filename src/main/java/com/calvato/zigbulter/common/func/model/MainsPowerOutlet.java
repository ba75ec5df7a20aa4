/*
 * Describes one outlet endpoint: the ZBNode it belongs to, its ep string and name, int readings
 * for current, voltage, power and energy with an on/off status, and a min and a max int for each
 * of those four readings. Almost every accessor passes its field through untouched; getEnergy
 * alone converts, scaling the stored int down and rounding it to a float. ep_model_id is not set
 * by either constructor and has to be filled through its own setter.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.Locale;

public class MainsPowerOutlet extends AbstractModel {

	/**
	 * Only written by setEp_model_id; both constructors leave it null.
	 */
	private String ep_model_id;
	private ZBNode node;
	private String ep;
	private String name;
	private int current;
	private int voltage;
	private int power;
	private int energy;
	private int on_off_status;
	private int currentmin;
	private int currentmax;
	private int voltagemin;
	private int voltagemax;
	private int powermin;
	private int powermax;
	private int energymin;
	private int energymax;
	
	public String getEp_model_id() {
		return ep_model_id;
	}

	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}

	public MainsPowerOutlet() {
	}


	/**
	 * Arguments follow the order of the field declarations from node onward; ep_model_id stays
	 * null.
	 */
	public MainsPowerOutlet(ZBNode node, String eP, String name, int current,
			int voltage, int power, int energy, int onOffstatus,
			int currentmin, int currentmax, int voltagemin, int voltagemax,
			int powermin, int powermax, int energymin, int energymax) {
		
		this.node = node;
		ep = eP;
		this.name = name;
		this.current = current;
		this.voltage = voltage;
		this.power = power;
		this.energy = energy;
		on_off_status = onOffstatus;
		this.currentmin = currentmin;
		this.currentmax = currentmax;
		this.voltagemin = voltagemin;
		this.voltagemax = voltagemax;
		this.powermin = powermin;
		this.powermax = powermax;
		this.energymin = energymin;
		this.energymax = energymax;
	}

	public ZBNode getNode() {
		return node;
	}

	public void setNode(ZBNode node) {
		this.node = node;
	}

	public String getEP() {
		return ep;
	}

	public void setEP(String eP) {
		ep = eP;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCurrent() {
		return current;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	public int getVoltage() {
		return voltage;
	}

	public void setVoltage(int voltage) {
		this.voltage = voltage;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	/**
	 * Divides the stored int by 10000 and then rounds to two decimals: for example 123456 becomes
	 * 12.3456 and then 12.35, and 0 gives 0.0.
	 */
	public float getEnergy() {
		float penergy = Float.parseFloat(String.valueOf(energy))/10000;
		// Round to two decimals; a fixed locale keeps '.' as the separator for parseFloat
		penergy = Float.parseFloat(String.format(Locale.US, "%.2f", penergy));
		return penergy;
	}

	/**
	 * Takes the raw unscaled int, so setEnergy(x) followed by getEnergy() returns x/10000 rounded
	 * to two decimals, not x.
	 */
	public void setEnergy(int energy) {
		this.energy = energy;
	}

	public int getOnOffstatus() {
		return on_off_status;
	}

	public void setOnOffstatus(int onOffstatus) {
		on_off_status = onOffstatus;
	}

	public int getCurrentmin() {
		return currentmin;
	}

	public void setCurrentmin(int currentmin) {
		this.currentmin = currentmin;
	}

	public int getCurrentmax() {
		return currentmax;
	}

	public void setCurrentmax(int currentmax) {
		this.currentmax = currentmax;
	}

	public int getVoltagemin() {
		return voltagemin;
	}

	public void setVoltagemin(int voltagemin) {
		this.voltagemin = voltagemin;
	}

	public int getVoltagemax() {
		return voltagemax;
	}

	public void setVoltagemax(int voltagemax) {
		this.voltagemax = voltagemax;
	}

	public int getPowermin() {
		return powermin;
	}

	public void setPowermin(int powermin) {
		this.powermin = powermin;
	}

	public int getPowermax() {
		return powermax;
	}

	public void setPowermax(int powermax) {
		this.powermax = powermax;
	}

	public int getEnergymin() {
		return energymin;
	}

	public void setEnergymin(int energymin) {
		this.energymin = energymin;
	}

	public int getEnergymax() {
		return energymax;
	}

	public void setEnergymax(int energymax) {
		this.energymax = energymax;
	}
}
