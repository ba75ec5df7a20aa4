/*
 * Pairs an int groupid with an int sceneid and, unlike most models here, extends no superclass.
 */
package com.calvato.zigbulter.common.func.model;

public class GroupIdAndSceneId {
	private int  groupid;
	
	public GroupIdAndSceneId(int groupid, int sceneid) {
		super();
		this.groupid = groupid;
		this.sceneid = sceneid;
	}
	
	public GroupIdAndSceneId() {
		super();
	}

	/**
	 * Declared below the constructors, which Java allows; both fields start at 0.
	 */
	private int  sceneid;
	
	
	public int getGroupid() {
		return groupid;
	}
	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}
	public int getSceneid() {
		return sceneid;
	}
	public void setSceneid(int sceneid) {
		this.sceneid = sceneid;
	}
	

}
