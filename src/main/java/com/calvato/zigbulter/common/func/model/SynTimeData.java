/*
 * Pairs an ieee and ep string with a TimeStruct value, set through the constructor or setters and
 * read back unchanged.
 */
package com.calvato.zigbulter.common.func.model;

public class SynTimeData extends AbstractModel {
	private String ieee;
	private String ep;	
	/**
	 * Only the reference is stored, so getCurtime returns the same TimeStruct object that was
	 * passed in.
	 */
	private TimeStruct curtime;
	
	public SynTimeData() {
	}
	
	public SynTimeData(String IEEE, String EP, TimeStruct curtime) {
		this.ieee = IEEE;
		this.ep = EP;		
		this.curtime = curtime;
	}
	
	public String getIEEE() {
		return ieee;
	}

	public void setIEEE(String IEEE) {
		this.ieee = IEEE;
	}

	public String getEP() {
		return ep;
	}

	public void setEP(String EP) {
		this.ep = EP;
	}
		
	public TimeStruct getCurtime() {
		return curtime;
	}

	public void setCurtime(TimeStruct curtime) {
		this.curtime = curtime;
	}
}
