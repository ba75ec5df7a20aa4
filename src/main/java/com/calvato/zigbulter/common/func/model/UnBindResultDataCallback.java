/*
 * Carries an ieee string, a network address, a name and an int result, each returned as stored.
 */
package com.calvato.zigbulter.common.func.model;

public class UnBindResultDataCallback extends AbstractModel {
	private String IEEE;
	private String NwkAddr;
	private String Name;
	/**
	 * Defaults to 0 with the no-argument constructor.
	 */
	private int result;
	
	public UnBindResultDataCallback() {
	}
	
	 public UnBindResultDataCallback(String iEEE, String nwkAddr, String name, int result) {
		this.IEEE = iEEE;
		this.NwkAddr = nwkAddr;
		this.Name = name;
		this.result = result;
	 }

	public String getIEEE() {
		return IEEE;
	}

	/**
	 * Parameter names differ from the fields only in case, so these setters assign the fields
	 * directly without this.
	 */
	public void setIEEE(String iEEE) {
		IEEE = iEEE;
	}

	public String getNwkAddr() {
		return NwkAddr;
	}

	public void setNwkAddr(String nwkAddr) {
		NwkAddr = nwkAddr;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
