package com.calvato.zigbulter.common.func.model;

/**
 * A time value: the test duration sent to zbStart_RF_TX_Test.cgi as time, and the reply of
 * zbInitializeGS.cgi ({"time":N}).
 */
public class Time extends AbstractModel {
	private int time;

	public Time() {
	}

	public Time(int time) {
		this.time = time;
	}

	public int getTime() {
		return time;
	}
}
