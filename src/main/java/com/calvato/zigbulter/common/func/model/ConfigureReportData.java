/*
 * Groups a device address (ieee and ep), a cluster number and a ConfigureData payload into one
 * mutable holder.
 */
package com.calvato.zigbulter.common.func.model;

public class ConfigureReportData extends AbstractModel {
	private String ieee;
	private String ep;
	private int cluster;
	private ConfigureData pdata;

	public ConfigureReportData() {

	}

	public ConfigureReportData(String IEEE, String EP, int cluster,
			ConfigureData pdata) {
		this.ieee = IEEE;
		this.ep = EP;
		this.cluster = cluster;
		this.pdata = pdata;
	}

	/**
	 * The IEEE and EP accessors read and write the lower-case ieee and ep fields. The constructor
	 * takes its arguments in field order.
	 */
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

	public ConfigureData getPdata() {
		return pdata;
	}

	public void setPdata(ConfigureData pdata) {
		this.pdata = pdata;
	}

}
