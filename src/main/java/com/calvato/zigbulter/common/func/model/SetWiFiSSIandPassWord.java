/*
 * Holds a Wi-Fi network name, an encoding-mode string and a password, each stored and returned
 * unchanged through its accessor pair; every field starts as null.
 */
package com.calvato.zigbulter.common.func.model;

public class SetWiFiSSIandPassWord extends AbstractModel{
	
	private String WIFINAME;
	private String EnCodeMode;
	private String PassWord;
	
	
	public String getWIFINAME() {
		return WIFINAME;
	}
	public void setWIFINAME(String wIFINAME) {
		WIFINAME = wIFINAME;
	}
	public String getEnCodeMode() {
		return EnCodeMode;
	}
	public void setEnCodeMode(String enCodeMode) {
		EnCodeMode = enCodeMode;
	}
	public String getPassWord() {
		return PassWord;
	}
	public void setPassWord(String passWord) {
		PassWord = passWord;
	}

}
