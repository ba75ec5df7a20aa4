/*
 * Holds a status, a capacity, a GroupID, a SceneCount and that group's scene list as a single
 * String.
 */
package com.calvato.zigbulter.common.func.model;

public class SceneListData extends AbstractModel {

	private int status;
	private int capacity;
	private int GroupID;
	/**
	 * Stored as given and not derived from Scenelist, so the two can disagree. Nothing here parses
	 * the string to count its entries.
	 */
	private int SceneCount;
	private String Scenelist;

	public SceneListData() {
		super();
	}

	/**
	 * Assigns GroupID, SceneCount and Scenelist without this because those fields are capitalized
	 * and the parameters are not.
	 */
	public SceneListData(int status, int capacity, int groupID, int sceneCount,
			String scenelist) {
		super();
		this.status = status;
		this.capacity = capacity;
		GroupID = groupID;
		SceneCount = sceneCount;
		Scenelist = scenelist;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getCapacity() {
		return capacity;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public int getGroupID() {
		return GroupID;
	}

	public void setGroupID(int groupID) {
		GroupID = groupID;
	}

	public int getSceneCount() {
		return SceneCount;
	}

	public void setSceneCount(int sceneCount) {
		SceneCount = sceneCount;
	}

	public String getScenelist() {
		return Scenelist;
	}

	public void setScenelist(String scenelist) {
		Scenelist = scenelist;
	}

}
