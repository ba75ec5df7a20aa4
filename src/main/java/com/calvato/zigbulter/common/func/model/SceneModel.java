package com.calvato.zigbulter.common.func.model;

/**
 * A scene of GetModeSceneData.cgi: {"groupid":N,"sceneid":N,"name":"..."}.
 */
public class SceneModel extends AbstractModel {
	private int groupid;
	private int sceneid;
	private String name;

	public SceneModel() {
	}

	public SceneModel(int groupid, int sceneid, String name) {
		this.groupid = groupid;
		this.sceneid = sceneid;
		this.name = name;
	}

	public int getGroupid() {
		return groupid;
	}

	public int getSceneid() {
		return sceneid;
	}

	/**
	 * The scene pickers list scenes by this text.
	 */
	@Override
	public String toString() {
		return name;
	}
}
