/*
 * Holds a count and a list of GroupIdAndSceneId entries, and renders them on one line for output.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class SceneConfigureList {

	/**
	 * Kept apart from the list and never checked against list.size().
	 */
	private int count;
	private ArrayList<GroupIdAndSceneId> list = null;

	public SceneConfigureList() {
		super();
	}

	public SceneConfigureList(int count, ArrayList<GroupIdAndSceneId> list) {
		super();
		this.count = count;
		this.list = list;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public ArrayList<GroupIdAndSceneId> getList() {
		return list;
	}

	public void setList(ArrayList<GroupIdAndSceneId> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		// Builds the entries as {group,scene} with no separator. Count 2 with entries (1,3) and
		// (2,5) gives SceneConfigureList [count=2, list={1,3}{2,5}]. The loop needs a non-null
		// list, so calling this after the no-arg constructor throws NullPointerException.
		StringBuffer sb = new StringBuffer();
		for (GroupIdAndSceneId g : list) {
			sb.append("{" + g.getGroupid() + "," + g.getSceneid() + "}");
		}
		return "SceneConfigureList [count=" + count + ", list=" + sb + "]";
	}

}
