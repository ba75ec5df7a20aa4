/*
 * Wraps a single ArrayList of EndPointData in an AbstractModel; the list starts null and is stored
 * and returned by reference.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;


public class EndPointDataArray extends AbstractModel
{
   private ArrayList<EndPointData> endPointDatas;

	public ArrayList<EndPointData> getEndPointDatas() {
		return endPointDatas;
	}

	public void setEndPointDatas(ArrayList<EndPointData> endPointDatas) {
		this.endPointDatas = endPointDatas;
	}
	


}
