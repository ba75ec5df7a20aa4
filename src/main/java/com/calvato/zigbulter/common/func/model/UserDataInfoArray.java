/*
 * Wraps a list of UserDataInfo objects, stored and returned by reference.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class UserDataInfoArray extends AbstractModel {
	/**
	 * The explicit null matches the default; it stays null unless a list is passed in or set.
	 */
	private ArrayList<UserDataInfo> items = null;
	public UserDataInfoArray() {
		
	}
	public UserDataInfoArray(ArrayList<UserDataInfo> items) {
		this.items = items ;
	}
	
	public ArrayList<UserDataInfo> getItems() {
		return items;
	}

	public void setItems(ArrayList<UserDataInfo> items) {
		this.items = items;
	}
}
