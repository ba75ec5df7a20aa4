package com.calvato.zigbulter.camera.mindeye;

import java.util.ArrayList;

/**
 * A node of the MindEye device tree (a control centre, a recorder or a camera) as shown in a
 * collapsible list: id, name, depth and children.
 */
public class TreeElement {
	private String id;
	private String title;
	private int level;
	private boolean expanded;
	private ArrayList<TreeElement> childList = new ArrayList<TreeElement>();

	public TreeElement(String id, String title, int level) {
		this.id = id;
		this.title = title;
		this.level = level;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public int getLevel() {
		return level;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public ArrayList<TreeElement> getChildList() {
		return childList;
	}

	public void addChild(TreeElement child) {
		childList.add(child);
	}
}
