/*
 * Holds an int Capacity, an int GroupCount and the group entries packed into a single String
 * GroupList.
 */
package com.calvato.zigbulter.common.func.model;

public class GroupListData extends AbstractModel {
	private int Capacity; 
	private int GroupCount;
	/**
	 * Kept as one string; nothing here checks it against GroupCount or checks GroupCount against
	 * Capacity.
	 */
	private String GroupList;

	public GroupListData() {
		super();
	}
	public GroupListData(int capacity, int groupCount, String groupList) {
		super();
		Capacity = capacity;
		GroupCount = groupCount;
		GroupList = groupList;
	}


	public int getCapacity() {
		return Capacity;
	}
	public void setCapacity(int capacity) {
		Capacity = capacity;
	}
	public int getGroupCount() {
		return GroupCount;
	}
	public void setGroupCount(int groupCount) {
		GroupCount = groupCount;
	}
	public String getGroupList() {
		return GroupList;
	}
	public void setGroupList(String groupList) {
		GroupList = groupList;
	} 
}
