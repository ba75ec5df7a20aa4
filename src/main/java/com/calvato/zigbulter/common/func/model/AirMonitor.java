/*
 * Describes one air monitor endpoint: its ZBNode, endpoint number, name, model id and three
 * readings.
 */
package com.calvato.zigbulter.common.func.model;

public class AirMonitor extends AbstractModel{
	/**
	 * 空气检测仪对应的节点
	 */
	private ZBNode node;
	/**
	 * 空气检测仪EP端点号
	 */
	private String ep;
	/**
	 * 空气检测仪名称
	 */
	private String name;
	/**
	 * 空气检测仪的空气质量指数
	 */
	private String airIndex;
	/**
	 * 空气监测仪的CO指数
	 */
	private String coIndex;
	/**
	 * PM2.5指数
	 */
	private String pmIndex;
	/**
	 * 空气检测仪ep对应的模板ID
	 */
	private String ep_model_id;
	public AirMonitor() {
	}
	/**
	 * ep_model_id is independent of node and ep; setting one does not update the others.
	 */
	public String getEp_model_id() {
		return ep_model_id;
	}
	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}
	public ZBNode getNode() {
		return node;
	}
	public void setNode(ZBNode node) {
		this.node = node;
	}
	/**
	 * Reads field ep through the upper-case accessor name.
	 */
	public String getEP() {
		return ep;
	}
	public void setEP(String eP) {
		ep = eP;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAirIndex() {
		return airIndex;
	}
	public void setAirIndex(String airIndex) {
		this.airIndex = airIndex;
	}
	public String getCoIndex() {
		return coIndex;
	}
	public void setCoIndex(String coIndex) {
		this.coIndex = coIndex;
	}
	public String getPmIndex() {
		return pmIndex;
	}
	public void setPmIndex(String pmIndex) {
		this.pmIndex = pmIndex;
	}
	
}
