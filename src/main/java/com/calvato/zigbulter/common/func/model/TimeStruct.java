package com.calvato.zigbulter.common.func.model;

/**
 * A device clock value (month 1-12, day_of_week 0 = Sunday), sent to the door lock time CGIs
 * and nested in SetCurrentTimeData, SynTimeData and DoorLockInfo.
 */
public class TimeStruct extends AbstractModel {
	private int year;
	private int month;
	private int day;
	private int day_of_week;
	private int hour;
	private int minute;
	private int second;

	public void setYear(int year) {
		this.year = year;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void setDay_of_week(int day_of_week) {
		this.day_of_week = day_of_week;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public void setSecond(int second) {
		this.second = second;
	}
}
