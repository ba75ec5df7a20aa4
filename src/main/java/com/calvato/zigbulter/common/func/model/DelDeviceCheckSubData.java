/*
 * Pairs two integer ids, mid and sub_id. They are set together by the constructor or separately by
 * setters, and both default to 0.
 */
package com.calvato.zigbulter.common.func.model;

public class DelDeviceCheckSubData extends AbstractModel{
	private int mid;
	private int sub_id;

	public DelDeviceCheckSubData() {
	
	}

	public DelDeviceCheckSubData(int mid, int sub_id) {
		this.mid = mid;
		this.sub_id = sub_id;

	}

	public int getMid() {
		return mid;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}

	public int getSub_id() {
		return sub_id;
	}

	public void setSub_id(int sub_id) {
		this.sub_id = sub_id;
	}

}
