/*
 * Holds a string id and an integer type. Only the two-argument constructor is declared, so the
 * class has no no-arg constructor.
 */
package com.calvato.zigbulter.common.func.model;

public class DelLocationActiveInfoMode extends AbstractModel {
	/**
	 * These fields are package-private, so classes in this package can reach them without the
	 * accessors.
	 */
	String ActiveId;
	int type;

	public DelLocationActiveInfoMode(String activeId, int type) {
		super();
		ActiveId = activeId;
		this.type = type;
	}

	public String getActiveId() {
		return ActiveId;
	}

	public void setActiveId(String activeId) {
		ActiveId = activeId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
