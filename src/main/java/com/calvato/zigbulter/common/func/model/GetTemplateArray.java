/*
 * Wraps one ArrayList of EmDeviceList entries.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class GetTemplateArray extends AbstractModel{

	
	/**
	 * Starts as null, so reading it before setTemplateList returns null rather than an empty list.
	 */
	private ArrayList<EmDeviceList> templateList  =null;

	public ArrayList<EmDeviceList> getTemplateList() {
		return templateList;
	}

	public void setTemplateList(ArrayList<EmDeviceList> templateList) {
		this.templateList = templateList;
	}
	 
}
