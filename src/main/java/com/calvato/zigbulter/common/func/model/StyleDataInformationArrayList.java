/*
 * Wraps a list of StyleDataInformationItem objects in a model object, storing the list reference
 * and handing it back as is.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class StyleDataInformationArrayList extends AbstractModel {
	
	/**
	 * Stays null after the no-argument constructor until setStiiList is called.
	 */
	private ArrayList<StyleDataInformationItem> stiiList;
	
	public StyleDataInformationArrayList(ArrayList<StyleDataInformationItem> stiiList) {
		this.stiiList = stiiList;
	}

	public StyleDataInformationArrayList() {
	}
	
	public ArrayList<StyleDataInformationItem> getStiiList() {
		return stiiList;
	}

	public void setStiiList(ArrayList<StyleDataInformationItem> stiiList) {
		this.stiiList = stiiList;
	}
}
