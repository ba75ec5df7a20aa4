/*
 * Holds a list of BrandStyleOnly entries.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

/**
 * 品牌-型号信息集合模型
 */
public class BrandStyleOnlyArray extends AbstractModel{
	/**
	 * 品牌，型号信息集合
	 */
	private ArrayList<BrandStyleOnly> bsList = null;
	public BrandStyleOnlyArray() {
	}
	public BrandStyleOnlyArray(ArrayList<BrandStyleOnly> bsList) {
		super();
		this.bsList = bsList;
	}
	public ArrayList<BrandStyleOnly> getBsList() {
		return bsList;
	}
	public void setBsList(ArrayList<BrandStyleOnly> bsList) {
		this.bsList = bsList;
	}
	
}
