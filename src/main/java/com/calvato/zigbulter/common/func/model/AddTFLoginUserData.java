/*
 * Carries a third-party platform login: user id, password, the current house IEEE and a
 * verification code. With only the default constructor, each value stays null until its setter
 * runs.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 第三方平台的验证信息
 *
 */
public class AddTFLoginUserData extends AbstractModel {
	/**
	 * 第三方平台的登陆账户UserID
	 */
	private String userid_third_part;
	/**
	 * 第三方平台的登陆账户密码
	 */
	private String PWD;
	/**
	 * 当前HA的IEEE
	 */
	private String houseIeee;
	/**
	 * 验证码
	 */
	private String verify_code;
	public String getUserid_third_part() {
		return userid_third_part;
	}
	public void setUserid_third_part(String userid_third_part) {
		this.userid_third_part = userid_third_part;
	}
	public String getPWD() {
		return PWD;
	}
	public void setPWD(String pWD) {
		// Upper-case field PWD is exposed through getPWD/setPWD.
		PWD = pWD;
	}
	public String getVerify_code() {
		return verify_code;
	}
	public void setVerify_code(String verifyCode) {
		verify_code = verifyCode;
	}
	public String getHouseIeee() {
		return houseIeee;
	}
	public void setHouseIeee(String houseIeee) {
		this.houseIeee = houseIeee;
	}
	
}
