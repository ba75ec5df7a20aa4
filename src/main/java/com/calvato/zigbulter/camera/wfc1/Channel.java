/*
 * Per-camera state for one video channel: SDK handle, camera info, attached view, a reused frame
 * buffer, a status code and whether login used WAN. The manager writes it and the receive thread
 * reads it. Status runs 0 not logged in, 1 logging in, 2 logged in, 3 playing, 4 video open
 * failed.
 */
package com.calvato.zigbulter.camera.wfc1;

import com.fos.sdk.FrameData;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;

/**
 * 单个视频通道类<br>
 * 
 */
public class Channel {
	private FrameData frameData = new FrameData();
	private int handleNo;
	private IpCameralInfo info;
	private VideoView videoView;
	private int status;
	private boolean isWan;

	public FrameData getFrameData() {
		return frameData;

	}

	public void setFrameData(FrameData frameData) {
		this.frameData = frameData;
	}

	public int getHandleNo() {
		return handleNo;
	}

	public void setHandleNo(int handleNo) {
		this.handleNo = handleNo;
	}

	public IpCameralInfo getInfo() {
		return info;
	}

	public void setInfo(IpCameralInfo info) {
		this.info = info;
	}

	public VideoView getVideoView() {
		return videoView;
	}

	public void setVideoView(VideoView videoView) {
		this.videoView = videoView;

	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isWan() {
		return isWan;
	}

	public void setWan(boolean isWan) {
		this.isWan = isWan;
	}

}
