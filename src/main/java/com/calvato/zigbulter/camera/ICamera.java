/*
 * Contract for one live camera player driven by the control panels, covering stream control, talk
 * and audio, recording and screenshots, eight-direction PTZ moves, Wi-Fi settings and quality. The
 * panels call canPTZ at construction to disable PTZ and preset controls.
 */
package com.calvato.zigbulter.camera;

import android.view.View;

import com.fos.sdk.WifiConfig;
import com.fos.sdk.WifiSetting;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;

public interface ICamera {

	public void play();

	public void pause();

	public void stop();

	public void destory();

	/**
	 * The uuid inside this info is what both control panels send with preset-point requests.
	 */
	public IpCameralInfo getInfo();

	public View getView();

	public void startTalk();

	public void stopTalk();

	public void screenShot();

	public void setChannel(int channel);

	public void startRecord();

	public void stopRecord();

	public boolean isPlaying();

	public void enableSound(boolean enable);

	public void setFullScreen(boolean full);

	public int setWifiSetting(IpCameralInfo info, WifiSetting setting);

	public WifiConfig getWifiConfig(IpCameralInfo info);

	public void moveLeft();

	public void moveRight();

	public void moveUp();

	public void moveDown();

	public void moveTopLeft();

	public void moveTopRight();

	public void moveBottomLeft();

	public void moveBottomRight();

	public void setActHeight(int actHeight);

	public void setActWidth(int actWidth);

	public ICamera getCurrent();

	public boolean canRecord();

	public boolean canPTZ();

	public int getQuality(long frameRate);

	public void startAudio();

	public void stopAudio();

	public void check();

	public int setQuality(int level);

}
