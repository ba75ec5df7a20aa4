/*
 * Holds one entry of an HVAC's Main list: an IEEE and EP pair, ClusterID and AttrID strings, and a
 * MinValue and MaxValue pair.
 */
package com.calvato.zigbulter.common.func.model;

public class HVACMain {

	
	/**
	 * Clause has no initializer, so it defaults to 0, while the strings start with the values
	 * shown rather than null.
	 */
	private int  Clause; 
	private String IEEE="";
	private String EP="01";
	private String ClusterID="";
	private String AttrID="0000";
	private String MinValue="0";
	private String MaxValue="0";
	public String getIEEE() {
		return IEEE;
	}
	public void setIEEE(String iEEE) {
		IEEE = iEEE;
	}
	public String getEP() {
		return EP;
	}
	public String getClusterID() {
		return ClusterID;
	}
	public void setClusterID(String clusterID) {
		ClusterID = clusterID;
	}
	public String getAttrID() {
		return AttrID;
	}
	public void setAttrID(String attrID) {
		AttrID = attrID;
	}
	public void setEP(String eP) {
		EP = eP;
	}
	public String getMinValue() {
		return MinValue;
	}
	/**
	 * The limits are strings, so nothing here compares MinValue with MaxValue or checks that they
	 * are numeric.
	 */
	public void setMinValue(String minValue) {
		MinValue = minValue;
	}
	public String getMaxValue() {
		return MaxValue;
	}
	public void setMaxValue(String maxValue) {
		MaxValue = maxValue;
	}
	public int getClause() {
		return Clause;
	}
	public void setClause(int clause) {
		Clause = clause;
	}

	



	
	
}
