/*
 * Picks one concrete camera view from the camera code in the info and forwards almost every
 * ICamera call to it, so callers work with one type whatever the model. The constructor chooses
 * the stream channel, builds the delegate, then pushes the static sound default and a 16:10 size
 * into it. The static enable flag gates play, pause, stop and destory for every instance at once.
 * The static CURRENT holds the delegate of whichever instance last had play called.
 */
package com.calvato.zigbulter.camera;

import android.content.Context;
import android.view.View;

import com.fos.sdk.WifiConfig;
import com.fos.sdk.WifiSetting;
import com.calvato.zigbulter.camera.mindbox.MindBoxView;
import com.calvato.zigbulter.camera.mindeye.MindEyeView;
import com.calvato.zigbulter.camera.wfc1.WFC1CameraView;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;
import com.calvato.zigbulter.mobile.utils.VideoUtils;

public class CameraView implements ICamera{
	
	/**
	 * Quality codes; this class never reads them itself, and setQuality hands any int straight to
	 * the delegate.
	 */
	public static final int QUALITY_H = 0;
	public static final int QUALITY_B = 1;
	public static final int QUALITY_L = 2;
	public static final int QUALITY_C = 3;
	

	/**
	 * Camera model codes compared with getIpcamcode; only P2401, MINDEYE and MINDBOX get a
	 * dedicated view, and every other code, these included, gets NotSupportCameraView.
	 */
	public static String T33 = "1001";
	public static String TN920 = "1002";
	public static String P2401 = "1003";
	public static String SE = "1004";
	public static  String MINDEYE = "1005";
    public static  String MINDBOX = "1007";
    
	public static boolean enable = true;
	public static ICamera CURRENT = null;
	private ICamera realCamera = null;
	private IpCameralInfo info;
	public static boolean enableSound = false;

	public CameraView(IpCameralInfo info,Context ctx) {
		super();
		this.info = info;
		// A null ctx falls back to the activity's static context, which must already be set when
		// this runs.
		if(ctx ==null) {
			ctx = ZigBulterForMobileV2Activity.context;
		}
		String channel = info.getChannel1();
		// Channel 1 is the default; the stored per-uuid choice switches to channel 2 only when it
		// is exactly "channel2", and a null lookup result would make equals throw.
		if(VideoUtils.getIpCameraChannel(info.getUuid()).equals("channel2")) {
			channel = info.getChannel2();
		}

		if (info.getIpcamcode().equals(P2401) ) {
			// This delegate is given an empty channel, so the channel chosen above is not passed
			// to it.
			realCamera = new WFC1CameraView(ctx, "",info);
		} else if(info.getIpcamcode().equals(MINDEYE)){
			realCamera = new MindEyeView(ctx, channel, info);
		} else if(info.getIpcamcode().equals(MINDBOX)){
			realCamera = new MindBoxView(ctx, channel, info);
		} 
		else {
			realCamera = new NotSupportCameraView(ctx, channel, info);
		}
		
		// Runs only after realCamera is assigned, since enableSound forwards to it; every new
		// camera starts with the current static sound default.
		enableSound(enableSound);
		realCamera.setActWidth(Application.width);
		// Height is 10/16 of the screen width with integer division, e.g. width 1080 gives 10800 /
		// 16 = 675.
		realCamera.setActHeight(Application.width *10/16);
	}
	
	/**
	 * Casts the delegate, so this works only when the chosen view extends CameraViewBase;
	 * otherwise it throws ClassCastException.
	 */
	public void setExpandOrcollapseVisiable(boolean v) {
		((CameraViewBase)realCamera).setExpandOrcollapseVisiable(v);
	}
 
	public View getView() {
		return realCamera.getView();
	}
	
	public ICamera getCurrent() {
		return realCamera.getCurrent();
	}
	
	public void play() {
		// CURRENT is set even when enable is false, so it names the last camera asked to play, not
		// necessarily one that is playing.
		CURRENT = realCamera;
		
		// With enable false, play, pause, stop and destory are dropped, while every other call
		// still reaches the delegate.
		if(enable) {
			realCamera.play();
		}
	}

	public void pause() {
		if(enable) {
			 realCamera.pause();
		}
	}

	public void stop() {
		if(enable) {
			realCamera.stop();
		}
	}
	
	public void destory() {
		if(enable) {
			realCamera.destory();
		}
	}
	
	public void enableSound(boolean sound) {
		realCamera.enableSound(sound);
	}
	
	/**
	 * Has no effect here; the channel is fixed when the constructor builds the delegate.
	 */
	public void setChannel(int channel){
	}
	
	public void setActWidth(int actWidth) {
		realCamera.setActWidth(actWidth);
	}
	public void setActHeight(int actHeight){
		realCamera.setActHeight(actHeight);
	}

	public IpCameralInfo getInfo(){
		return info;
	}

	public boolean isPlaying() {
		return realCamera.isPlaying();
	}

	public void check() {
	}

	public boolean canRecord() {
		return realCamera.canRecord();
	}

	public void startRecord() {
		 realCamera.startRecord();
	}

	public void stopRecord() {
		realCamera.stopRecord();
	}

	public void startAudio() {
		realCamera.startAudio();
	}

	public void stopAudio() {
		realCamera.stopAudio();
	}

	public void startTalk() {
		realCamera.startTalk();
	}

	public void stopTalk() {
		realCamera.stopTalk();
	}

	public boolean canPTZ() {
		return realCamera.canPTZ();
	}

	public void moveBottomRight() {
		realCamera.moveBottomRight();
	}

	public void moveDown() {
		realCamera.moveDown();
	}

	public void moveBottomLeft() {
		realCamera.moveBottomLeft();
	}

	public void moveLeft() {
		realCamera.moveLeft();
	}

	public void moveTopLeft() {
		realCamera.moveTopLeft();
	}

	public void moveUp() {
		realCamera.moveUp();
	}

	public void moveTopRight() {
		realCamera.moveTopRight();
	}

	public void moveRight() {
		realCamera.moveRight();
	}

	public void setFullScreen(boolean fullscreen) {
		realCamera.setFullScreen(fullscreen);
	}

	public void screenShot() {
	}

	public int setQuality(int qualityCode) {
		return realCamera.setQuality(qualityCode);
	}
	@Override
	public WifiConfig getWifiConfig(IpCameralInfo cameraInfo) {
		return realCamera.getWifiConfig(cameraInfo);
	}

	@Override
	public int setWifiSetting(IpCameralInfo cameraInfo,
			WifiSetting wifiSetting) {
		return realCamera.setWifiSetting(cameraInfo, wifiSetting);
	}

	@Override
	public int getQuality(long frontID) {
		return realCamera.getQuality(frontID);
	}
}
