/*
 * One entry of a node's bind list: IEEE, endpoint and cluster id.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 此信息说明当前节点的绑定列表
 */
public class BindList extends AbstractModel {
	/**
	 * 节点IEEE地址
	 */
	private String ieee;
	/**
	 * 该节点的Ep
	 */
	private String ep;
	/**
	 * cluster ID
	 */
	private String cid;
	public BindList() {
	}
	public BindList(String iEEE, String eP, String cID) {
		super();
		this.ieee = iEEE;
		this.ep = eP;
		this.cid = cID;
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
	public String getCID() {
		return cid;
	}
	public void setCID(String cID) {
		cid = cID;
	}
	
}
