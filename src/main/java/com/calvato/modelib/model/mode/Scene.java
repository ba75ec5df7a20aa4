/*
 * Groups scene data as two lists, mains and subs, each bound by @NodePath to its own
 * /DeviceInfo/Scene path. SceneMain and SceneSub declare no fields, so their entries hold no data.
 */
package com.calvato.modelib.model.mode;

import com.calvato.modelib.annotations.NodePath;
import com.calvato.modelib.model.ParseableObject;

import java.util.ArrayList;

/**
 * 场景
 */
public class Scene extends ParseableObject{

	/**
	 * Keep this fixed so previously serialized Scene objects remain readable.
	 */
	private static final long serialVersionUID = -312451133788031000L;

	@NodePath("/DeviceInfo/Scene/Main/*")
	private ArrayList<SceneMain> mains = new ArrayList<SceneMain>();
	
	@NodePath("/DeviceInfo/Scene/Sub/*")
	private ArrayList<SceneSub> subs = new ArrayList<SceneSub>();
	
	public ArrayList<SceneMain> getMains() {
		return mains;
	}

	public void setMains(ArrayList<SceneMain> mains) {
		this.mains = mains;
	}

	public ArrayList<SceneSub> getSubs() {
		return subs;
	}

	public void setSubs(ArrayList<SceneSub> subs) {
		this.subs = subs;
	}
}
