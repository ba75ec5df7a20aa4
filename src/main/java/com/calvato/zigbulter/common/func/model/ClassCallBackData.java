/*
 * Holds an IEEE string and an EP string along with an int attrtype and an int attrdata, filled by
 * the four-argument constructor or by the setters.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 解析设备一些回调信息
 */
public class ClassCallBackData extends AbstractModel {

	private String IEEE; // 设备IEEE地址
	private String EP;// 设备端点号
	private int attrtype; // 设备属性类型
	private int attrdata; // 设备属性值

	public ClassCallBackData() {
	}

	/**
	 * 构造器
	 * @param IEEE
	 * @param EP
	 * @param attrtype
	 * @param attrdata
	 */
	public ClassCallBackData(String IEEE, String EP, int attrtype, int attrdata) {
		// Both attrtype and attrdata are ints, so after the no-argument constructor they read as
		// zero rather than null until a setter runs.
		this.IEEE = IEEE;
		this.EP = EP;
		this.attrtype = attrtype;
		this.attrdata = attrdata;
	}

	public String getIEEE() {
		return IEEE;
	}

	public void setIEEE(String iEEE) {
		this.IEEE = iEEE;
	}

	public String getEP() {
		return EP;
	}

	public void setEP(String eP) {
		this.EP = eP;
	}

	public int getAttrtype() {
		return attrtype;
	}

	public void setAttrtype(int attrtype) {
		this.attrtype = attrtype;
	}

	public int getAttrdata() {
		return attrdata;
	}

	public void setAttrdata(int attrdata) {
		this.attrdata = attrdata;
	}

}
