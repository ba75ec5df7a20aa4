package com.calvato.zigbulter.common.func.model;

/**
 * A home-register check id: sent as mid to GetDeviceCheckSub.cgi and DelDeviceCheckMainData.cgi,
 * and the reply {"mid":N} of AddDeviceCheckMainData.cgi.
 */
public class DelDeviceCheckMainData extends AbstractModel {
	private int mid;

	public DelDeviceCheckMainData() {
	}

	public DelDeviceCheckMainData(int mid) {
		this.mid = mid;
	}

	public int getMid() {
		return mid;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}
}
