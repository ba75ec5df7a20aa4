/*
 * Carries a restart request with parameters: the target nwk_addr and ep, a
 * RestartDevicePayloadData payload, and int delay and jitter values whose units this code does not
 * fix.
 */
package com.calvato.zigbulter.common.func.model;

public class RestartDeviceByParam extends AbstractModel {

	private long nwk_addr;
	private long ep;
	/**
	 * Kept by reference and null after the no-arg constructor, so callers of getPayload must allow
	 * for null.
	 */
	private RestartDevicePayloadData payload;
	private int delay;
	private int jitter;
	
	public RestartDeviceByParam() {
		super();
	}
	public RestartDeviceByParam(long nwkAddr, long eP,
			RestartDevicePayloadData payload, int delay, int jitter) {
		super();
		this.nwk_addr = nwkAddr;
		this.ep = eP;
		this.payload = payload;
		this.delay = delay;
		this.jitter = jitter;
	}
	public long getNwkAddr() {
		return nwk_addr;
	}
	public void setNwkAddr(long nwkAddr) {
		this.nwk_addr = nwkAddr;
	}
	public long getEP() {
		return ep;
	}
	public void setEP(long eP) {
		this.ep = eP;
	}
	public RestartDevicePayloadData getPayload() {
		return payload;
	}
	public void setPayload(RestartDevicePayloadData payload) {
		this.payload = payload;
	}
	public int getDelay() {
		return delay;
	}
	public void setDelay(int delay) {
		this.delay = delay;
	}
	public int getJitter() {
		return jitter;
	}
	public void setJitter(int jitter) {
		this.jitter = jitter;
	}
	
}
