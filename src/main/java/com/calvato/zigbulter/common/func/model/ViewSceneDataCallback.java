/*
 * Pairs an ieee and ep string with a SceneNameData value, all returned as stored.
 */
package com.calvato.zigbulter.common.func.model;

public class ViewSceneDataCallback extends AbstractModel {
	private String IEEE;
	private String EP;
	private SceneNameData sname;
	
	public ViewSceneDataCallback() {
	}
	
	/**
	 * Arguments follow field order; with the no-argument constructor all three fields stay null.
	 */
	public ViewSceneDataCallback(String iEEE, String eP, SceneNameData sname) {
		this.IEEE = iEEE;
		this.EP = eP;
		this.sname = sname;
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

	public SceneNameData getSname() {
		return sname;
	}

	public void setSname(SceneNameData sname) {
		this.sname = sname;
	}
}
