/*
 * Keeps a count next to a list of TypeAndData pairs; count is stored as given and never compared
 * with the list's size.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class ModeConfigureList {
	private int count;
	private ArrayList<TypeAndData> list = null;
	
	public ModeConfigureList() {
		super();
	}

	public ModeConfigureList(int count, ArrayList<TypeAndData> list) {
		this.count = count;
		this.list = list;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public ArrayList<TypeAndData> getList() {
		return list;
	}

	public void setList(ArrayList<TypeAndData> list) {
		this.list = list;
	}

	/**
	 * Renders each pair as {type,data}; one pair of type 1 and data x gives ModeConfigureList
	 * [count=1, list={1,x}], and a null list gives list=].
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		if (list != null) {
			for (TypeAndData t : list) {
				sb.append("{" + t.getType() + "," + t.getData() + "}");
			}
		}
		return "ModeConfigureList [count=" + count + ", list="
				+ sb.toString() + "]";
	}
	
}
