/*
 * Holds a list of AlarmModel wrappers. The detail dump walks it element by element.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class AlarmModelList extends AbstractModel{

	/**
	 * Null until set; the no-argument constructor leaves it so.
	 */
	private ArrayList<AlarmModel> list;

	public AlarmModelList(ArrayList<AlarmModel> list) {
		this.list = list;
	}
	public AlarmModelList() {
	}
	public ArrayList<AlarmModel> getList() {
		return list;
	}
	public void setList(ArrayList<AlarmModel> list) {
		this.list = list;
	}
	
}
