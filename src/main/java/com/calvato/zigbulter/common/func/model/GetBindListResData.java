/*
 * Holds an ieee and ep pair together with a count and an array of BindList entries.
 */
package com.calvato.zigbulter.common.func.model;

public class GetBindListResData extends AbstractModel {

	private String ieee;
	private String ep;
	private int count;
	/**
	 * A default-constructed instance starts with 20 null slots; the full constructor and setList
	 * replace this array with the caller's own, and count is never checked against its length.
	 */
	private BindList[] list = new BindList[20];
	
	public GetBindListResData() {
		
	}

	public GetBindListResData(String iEEE, String eP, int count, BindList[] list) {
		ieee = iEEE;
		ep = eP;
		this.count = count;
		this.list = list;
	}

	public String getIEEE() {
		return ieee;
	}

	public void setIEEE(String iEEE) {
		ieee = iEEE;
	}

	public String getEP() {
		return ep;
	}

	public void setEP(String eP) {
		ep = eP;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public BindList[] getList() {
		return list;
	}

	public void setList(BindList[] list) {
		this.list = list;
	}

}
