/*
 * Describes a binding between two endpoints, each given by an ieee and ep string, together with an
 * int cluster id.
 */
package com.calvato.zigbulter.common.func.model;

public class UnBindDevData extends AbstractModel {
	private String devout_ieee;
	private String devout_ep;
	private String devin_ieee;
	private String devin_ep;
	/**
	 * Defaults to 0 with the no-argument constructor.
	 */
	private int cluster_id;
	
	public UnBindDevData() {
	}
	
	/**
	 * Arguments come as the out device's ieee and ep, then the in device's ieee and ep, then the
	 * cluster id; all four strings share one type, so swapped pairs still compile.
	 */
	public UnBindDevData(String devOut_IEEE, String devOut_Ep, String devIn_IEEE, String devIn_Ep, int clusterID) {
		this.devout_ieee = devOut_IEEE;
		this.devout_ep = devOut_Ep;
		this.devin_ieee = devIn_IEEE;
		this.devin_ep = devIn_Ep;
		this.cluster_id = clusterID;
	}
	
	public String getDevOut_IEEE() {
		return devout_ieee;
	}

	public void setDevOut_IEEE(String devOut_IEEE) {
		this.devout_ieee = devOut_IEEE;
	}

	public String getDevOut_Ep() {
		return devout_ep;
	}

	public void setDevOut_Ep(String devOut_Ep) {
		this.devout_ep = devOut_Ep;
	}

	public String getDevIn_IEEE() {
		return devin_ieee;
	}

	public void setDevIn_IEEE(String devIn_IEEE) {
		this.devin_ieee = devIn_IEEE;
	}

	public String getDevIn_Ep() {
		return devin_ep;
	}

	public void setDevIn_Ep(String devIn_Ep) {
		this.devin_ep = devIn_Ep;
	}

	public int getClusterID() {
		return cluster_id;
	}

	public void setClusterID(int clusterID) {
		this.cluster_id = clusterID;
	}
}
