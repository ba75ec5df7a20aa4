package com.calvato.zigbulter.common.func.model;

/**
 * Push of msgtype 45 (time point reached without an alarm): {"msgtype":45,"time":"yyyy-MM-dd HH:mm:ss"}.
 */
public class TimePointNotAlarmMessage extends AbstractModel {
	private String time;

	public TimePointNotAlarmMessage() {
	}

	public String getTime() {
		return time;
	}
}
