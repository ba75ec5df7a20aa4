/*
 * Holds a status, GroupID and SceneID together with the scene's transitiontime, its SceneName and
 * an externfile string. Like SceneData it keeps capitalized field names, so getGroupID reads
 * GroupID and getSceneName reads SceneName.
 */
package com.calvato.zigbulter.common.func.model;

public class SceneNameData extends AbstractModel {

	private int status;
	private int GroupID;
	private int SceneID;
	/**
	 * An int with no unit fixed by this code; it is stored and returned unchanged.
	 */
	private int transitiontime;
	private String SceneName;
	/**
	 * Stored as an arbitrary string. Nothing here checks that it names a file or that it is
	 * non-null.
	 */
	private String externfile;

	public SceneNameData() {
		super();
	}

	public SceneNameData(int status, int groupID, int sceneID,
			int transitiontime, String sceneName, String externfile) {
		super();
		this.status = status;
		GroupID = groupID;
		SceneID = sceneID;
		this.transitiontime = transitiontime;
		SceneName = sceneName;
		this.externfile = externfile;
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

	public int getTransitiontime() {
		return transitiontime;
	}

	public void setTransitiontime(int transitiontime) {
		this.transitiontime = transitiontime;
	}

	public String getSceneName() {
		return SceneName;
	}

	public void setSceneName(String sceneName) {
		SceneName = sceneName;
	}

	public String getExternfile() {
		return externfile;
	}

	public void setExternfile(String externfile) {
		this.externfile = externfile;
	}

}
