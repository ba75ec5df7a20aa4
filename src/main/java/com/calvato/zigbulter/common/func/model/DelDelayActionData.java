/*
 * Wraps a single action id, set through the constructor or the setter; a no-arg instance holds 0.
 */
package com.calvato.zigbulter.common.func.model;

public class DelDelayActionData extends AbstractModel{
	private int actionid;

	public DelDelayActionData() {

	}

	public DelDelayActionData(int actionid) {
		this.actionid = actionid;
	}

	public int getActionid() {
		return actionid;
	}

	public void setActionid(int actionid) {
		this.actionid = actionid;
	}

}
