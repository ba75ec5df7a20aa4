/*
 * Holds a list of BrandStyleIrtype entries, null until set.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class BrandStyleIrtypeArray extends AbstractModel{

	private ArrayList<BrandStyleIrtype> list;

	public BrandStyleIrtypeArray(ArrayList<BrandStyleIrtype> list) {
		this.list = list;
	}

	public BrandStyleIrtypeArray() {
	}

	public ArrayList<BrandStyleIrtype> getList() {
		return list;
	}

	public void setList(ArrayList<BrandStyleIrtype> list) {
		this.list = list;
	}
	
}
