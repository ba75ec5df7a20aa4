/*
 * Carries a private-key setting for one device endpoint: ieee and ep name the target, superkey and
 * privatekey are strings and userid is a long.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 
 * <p class="detail">
 * 功能 命令设置私钥
 * </p>
 * @ClassName SetPrivateKeyData 
 *
 */
public class SetPrivateKeyData extends AbstractModel{

	private String ieee;
	private String ep;
	private String superkey;
	/**
	 * userid stays 0 when the no-argument constructor is used.
	 */
	private long userid;
	private String privatekey;

	public SetPrivateKeyData() {
		super();
	}

	/**
	 * superkey and privatekey are both strings, so the compiler cannot catch them being swapped;
	 * userid sits between them.
	 */
	public SetPrivateKeyData(String iEEE, String eP, String superkey,
			long userid, String privatekey) {
		super();
		ieee = iEEE;
		ep = eP;
		this.superkey = superkey;
		this.userid = userid;
		this.privatekey = privatekey;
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

	public long getUserid() {
		return userid;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public String getPrivatekey() {
		return privatekey;
	}

	public void setPrivatekey(String privatekey) {
		this.privatekey = privatekey;
	}

}
