/*
 * Carries the outcome of a parameter query: an int result and the device parameters it returned,
 * both readable and writable.
 */
package com.evmevex.mindeye.mindeye_SetDeviceParameters.entity;

import com.evmevex.mindeye.protocol.DeviceParameter;

/**
 * Result of SetDeviceParametersManager.sendReqMsg800.
 */
public class ResultResponse800 {
	private int result;
	/**
	 * This stays null until it is set.
	 */
	private DeviceParameter deviceParameter;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public DeviceParameter getDeviceParameter() {
		return deviceParameter;
	}

	public void setDeviceParameter(DeviceParameter deviceParameter) {
		this.deviceParameter = deviceParameter;
	}
}
