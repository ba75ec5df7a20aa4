/*
 * Holds an IEEE string, an EP string and an int MaxDuration as one AbstractModel subclass, filled
 * either through the three-argument constructor or through the setters.
 */
package com.calvato.zigbulter.common.func.model;

public class GetMaxDurationDataCallback extends AbstractModel{
	private String IEEE;
	private String EP;
	private int MaxDuration;
	
	public GetMaxDurationDataCallback() {
		super();
	}
	/**
	 * Unlike the no-argument constructor, this one has no explicit super() call, but Java still
	 * runs the superclass's no-argument constructor implicitly.
	 */
	public GetMaxDurationDataCallback(String iEEE, String eP, int maxDuration) {
		IEEE = iEEE;
		EP = eP;
		MaxDuration = maxDuration;
	}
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
	public int getMaxDuration() {
		return MaxDuration;
	}
	public void setMaxDuration(int maxDuration) {
		MaxDuration = maxDuration;
	}
}
