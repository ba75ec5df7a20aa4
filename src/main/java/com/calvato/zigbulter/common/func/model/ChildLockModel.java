/*
 * Holds ieee, ep, opt and deviceLock values. The only constructor takes all four, so no instance
 * exists without them, though the setters can change them later. The constructor's lock argument
 * is stored in deviceLock.
 */
package com.calvato.zigbulter.common.func.model;

public class ChildLockModel extends AbstractModel {

	public ChildLockModel(String ieee, String ep, int opt, int lock) {
		this.ieee = ieee;
		this.ep = ep;
		this.opt = opt;
		this.deviceLock = lock;
	}

	private String ieee;
	private String ep;
	private int opt;
	private int deviceLock;

	public String getIeee() {
		return ieee;
	}

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public String getEp() {
		return ep;
	}

	public void setEp(String ep) {
		this.ep = ep;
	}

	public int getDeviceLock() {
		return deviceLock;
	}

	public void setDeviceLock(int deviceLock) {
		this.deviceLock = deviceLock;
	}

	public int getOpt() {
		return opt;
	}

	public void setOpt(int opt) {
		this.opt = opt;
	}

}
