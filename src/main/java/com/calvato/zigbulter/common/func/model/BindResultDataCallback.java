/*
 * Holds a device's IEEE, network address, name and an integer result code.
 */
package com.calvato.zigbulter.common.func.model;

public class BindResultDataCallback extends AbstractModel {

	private String IEEE;
	private String NwkAddr;
	private String Name;
	/**
	 * Stays 0 until set. Its meaning is not interpreted anywhere in this class.
	 */
	private int result;
	public BindResultDataCallback() {
	}
	public BindResultDataCallback(String iEEE, String nwkAddr, String name,
			int result) {
		super();
		IEEE = iEEE;
		NwkAddr = nwkAddr;
		Name = name;
		this.result = result;
	}
	public String getIEEE() {
		return IEEE;
	}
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
