/*
 * Describes a delayed action by its name, delay time and action id, all mutable.
 */
package com.calvato.zigbulter.common.func.model;

public class DelayActionData extends AbstractModel{
	private String actionname;
	private int delaytime;
	private int actionid;
	
	public DelayActionData() {
	}

	/**
	 * Takes arguments in the order actionname, delaytime, actionid. A no-arg instance leaves the
	 * name null and both ints at 0.
	 */
	public DelayActionData(String actionname, int delaytime, int actionid){
		this.actionname = actionname;
		this.delaytime = delaytime;
		this.actionid = actionid;

	}
	
	public String getActionname() {
		return actionname;
	}
	public void setActionname(String actionname) {
		this.actionname = actionname;
	}
	public int getDelaytime() {
		return delaytime;
	}
	public void setDelaytime(int delaytime) {
		this.delaytime = delaytime;
	}

	public int getActionid() {
		return actionid;
	}

	public void setActionid(int actionid) {
		this.actionid = actionid;
	}

}
