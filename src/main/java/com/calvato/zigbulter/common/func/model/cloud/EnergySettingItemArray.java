/*
 * Bundles the full setting view for one house: a single Energy and House, plus lists of Price,
 * Energyfield and Energytime entries. Every field is null until set, and getters return the stored
 * objects themselves, so changes made through them show up here.
 */
package com.calvato.zigbulter.common.func.model.cloud;

import com.calvato.zigbulter.common.func.model.AbstractModel;

import java.util.ArrayList;

public class EnergySettingItemArray extends AbstractModel {
	private Energy energy;
	private House house;
	/**
	 * EnergySettingReq carries one item of each kind, whereas this type holds lists for these
	 * three kinds.
	 */
	private ArrayList<Price> priceItems;
	private ArrayList<Energyfield> energyfieldItems;
	private ArrayList<Energytime> energytimeItems;
	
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
	public ArrayList<Price> getPriceItems() {
		return priceItems;
	}
	public void setPriceItems(ArrayList<Price> priceItems) {
		this.priceItems = priceItems;
	}
	public ArrayList<Energyfield> getEnergyfieldItems() {
		return energyfieldItems;
	}
	public void setEnergyfieldItems(ArrayList<Energyfield> energyfieldItems) {
		this.energyfieldItems = energyfieldItems;
	}
	public ArrayList<Energytime> getEnergytimeItems() {
		return energytimeItems;
	}
	public void setEnergytimeItems(ArrayList<Energytime> energytimeItems) {
		this.energytimeItems = energytimeItems;
	}
	
}
