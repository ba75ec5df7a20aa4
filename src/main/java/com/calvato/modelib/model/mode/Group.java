/*
 * Reflective mapping of the Group section: ParseableObject turns each child of Group/Main and
 * Group/Sub into a GroupMain or GroupSub list item and writes them back as ID elements.
 */
package com.calvato.modelib.model.mode;

import com.calvato.modelib.annotations.NodePath;
import com.calvato.modelib.model.ParseableObject;

import java.util.ArrayList;

public class Group extends ParseableObject{

	private static final long serialVersionUID = 8239720457249698145L;
	@NodePath("/DeviceInfo/Group/Main/*")
	private ArrayList<GroupMain> mains =new ArrayList<GroupMain>();
	@NodePath("/DeviceInfo/Group/Sub/*")
	private ArrayList<GroupSub> subs =new ArrayList<GroupSub>();
	public ArrayList<GroupMain> getMains() {
		return mains;
	}
	public void setMains(ArrayList<GroupMain> mains) {
		this.mains = mains;
	}
	public ArrayList<GroupSub> getSubs() {
		return subs;
	}
	public void setSubs(ArrayList<GroupSub> subs) {
		this.subs = subs;
	}
	
	
	
}
