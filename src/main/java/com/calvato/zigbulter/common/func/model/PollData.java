/*
 * Holds five strings, IEEE, EP, Time, Nwkaddr and Data, as a mutable value object; the fields are
 * declared below the accessors that use them.
 */
package com.calvato.zigbulter.common.func.model;

public class PollData extends AbstractModel{
	public PollData() {
		super();
	}

	public String getTime() {
		return Time;
	}
	public void setTime(String time) {
		this.Time = time;
	}
	public String getNwkaddr() {
		return Nwkaddr;
	}
	public void setNwkaddr(String nwkaddr) {
		this.Nwkaddr = nwkaddr;
	}
	public String getData() {
		return Data;
	}
	public void setData(String data) {
		Data = data;
	}

	/**
	 * Arguments are stored by position in the order IEEE, EP, Time, Nwkaddr, Data. All are
	 * Strings, so swapped arguments compile and pass unnoticed.
	 */
	public PollData(String iEEE, String eP, String time, String nwkaddr, String data) {
		super();
		IEEE = iEEE;
		EP = eP;
		Time = time;
		this.Nwkaddr = nwkaddr;
		this.Data = data;
	}

	private String IEEE;
	private String EP;

	public String getIEEE() {
		return IEEE;
	}
	public void setIEEE(String iEEE) {
		IEEE = iEEE;
	}
	public String getEP() {
		return EP;
	}
	public void setEP(String eP) {
		EP = eP;
	}

	private String Time;
	private String Nwkaddr;
	private String Data;

}
