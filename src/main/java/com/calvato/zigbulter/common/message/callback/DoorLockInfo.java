package com.calvato.zigbulter.common.message.callback;

/**
 * One lock record of a door lock callback (callbackType 13): who opened or closed the lock and when.
 */
public class DoorLockInfo {
	// 用户编号
	private int usercode;
	// 开关状态
	private int lockstatus;
	// 2000年起的年数
	private int year;
	private int month;
	private int day;
	private int hour;
	private int minute;
	private int second;

	public int getUsercode() {
		return usercode;
	}

	public int getLockstatus() {
		return lockstatus;
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}

	public int getSecond() {
		return second;
	}
}
