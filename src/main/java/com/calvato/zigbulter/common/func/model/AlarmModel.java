/*
 * Wraps any AbstractModel subclass as a single alarm payload.
 */
package com.calvato.zigbulter.common.func.model;

public class AlarmModel extends AbstractModel{

	private AbstractModel alarm;

	public AlarmModel(AbstractModel alarm) {
		this.alarm = alarm;
	}
	public AlarmModel() {
	}
	public AbstractModel getAlarm() {
		return alarm;
	}
	public void setAlarm(AbstractModel alarm) {
		this.alarm = alarm;
	}
	
}
