/*
 * Groups one each of Energy, House, Price, Energyfield and Energytime so they can be passed
 * together. It is a plain class, not an AbstractModel, and every field stays null until its setter
 * is called.
 */
package com.calvato.zigbulter.common.func.model.cloud;

public class EnergySettingReq {
	private Energy energy;
	private House house;
	private Price price;
	private Energyfield energyfield;
	private Energytime energytime;
	
	public Energy getEnergy() {
		return energy;
	}
	public void setEnergy(Energy energy) {
		this.energy = energy;
	}
	public House getHouse() {
		return house;
	}
	public void setHouse(House house) {
		this.house = house;
	}
	public Price getPrice() {
		return price;
	}
	public void setPrice(Price price) {
		this.price = price;
	}
	public Energyfield getEnergyfield() {
		return energyfield;
	}
	public void setEnergyfield(Energyfield energyfield) {
		this.energyfield = energyfield;
	}
	public Energytime getEnergytime() {
		return energytime;
	}
	public void setEnergytime(Energytime energytime) {
		this.energytime = energytime;
	}
	
	
}
