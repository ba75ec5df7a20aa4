/*
 * Wraps a list of DelayActionData. The class declares no constructor, so the list stays null until
 * setDelayActionDatas runs.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class DelayActionDataArray extends AbstractModel{
	private ArrayList<DelayActionData> delayActionDatas;

	/**
	 * Returns the held list itself, so changes made through it show in this object.
	 */
	public ArrayList<DelayActionData> getDelayActionDatas() {
		return delayActionDatas;
	}

	public void setDelayActionDatas(ArrayList<DelayActionData> delayActionDatas) {
		this.delayActionDatas = delayActionDatas;
	}

}
