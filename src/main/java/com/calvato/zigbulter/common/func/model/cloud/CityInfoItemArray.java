/*
 * Wraps a CityInfoItem list in an AbstractModel; items stays null until setItems runs, and
 * getItems returns that same list.
 */
package com.calvato.zigbulter.common.func.model.cloud;

import com.calvato.zigbulter.common.func.model.AbstractModel;

import java.util.ArrayList;

public class CityInfoItemArray extends AbstractModel {
	private ArrayList<CityInfoItem> items;

	public ArrayList<CityInfoItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<CityInfoItem> items) {
		this.items = items;
	}

	
}
