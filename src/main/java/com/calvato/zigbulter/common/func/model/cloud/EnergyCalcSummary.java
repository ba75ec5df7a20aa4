/*
 * Stores five float statistics, and each getter returns its value as text rounded to two decimals,
 * so setters take float while getters return String.
 */
package com.calvato.zigbulter.common.func.model.cloud;

public class EnergyCalcSummary{
	private float avgEnergyValue;
	private float energyPrice;
	private float energyValue;
	private float maxEnergyValue;
	private float minEnergyValue;
	
	
	/**
	 * String.format uses the default locale, so the decimal separator may be a comma; for example,
	 * 1.5f gives "1.50", and a field never set gives "0.00".
	 */
	public String getAvgEnergyValue() {
		return String.format("%.2f", avgEnergyValue);
	}
	public void setAvgEnergyValue(float avgEnergyValue) {
		this.avgEnergyValue = avgEnergyValue;
	}
	public String getMaxEnergyValue() {
		return String.format("%.2f", maxEnergyValue);
	}
	public void setMaxEnergyValue(float maxEnergyValue) {
		this.maxEnergyValue = maxEnergyValue;
	}
	public String getMinEnergyValue() {
		return String.format("%.2f", minEnergyValue);
	}
	public void setMinEnergyValue(float minEnergyValue) {
		this.minEnergyValue = minEnergyValue;
	}
	public String getEnergyPrice() {
		return String.format("%.2f", energyPrice);
	}
	public void setEnergyPrice(float energyPrice) {
		this.energyPrice = energyPrice;
	}
	public String getEnergyValue() {
		return String.format("%.2f", energyValue);
	}
	public void setEnergyValue(float energyValue) {
		this.energyValue = energyValue;
	}
	
}
