/*
 * Wraps one ArrayList of CloudAdvMessage, which stays null until setCloudAdvMessageDatas stores a
 * list; getCloudAdvMessageDatas then returns that list as it is.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class CloudAdvMessageArray extends AbstractModel{
	private ArrayList<CloudAdvMessage> cloudAdvMessageDatas;

	public ArrayList<CloudAdvMessage> getCloudAdvMessageDatas() {
		return cloudAdvMessageDatas;
	}

	public void setCloudAdvMessageDatas(ArrayList<CloudAdvMessage> cloudAdvMessageDatas) {
		this.cloudAdvMessageDatas = cloudAdvMessageDatas;
	}
}
