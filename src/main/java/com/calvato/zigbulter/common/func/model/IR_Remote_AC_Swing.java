/*
 * Two swing constants: AC_SWING_FIXED has code 0 and AC_SWING_AUTO has code 1.
 */
package com.calvato.zigbulter.common.func.model;

public enum IR_Remote_AC_Swing {
	AC_SWING_FIXED(0),AC_SWING_AUTO(1);
	private final int value;
	
	IR_Remote_AC_Swing(int v) {
		value = v;
	}
	
	public int getValue() {
		return value;
	}
}
