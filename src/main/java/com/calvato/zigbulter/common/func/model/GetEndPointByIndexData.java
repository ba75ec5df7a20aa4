/*
 * Holds an ieee string and an int index; the no-argument form leaves index 0, which looks the same
 * as an explicit index 0.
 */
package com.calvato.zigbulter.common.func.model;

public class GetEndPointByIndexData extends AbstractModel {

	private String ieee;
	private int index;
	
	public GetEndPointByIndexData() {
		
	}
	
	public GetEndPointByIndexData(String iEEE, int index) {
		ieee = iEEE;
		this.index = index;
	}

	public String getIEEE() {
		return ieee;
	}

	public void setIEEE(String iEEE) {
		ieee = iEEE;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
	
}
