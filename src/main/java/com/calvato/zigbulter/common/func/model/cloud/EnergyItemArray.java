/*
 * Wraps a list of Energy settings in an AbstractModel; items stays null until setItems runs, and
 * getItems returns that list.
 */
package com.calvato.zigbulter.common.func.model.cloud;

import com.calvato.zigbulter.common.func.model.AbstractModel;

import java.util.ArrayList;

public class EnergyItemArray extends AbstractModel {
	private ArrayList<Energy> items;

	public ArrayList<Energy> getItems() {
		return items;
	}

	public void setItems(ArrayList<Energy> items) {
		this.items = items;
	}
	
	
}
