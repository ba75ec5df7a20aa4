/*
 * Wraps one settime string; nothing here parses it, so its format is whatever the caller supplies.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 
 * <p class="detail">
 * 功能 设置时间
 * </p>
 * @ClassName SetTime 
 *
 */
public class SetTime extends AbstractModel{

	private String settime;

	public SetTime(String settime) {
		super();
		this.settime = settime;
	}

	public SetTime() {
		super();
	}

	public String getSettime() {
		return settime;
	}

	public void setSettime(String settime) {
		this.settime = settime;
	}
 

}
