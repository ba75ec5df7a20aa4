package com.calvato.zigbulter.camera.smarteye;

/**
 * One SmartEye (P2P) camera. There is no P2P service here to reach a camera by its id, so
 * connectDev reports the status "device not online" (6) through CallbackService, and the stream
 * calls only keep their state.
 */
public class CamObj {

	public static final int MSG_TYPE_CONNECT_STATUS = 256;
	private static final int CONNECT_STATUS_DEVICE_NOT_ONLINE = 6;

	private String did;
	private String user;
	private String pwd;
	private boolean connected;
	private boolean video;
	private boolean audio;
	private boolean talk;

	public void setInfo(String did, String user, String pwd, String name, String reserve) {
		this.did = did;
		this.user = user;
		this.pwd = pwd;
	}

	public void connectDev(boolean reconnect) {
		connected = false;
		int status = CONNECT_STATUS_DEVICE_NOT_ONLINE;
		byte[] msg = new byte[] { (byte) status, (byte) (status >> 8), (byte) (status >> 16), (byte) (status >> 24) };
		CallbackService.dispatch(did, MSG_TYPE_CONNECT_STATUS, msg);
	}

	public void disconnectDev() {
		connected = false;
		video = false;
		audio = false;
		talk = false;
	}

	public void startVideo() {
		video = connected;
	}

	public void stopVideo() {
		video = false;
	}

	public void startAudio() {
		audio = connected;
	}

	public void stopAudio() {
		audio = false;
	}

	public void stopTalk() {
		talk = false;
	}

	/** 1 up, 2 down, 3 left, 4 right; nothing to move while not connected. */
	public void PTZCtrol(int direction) {
	}
}
