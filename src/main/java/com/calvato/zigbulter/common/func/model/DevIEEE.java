/*
 * Wraps one IEEE address string, Dev_IEEE, which stays null when the no-arg constructor is used.
 */
package com.calvato.zigbulter.common.func.model;

public class DevIEEE extends AbstractModel {
	private String Dev_IEEE;
	
	public DevIEEE(){}
	
	public DevIEEE(String dev_IEEE){
		this.Dev_IEEE = dev_IEEE;
	}

	public String getDev_IEEE() {
		return Dev_IEEE;
	}

	public void setDev_IEEE(String dev_IEEE) {
		Dev_IEEE = dev_IEEE;
	}
	
}
