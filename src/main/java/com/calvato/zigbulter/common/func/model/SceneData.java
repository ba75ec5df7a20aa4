/*
 * Holds a status together with the GroupID and SceneID it refers to. SceneOpeDataCallback carries
 * one as its sdata.
 */
package com.calvato.zigbulter.common.func.model;

public class SceneData extends AbstractModel {
	private int status;
	private int GroupID;
	private int SceneID;

	public SceneData() {
		super();
	}

	/**
	 * The fields start with capital letters and the parameters do not, so plain assignment reaches
	 * the fields without this.
	 */
	public SceneData(int status, int groupID, int sceneID) {
		super();
		this.status = status;
		GroupID = groupID;
		SceneID = sceneID;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getGroupID() {
		return GroupID;
	}

	public void setGroupID(int groupID) {
		GroupID = groupID;
	}

	public int getSceneID() {
		return SceneID;
	}

	public void setSceneID(int sceneID) {
		SceneID = sceneID;
	}

}
