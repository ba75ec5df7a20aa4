/*
 * Pairs an ieee and ep string with an int cluster and a ConfigureResponseData object, stored by
 * reference as pdata.
 */
package com.calvato.zigbulter.common.func.model;

public class ReadConfigureRepData extends AbstractModel {
	/**
	 * Leaves ieee, ep and pdata null and cluster at 0.
	 */
	public ReadConfigureRepData() {
	}
	private String ieee;
	private String ep;
	public String getIEEE() {
		return ieee;
	}
	public void setIEEE(String iEEE) {
		ieee = iEEE;
	}
	public String getEP() {
		return ep;
	}
	public void setEP(String eP) {
		ep = eP;
	}
	public int getCluster() {
		return cluster;
	}
	public void setCluster(int cluster) {
		this.cluster = cluster;
	}
	/**
	 * pdata is kept as the caller's own object, so later changes to it show through getPdata.
	 */
	public ReadConfigureRepData(String iEEE, String eP, int cluster,
			ConfigureResponseData pdata) {
		super();
		ieee = iEEE;
		ep = eP;
		this.cluster = cluster;
		this.pdata = pdata;
	}
	public ConfigureResponseData getPdata() {
		return pdata;
	}
	public void setPdata(ConfigureResponseData pdata) {
		this.pdata = pdata;
	}
	private int cluster;
	private ConfigureResponseData pdata;
}
