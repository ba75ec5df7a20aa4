package com.calvato.zigbulter.common.func.model.cloud;

import com.calvato.zigbulter.common.func.model.AbstractModel;
import java.util.ArrayList;

/**
 * Energy price settings read back from the cloud (generalController find.do, or the model price data of
 * energyreferencelibraryController): the same keys as EnergySettingParam sends.
 */
public class GetEnergySettingItemArray extends AbstractModel {
	private Energy energy;
	private House house;
	private ArrayList<Price> price;
	private ArrayList<Energyfield> energyfield;
	private ArrayList<Energytime> energytime;

	public Energy getEnergy() {
		return energy;
	}

	public House getHouse() {
		return house;
	}

	public ArrayList<Price> getPrice() {
		return price;
	}

	public ArrayList<Energyfield> getEnergyfield() {
		return energyfield;
	}

	public ArrayList<Energytime> getEnergytime() {
		return energytime;
	}
}
