/*
 * Groups per-row energy calculation results with one EnergyCalcSummary in an AbstractModel.
 */
package com.calvato.zigbulter.common.func.model.cloud;

import com.calvato.zigbulter.common.func.model.AbstractModel;

import java.util.ArrayList;

/**
 * 用电量列表
 *
 */
public class EnergyCalcItemArray extends AbstractModel {
	private ArrayList<EnergyCalcItem> rows;
	private EnergyCalcSummary summary;
	
	public EnergyCalcSummary getSummary() {
		return summary;
	}

	public void setSummary(EnergyCalcSummary summary) {
		this.summary = summary;
	}

	/**
	 * The items accessors read and write the field rows, so getItems and setItems share one list
	 * under another name.
	 */
	public ArrayList<EnergyCalcItem> getItems() {
		return rows;
	}

	public void setItems(ArrayList<EnergyCalcItem> items) {
		rows = items;
	}
	
}
