/*
 * Pairs a device's IEEE and EP strings with the SceneData result (status, GroupID and SceneID)
 * reported for it.
 */
package com.calvato.zigbulter.common.func.model;

public class SceneOpeDataCallback extends AbstractModel {

	private String IEEE;
	private String EP;
	/**
	 * Held by reference and null after the no-arg constructor.
	 */
	private SceneData sdata;
	public SceneOpeDataCallback() {
		super();
	}
	public SceneOpeDataCallback(String iEEE, String eP, SceneData sdata) {
		super();
		this.IEEE = iEEE;
		this.EP = eP;
		this.sdata = sdata;
	}
	public String getIEEE() {
		return IEEE;
	}
	public void setIEEE(String iEEE) {
		this.IEEE = iEEE;
	}
	public String getEP() {
		return EP;
	}
	public void setEP(String eP) {
		this.EP = eP;
	}
	public SceneData getSdata() {
		return sdata;
	}
	public void setSdata(SceneData sdata) {
		this.sdata = sdata;
	}
	
	
}
