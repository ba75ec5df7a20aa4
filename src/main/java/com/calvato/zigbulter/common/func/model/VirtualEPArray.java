/*
 * Wraps a list of VirtualEP objects; with only the default constructor, items stays null until
 * setItems is called.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class VirtualEPArray extends AbstractModel {
	private ArrayList<VirtualEP> items;

	public ArrayList<VirtualEP> getItems() {
		return items;
	}

	public void setItems(ArrayList<VirtualEP> items) {
		this.items = items;
	}
}
