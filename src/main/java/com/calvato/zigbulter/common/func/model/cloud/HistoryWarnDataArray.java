/*
 * Wraps a list of WarningMessageModel entries in an AbstractModel; model stays null until setModel
 * runs, and getModel returns the same list.
 */
package com.calvato.zigbulter.common.func.model.cloud;

import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.WarningMessageModel;

import java.util.ArrayList;

public class HistoryWarnDataArray extends AbstractModel {

	private ArrayList<WarningMessageModel> model;
	
	public HistoryWarnDataArray() {
		super();
	}

	
	public ArrayList<WarningMessageModel> getModel() {
		return model;
	}

	public void setModel(ArrayList<WarningMessageModel> model) {
		this.model = model;
	}
	
}
