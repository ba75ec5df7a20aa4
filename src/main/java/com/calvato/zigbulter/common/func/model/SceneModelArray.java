/*
 * Holds a list of SceneModel objects as one model value.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class SceneModelArray extends AbstractModel {

	/**
	 * Null until set. The same list object is stored and returned, so edits made through getSmList
	 * change this holder.
	 */
	private ArrayList<SceneModel> smList = null;

	public SceneModelArray() {
		super();
	}

	public SceneModelArray(ArrayList<SceneModel> smList) {
		super();
		this.smList = smList;
	}

	public ArrayList<SceneModel> getSmList() {
		return smList;
	}

	public void setSmList(ArrayList<SceneModel> smList) {
		this.smList = smList;
	}

	

	
}
