/*
 * Bundles an int result with a list of MatchBrandModel entries named irList; the constructor and
 * setter store the given list object itself, and the no-argument constructor leaves it null.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class MatchBrandModelArray extends AbstractModel {
	private int result;
	private ArrayList<MatchBrandModel> irList;

	public MatchBrandModelArray(int result, ArrayList<MatchBrandModel> irList) {
		super();
		this.result = result;
		this.irList = irList;
	}

	public MatchBrandModelArray() {
		super();
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public ArrayList<MatchBrandModel> getIrList() {
		return irList;
	}

	public void setIrList(ArrayList<MatchBrandModel> irList) {
		this.irList = irList;
	}

}
