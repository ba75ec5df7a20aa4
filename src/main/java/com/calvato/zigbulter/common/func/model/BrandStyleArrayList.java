/*
 * Holds the brand and style entries for one infrared device type.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

/**
 *品牌-型号集合
 */
public class BrandStyleArrayList extends AbstractModel{
	/**
	 * 指定红外设备类型和其对应品牌，型号的集合
	 */
	private ArrayList<BrandStyle> bsList;

	public BrandStyleArrayList(ArrayList<BrandStyle> bsList) {
		this.bsList = bsList;
	}

	public BrandStyleArrayList() {
	}

	public ArrayList<BrandStyle> getBsList() {
		return bsList;
	}

	public void setBsList(ArrayList<BrandStyle> bsList) {
		this.bsList = bsList;
	}
	
	
}
