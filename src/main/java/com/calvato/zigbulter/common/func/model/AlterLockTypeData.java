/*
 * Carries a door lock's IEEE address, endpoint, super password and a numeric lock type for
 * changing that type.
 */
package com.calvato.zigbulter.common.func.model;

public class AlterLockTypeData extends AbstractModel{
	/**
	 * 门锁IEEE地址
	 */
	private String ieee;
	/**
	 * 门锁的端点ID
	 */
	private String ep;
	/**
	 * 门锁超级密码
	 */
	private String superkey;
	/**
	 * 锁类型
	 */
	private int type;
	
	public AlterLockTypeData() {
	}
	/**
	 * Stored as given; type stays 0 when the no-argument constructor is used.
	 */
	public AlterLockTypeData(String iEEE, String eP, String superkey, int type) {
		super();
		this.ieee = iEEE;
		this.ep = eP;
		this.superkey = superkey;
		this.type = type;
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
	public String getSuperkey() {
		return superkey;
	}
	public void setSuperkey(String superkey) {
		this.superkey = superkey;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	
}
