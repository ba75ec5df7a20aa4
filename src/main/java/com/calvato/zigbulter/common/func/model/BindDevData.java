/*
 * Describes a binding from one device endpoint (the out side) to another (the in side) for a
 * single cluster id.
 */
package com.calvato.zigbulter.common.func.model;

public class BindDevData extends AbstractModel {
	/**
	 * 被绑定设备的IEEE地址
	 */
	private String devout_ieee;
	/**
	 * 被绑定设备的EP
	 */
	private String devout_ep;
	/**
	 * 设备被绑定到的设备的IEEE地址
	 */
	private String devin_ieee;
	/**
	 * 设备被绑定到的设备的EP
	 */
	private String devin_ep;
	/**
	 * 被绑定的cluster ID
	 */
	private int cluster_id;
	public BindDevData() {
	}
	/**
	 * Order is out IEEE, out endpoint, in IEEE, in endpoint, cluster. new
	 * BindDevData("A","1","B","2",6) binds A/1 to B/2 on cluster 6. Swapping the pairs reverses
	 * the binding direction.
	 */
	public BindDevData(String devOut_IEEE, String devOut_Ep, String devIn_IEEE,
			String devIn_Ep, int clusterID) {
		super();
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
		devout_ieee = devOut_IEEE;
	}
	public String getDevOut_Ep() {
		return devout_ep;
	}
	public void setDevOut_Ep(String devOut_Ep) {
		devout_ep = devOut_Ep;
	}
	public String getDevIn_IEEE() {
		return devin_ieee;
	}
	public void setDevIn_IEEE(String devIn_IEEE) {
		devin_ieee = devIn_IEEE;
	}
	public String getDevIn_Ep() {
		return devin_ep;
	}
	public void setDevIn_Ep(String devIn_Ep) {
		devin_ep = devIn_Ep;
	}
	/**
	 * The accessor names use ClusterID while the field is cluster_id.
	 */
	public int getClusterID() {
		return cluster_id;
	}
	public void setClusterID(int clusterID) {
		this.cluster_id = clusterID;
	}
	
	
}
