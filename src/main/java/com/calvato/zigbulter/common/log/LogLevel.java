/*
 * Lists the log levels, each with a fixed int value, and maps an int back to its level.
 */
package com.calvato.zigbulter.common.log;

public enum LogLevel {
	Verbose(0), Debug(1), Info(2), Warn(3), Error(4), Assert(5), UnKnow(6);
	private final int value;

	public int getValue() {
		return value;
	}
	
	
	private LogLevel(int value) {
		this.value = value;
	}

	/**
	 * Maps 0 through 5 to Verbose through Assert. Any other int, including negative ones and 6,
	 * gives UnKnow. For any level x, getArmMode(x.getValue()) returns x.
	 */
	public static LogLevel getArmMode(int value) {
		LogLevel armMode;
		switch (value) {
		case 0:
			armMode = Verbose;
			break;
		case 1:
			armMode = Debug;
			break;
		case 2:
			armMode = Info;
			break;
		case 3:
			armMode = Warn;
			break;
		case 4:
			armMode = Error;
			break;
		case 5:
			armMode = Assert;
			break;
		default:
			armMode = UnKnow;
			break;
		}
		return armMode;
	}

}
