/*
 * Holds a device's IEEE address and endpoint together with a GroupData describing the group it is
 * to join.
 */
package com.calvato.zigbulter.common.func.model;

public class AddGroupData extends AbstractModel{

	/**
	 * 待分组的设备的IEEE地址
	 */
	private String ieee;
	/**
	 * 待分组的设备的端点号
	 */
	private String ep;
	/**
	 * 组信息
	 */
	private GroupData gdata;
	
	
	public AddGroupData() {
	}
	/**
	 * Stores the three values as given, with no checks. The no-argument constructor leaves all
	 * three null for the setters.
	 */
	public AddGroupData(String ieee, String ep, GroupData gdata) {
		super();
		this.ieee = ieee;
		this.ep = ep;
		this.gdata = gdata;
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
	public GroupData getGdata() {
		return gdata;
	}
	public void setGdata(GroupData gdata) {
		this.gdata = gdata;
	}
	
	
	
}
