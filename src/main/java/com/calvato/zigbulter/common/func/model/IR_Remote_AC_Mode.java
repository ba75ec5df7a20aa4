/*
 * Five mode constants carry codes 0 to 4 in declaration order, and getValue returns that code.
 */
package com.calvato.zigbulter.common.func.model;

public enum IR_Remote_AC_Mode {
	AC_MODE_AUTO(0),AC_MODE_COOL(1),AC_MODE_HEAT(2),
	AC_MODE_DRY(3),AC_MODE_FAN(4);
	
	private final int value;
	
	IR_Remote_AC_Mode(int v) {
		value = v;
	}
	
	public int getValue() {
		return value;
	}
}
