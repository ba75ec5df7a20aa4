/*
 * Names a scene operation: a device given by ieee and ep strings, and the group_id and scene_id to
 * act on.
 */
package com.calvato.zigbulter.common.func.model;

public class SceneOpeData extends AbstractModel {

	private String ieee;
	private String ep;
	private int group_id; 
	private int scene_id; 
	public SceneOpeData() {
		super();
	}
	/**
	 * Parameter and accessor names such as iEEE, getIEEE and getGroupid differ in case or form
	 * from the fields ieee and group_id. Each accessor still reads or writes its matching field.
	 */
	public SceneOpeData(String iEEE, String eP, int groupid, int sceneid) {
		super();
		this.ieee = iEEE;
		this.ep = eP;
		this.group_id = groupid;
		this.scene_id = sceneid;
	}
	public String getIEEE() {
		return ieee;
	}
	public void setIEEE(String iEEE) {
		this.ieee = iEEE;
	}
	public String getEP() {
		return ep;
	}
	public void setEP(String eP) {
		this.ep = eP;
	}
	public int getGroupid() {
		return group_id;
	}
	public void setGroupid(int groupid) {
		this.group_id = groupid;
	}
	public int getSceneid() {
		return scene_id;
	}
	public void setSceneid(int sceneid) {
		this.scene_id = sceneid;
	}
	
	
}
