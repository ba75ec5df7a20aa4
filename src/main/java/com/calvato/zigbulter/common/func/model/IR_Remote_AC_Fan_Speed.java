/*
 * Four fan speed constants, with codes 0 to 3 following their declaration order.
 */
package com.calvato.zigbulter.common.func.model;

public enum IR_Remote_AC_Fan_Speed {
	AC_FAN_SPEED_LOW(0),AC_FAN_SPEED_MID(1),
	AC_FAN_SPEED_HIGH(2),AC_FAN_SPEED_AUTO(3);
	
	private final int value;
	
	IR_Remote_AC_Fan_Speed(int v) {
		value = v;
	}
	
	public int getValue() {
		return value;
	}
}
