/*
 * Holds an ieee string with an int count; count is stored exactly as given, with no range check,
 * so negative values pass through.
 */
package com.calvato.zigbulter.common.func.model;

public class GetEndPointCountData extends AbstractModel {

	private String ieee;
	private int count;

	public GetEndPointCountData() {

	}

	public GetEndPointCountData(String iEEE, int count) {
		ieee = iEEE;
		this.count = count;
	}

	public String getIEEE() {
		return ieee;
	}

	public void setIEEE(String iEEE) {
		ieee = iEEE;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

}
