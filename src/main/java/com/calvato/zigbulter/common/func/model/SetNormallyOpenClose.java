/*
 * Carries a normally-open or normally-close mode for one device endpoint, identified by ieee and
 * ep, together with a key string.
 */
package com.calvato.zigbulter.common.func.model;

public class SetNormallyOpenClose extends AbstractModel{
	
	private String ieee;
	private String ep;
	private String mode;
	/**
	 * Exposed only as superkey: the constructor's superkey argument, getSuperkey and setSuperkey
	 * all read and write this key field.
	 */
	private String key;
	
	public SetNormallyOpenClose(String ieee, String ep, String mode,
			String superkey) {
		super();
		this.ieee = ieee;
		this.ep = ep;
		this.mode = mode;
		this.key = superkey;
	}
	
	public SetNormallyOpenClose() {
		super();
	}
	
	
	public String getIeee() {
		return ieee;
	}
	
	public void setIeee(String ieee) {
		this.ieee = ieee;
	}
	
	public String getEp() {
		return ep;
	}
	
	public void setEp(String ep) {
		this.ep = ep;
	}
	
	public String getMode() {
		return mode;
	}
	
	public void setMode(String mode) {
		this.mode = mode;
	}
	
	public String getSuperkey() {
		return key;
	}
	
	public void setSuperkey(String superkey) {
		this.key = superkey;
	}
	
	

}
