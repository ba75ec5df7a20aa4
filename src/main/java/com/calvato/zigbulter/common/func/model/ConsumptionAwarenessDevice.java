/*
 * Describes a metering endpoint: its node, endpoint, name and model id, plus raw current, voltage,
 * power and energy readings, a min and max for each reading, and a multiplier and divisor pair.
 * Most members store and return a field unchanged. getEnergy instead scales the raw energy count
 * to a float rounded to two decimals, so its result is not the int passed to setEnergy. No getter
 * here applies the min/max or multiplier/divisor fields to the readings.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.Locale;

public class ConsumptionAwarenessDevice extends AbstractModel{
	private String ep_model_id;
	private ZBNode node;
	private String ep;
	private String name;

	private int current;
	private int voltage;
	private int power;
	/**
	 * Holds the raw energy count. Reads go through getEnergy's scaling, so no getter exposes this
	 * unscaled value.
	 */
	private int energy;
	
	private int currentmin;
	private int currentmax;
	private int voltagemin;
	private int voltagemax;
	private int powermin;
	private int powermax;
	private int energymin;
	private int energymax;
	private int multiplier;
	private int divisor;

	public String getEp_model_id() {
		return ep_model_id;
	}

	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}

	public ConsumptionAwarenessDevice() {
	}

	/**
	 * Sets every field except ep_model_id, which only setEp_model_id assigns. The fourteen int
	 * arguments follow the field declaration order, from current through divisor.
	 */
	public ConsumptionAwarenessDevice(ZBNode node, String ep, String name,
			int current, int voltage, int power, int energy, int currentmin,
			int currentmax, int voltagemin, int voltagemax, int powermin,
			int powermax, int energymin, int energymax, int multiplier,
			int divisor) {
		this.node = node;
		this.ep = ep;
		this.name = name;
		this.current = current;
		this.voltage = voltage;
		this.power = power;
		this.energy = energy;
		this.currentmin = currentmin;
		this.currentmax = currentmax;
		this.voltagemin = voltagemin;
		this.voltagemax = voltagemax;
		this.powermin = powermin;
		this.powermax = powermax;
		this.energymin = energymin;
		this.energymax = energymax;
		this.multiplier = multiplier;
		this.divisor = divisor;
	}

	public ZBNode getNode() {
		return node;
	}

	public void setNode(ZBNode node) {
		this.node = node;
	}

	public String getEp() {
		return ep;
	}

	public void setEp(String ep) {
		this.ep = ep;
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
	}

	public float getEnergy() {
		// Converts the raw count to float and divides by a fixed 10000, then rounds to two
		// decimals by formatting and parsing. For example, 123456 becomes 12.3456, is formatted as
		// 12.35 and is returned as 12.35f, while 40 becomes 0.004 and rounds to 0.0. Counts above
		// 16777216 are not all exactly representable as float, so their lowest digits can be lost
		// before the division.
		float ptemp = Float.parseFloat(String.valueOf(energy))/10000;
		// fixed locale so the decimal separator is always '.' for parseFloat
		return Float.parseFloat(String.format(Locale.US, "%.2f", ptemp));
	}

	public void setEnergy(int energy) {
		this.energy = energy;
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

	public int getMultiplier() {
		return multiplier;
	}

	public void setMultiplier(int multiplier) {
		this.multiplier = multiplier;
	}

	public int getDivisor() {
		return divisor;
	}

	public void setDivisor(int divisor) {
		this.divisor = divisor;
	}

}
