/*
 * Pairs an int result with an ArrayList of CloudBrandStyleModel named irList. Its only constructor
 * takes both, so no instance can be made without arguments.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class CloudBrandStyleModelArray extends AbstractModel {
	private int result;
	private ArrayList<CloudBrandStyleModel> irList;

	public CloudBrandStyleModelArray(int result, ArrayList<CloudBrandStyleModel> irList) {
		super();
		this.result = result;
		this.irList = irList;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public ArrayList<CloudBrandStyleModel> getIrList() {
		return irList;
	}

	public void setIrList(ArrayList<CloudBrandStyleModel> irList) {
		this.irList = irList;
	}
}
