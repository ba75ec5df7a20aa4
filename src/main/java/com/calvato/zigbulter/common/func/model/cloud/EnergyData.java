/*
 * Holds one house's energy and cash figures for the year and the month, plus powerAll. All are
 * kept as strings, with no parsing or validation.
 */
package com.calvato.zigbulter.common.func.model.cloud;

import com.calvato.zigbulter.common.func.model.AbstractModel;

public class EnergyData extends AbstractModel {
	private String houseIEEE;
	private String energyYear;
	private String cashYear;
	private String energyMonth;
	private String cashMonth;
	private String powerAll;
	
	/**
	 * Leaves every field null until its setter runs.
	 */
	public EnergyData() {
		super();
	}
	/**
	 * All six parameters are Strings, and energy and cash values alternate, year first and then
	 * month. Because of this, a swapped pair compiles and is stored silently in the listed order.
	 */
	public EnergyData(String houseIEEE, String energyYear, String cashYear,
			String energyMonth, String cashMonth, String powerAll) {
		super();
		this.houseIEEE = houseIEEE;
		this.energyYear = energyYear;
		this.cashYear = cashYear;
		this.energyMonth = energyMonth;
		this.cashMonth = cashMonth;
		this.powerAll = powerAll;
	}
	public String getHouseIEEE() {
		return houseIEEE;
	}
	public void setHouseIEEE(String houseIEEE) {
		this.houseIEEE = houseIEEE;
	}
	public String getEnergyYear() {
		return energyYear;
	}
	public void setEnergyYear(String energyYear) {
		this.energyYear = energyYear;
	}
	public String getCashYear() {
		return cashYear;
	}
	public void setCashYear(String cashYear) {
		this.cashYear = cashYear;
	}
	public String getEnergyMonth() {
		return energyMonth;
	}
	public void setEnergyMonth(String energyMonth) {
		this.energyMonth = energyMonth;
	}
	public String getCashMonth() {
		return cashMonth;
	}
	public void setCashMonth(String cashMonth) {
		this.cashMonth = cashMonth;
	}
	public String getPowerAll() {
		return powerAll;
	}
	public void setPowerAll(String powerAll) {
		this.powerAll = powerAll;
	}
	
	
}
