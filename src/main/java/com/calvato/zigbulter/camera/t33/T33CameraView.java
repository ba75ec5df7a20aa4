/*
 * Wraps a T33 VideoView as a CameraViewBase, forwarding playback, sizing, checking and recording
 * calls to that inner view while handling audio and two-way talk itself. The inner view is built
 * in getVideoView and given the activity's width as its layout width. Every forwarding method
 * dereferences it, so it must exist before any of them runs. Audio toggles both a per-camera
 * setting and the process-wide LibVLC sound flag, and talk reuses the shared CameraTalk singleton,
 * pointing it at an address chosen by the network mode.
 */
package com.calvato.zigbulter.camera.t33;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.calvato.zigbulter.camera.CameraViewBase;
import com.calvato.zigbulter.camera.ICamera;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.mobile.ZigBulterForMobileActivity;
import com.calvato.zigbulter.mobile.utils.CameraTalk;
import com.calvato.zigbulter.mobile.utils.VideoUtils;

import org.videolan.libvlc.LibVLC;

/**
 * T33摄像头专用View
 */
public class T33CameraView extends CameraViewBase {

	public T33CameraView(Context context, String channel, IpCameralInfo cameraif) {
		super(context, channel, cameraif);
	}

	/**
	 * Has no initializer, so a value stored here by a call made during the superclass constructor
	 * is not reset afterwards.
	 */
	private VideoView videoView;
	private ImageView ivSound;
	private ImageView ivTalk;

	public T33CameraView(Context context) {
		super(context);
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public ICamera getCurrent() {
		return this;
	}

	@Override
	public void play() {
		videoView.play();
	}

	@Override
	public void pause() {
		videoView.pause();
	}

	@Override
	public void stop() {
		videoView.stop();
	}

	@Override
	public void destory() {
		videoView.onDestroy();
	}

	@Override
	public void enableSound(boolean flag) {
		videoView.enableSound(flag);
	}

	@Override
	public void setChannel(int channel) {
		videoView.setChannel(channel);
	}

	@Override
	public void setActWidth(int actWidth) {
		videoView.setActWidth(actWidth);
	}

	@Override
	public void setActHeight(int actHeight) {
		videoView.setActHeight(actHeight);
	}

	@Override
	public IpCameralInfo getInfo() {
		return videoView.getInfo();
	}

	@Override
	public boolean isPlaying() {
		return videoView.isPlaying();
	}

	@Override
	public void check() {
		videoView.check();
	}

	@Override
	public boolean canRecord() {
		return videoView.canRecord();
	}

	@Override
	public void startRecord() {
		videoView.startRecord();
	}

	@Override
	public void stopRecord() {
		videoView.stopRecord();
	}

	@Override
	public void startAudio() {
		VideoUtils.enableSound(cameraInfo.getUuid(), true);
		// This is a static flag, so it switches sound for all LibVLC playback, not just this
		// camera.
		LibVLC.playSound = true;
	}

	@Override
	public void stopAudio() {
		VideoUtils.enableSound(cameraInfo.getUuid(), false);
		LibVLC.playSound = false;
	}

	@Override
	public void startTalk() {
		CameraTalk talker = CameraTalk.getInstance();
		// Mode 0 targets the camera's ipcam address on port 80, and mode 1 its local ip with the
		// http port; any other mode keeps whatever address the singleton last held.
		if (HttpImpl.NetType == 0) {
			talker.setCameralIp(cameraInfo.getIpcamip());
			talker.setCameralPort(80);
		} else if (HttpImpl.NetType == 1) {
			talker.setCameralIp(cameraInfo.getLocalip());
			talker.setCameralPort(cameraInfo.getHttpport());
		}
		// Ends any session already open on the shared talker before starting a new one.
		talker.stopTalk();
		talker.talk();
	}

	@Override
	public void stopTalk() {
		CameraTalk talker = CameraTalk.getInstance();
		// Uses the ipcam address with the http port whatever the network mode, unlike startTalk.
		talker.setCameralIp(cameraInfo.getIpcamip());
		talker.setCameralPort(cameraInfo.getHttpport());
		talker.stopTalk();
	}

	@Override
	public boolean canPTZ() {
		return false;
	}

	@Override
	protected View getVideoView(Context context, String channel, IpCameralInfo cameraif) {
		Log.e("camera", "init video view");
		videoView = new VideoView(context, channel, cameraif);
		videoView.setActWidth(ZigBulterForMobileActivity.width);
		return videoView;
	}

}
