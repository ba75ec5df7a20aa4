package com.calvato.zigbulter.common.message.callback;

/**
 * Indicator light level report (msgtype 49).
 */
public class IndicatorLightCB extends DeviceCB {
	private String IEEE;
	// 指示灯亮度
	private int level;

	public String getIEEE() {
		return IEEE;
	}

	public int getLevel() {
		return level;
	}

}
