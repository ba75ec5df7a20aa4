package com.calvato.zigbulter.mobile.advance.video.model;

/**
 * Result of adding a MindBox recorder: ret 0 is success.
 */
public class AddMindBoxRes {
	private int ret;

	public AddMindBoxRes(int ret) {
		this.ret = ret;
	}

	public int getRet() {
		return ret;
	}
}
