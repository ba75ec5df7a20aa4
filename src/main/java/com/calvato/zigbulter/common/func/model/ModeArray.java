/*
 * Holds a list of Mode objects, null after the no-argument constructor; the other constructor and
 * the setter keep the caller's list object itself.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class ModeArray extends AbstractModel {
	private ArrayList<Mode> modeDatas;
	public ModeArray(){}

	public ModeArray(ArrayList<Mode> modeDatas) {
		this.modeDatas = modeDatas;
	}

	public ArrayList<Mode> getModeDatas() {
		return modeDatas;
	}

	public void setModeDatas(ArrayList<Mode> modeDatas) {
		this.modeDatas = modeDatas;
	}

}
