/*
 * Wraps a list of EnergyData records under total; it stays null until setTotal runs, and getTotal
 * returns the same list.
 */
package com.calvato.zigbulter.common.func.model.cloud;

import com.calvato.zigbulter.common.func.model.AbstractModel;

import java.util.ArrayList;

public class EnergyDataArray extends AbstractModel {
	private ArrayList<EnergyData> total;

	public ArrayList<EnergyData> getTotal() {
		return total;
	}

	public void setTotal(ArrayList<EnergyData> total) {
		this.total = total;
	}
	
	
}
