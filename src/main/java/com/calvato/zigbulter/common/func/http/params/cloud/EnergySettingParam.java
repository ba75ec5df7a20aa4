/*
 * Holds the five parts of an energy setting, and is the ParamType of EnergySettingParams: an
 * Energy, a House, and lists of Price, Energyfield and Energytime entries. When CloudHttpParams
 * passes it to Gson, these field names become the JSON keys, and a default Gson leaves out any
 * field that is null.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.model.cloud.Energy;
import com.calvato.zigbulter.common.func.model.cloud.Energyfield;
import com.calvato.zigbulter.common.func.model.cloud.Energytime;
import com.calvato.zigbulter.common.func.model.cloud.House;
import com.calvato.zigbulter.common.func.model.cloud.Price;

import java.util.ArrayList;

public class EnergySettingParam {
	private Energy energy;
	private House house;
	private ArrayList<Price> price;
	private ArrayList<Energyfield> energyfield;
	private ArrayList<Energytime> energytime;

	/**
	 * Each list is kept as the very object the caller passed, and no copy is made; the getters and
	 * setters below likewise hand out and take in those same references.
	 */
	public EnergySettingParam(Energy energy, House house,
			ArrayList<Price> price, ArrayList<Energyfield> energyfield,
			ArrayList<Energytime> energytime) {
		this.energy = energy;
		this.house = house;
		this.price = price;
		this.energyfield = energyfield;
		this.energytime = energytime;
	}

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

	public ArrayList<Price> getPrice() {
		return price;
	}

	public void setPrice(ArrayList<Price> price) {
		this.price = price;
	}

	public ArrayList<Energyfield> getEnergyfield() {
		return energyfield;
	}

	public void setEnergyfield(ArrayList<Energyfield> energyfield) {
		this.energyfield = energyfield;
	}

	public ArrayList<Energytime> getEnergytime() {
		return energytime;
	}

	public void setEnergytime(ArrayList<Energytime> energytime) {
		this.energytime = energytime;
	}
}
