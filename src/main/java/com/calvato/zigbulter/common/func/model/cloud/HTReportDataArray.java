/*
 * Wraps a list of HTReportModel entries in an AbstractModel; the list stays null after the
 * no-argument constructor.
 */
package com.calvato.zigbulter.common.func.model.cloud;

import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.HTReportModel;

import java.util.ArrayList;

public class HTReportDataArray extends AbstractModel {
	ArrayList<HTReportModel> hTReportModelList = null;
	
	public HTReportDataArray() {
		super();
	}

	/**
	 * Stores the given list reference as is.
	 */
	public HTReportDataArray(ArrayList<HTReportModel> hTReportModelList) {
		super();
		this.hTReportModelList = hTReportModelList;
	}
	public ArrayList<HTReportModel> getHTReportList() {
		return hTReportModelList;
	}

	/**
	 * Replaces hTReportModelList, the list getHTReportList returns.
	 */
	public void setCloudDeviceList(ArrayList<HTReportModel> hTReportModelList) {
		this.hTReportModelList = hTReportModelList;
	}

}
