/*
 * Holds the same three values as AddGroupData, a device IEEE address, endpoint and GroupData.
 */
package com.calvato.zigbulter.common.func.model;

public class AddGroupDataCallback extends AbstractModel{

	/**
	 * 待分组的设备的IEEE地址
	 */
	private String IEEE;
	/**
	 * 待分组的设备的端点号
	 */
	private String EP;
	/**
	 * 对应的组信息
	 */
	private GroupData gdata;
	
	public AddGroupDataCallback() {
	}
	public AddGroupDataCallback(String iEEE, String eP, GroupData gdata) {
		super();
		IEEE = iEEE;
		EP = eP;
		this.gdata = gdata;
	}
	public String getIEEE() {
		return IEEE;
	}
	public void setIEEE(String iEEE) {
		IEEE = iEEE;
	}
	public String getEP() {
		return EP;
	}
	public void setEP(String eP) {
		EP = eP;
	}
	public GroupData getGdata() {
		return gdata;
	}
	public void setGdata(GroupData gdata) {
		this.gdata = gdata;
	}
	
}
