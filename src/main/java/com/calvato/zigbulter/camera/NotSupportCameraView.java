/*
 * A CameraViewBase that shows an empty ImageView in place of video and whose overrides do no work.
 */
package com.calvato.zigbulter.camera;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fos.sdk.WifiConfig;
import com.fos.sdk.WifiSetting;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;

public class NotSupportCameraView  extends CameraViewBase {

	public NotSupportCameraView(Context context, String sessionid,
			IpCameralInfo cameraif) {
		super(context, sessionid, cameraif);
	}
	
	/**
	 * Both quality methods return -1, getWifiConfig returns null and setWifiSetting returns 0, so
	 * callers must handle those results.
	 */
	@Override
	public int setQuality(int quality) {
		return -1;
	}
	
	@Override
	protected View getVideoView(Context context, String sessionid,
			IpCameralInfo cameraif) {
		return new ImageView(context);
	}

	@Override
	public WifiConfig getWifiConfig(IpCameralInfo cameraif) {
		return null;
	}

	@Override
	public int setWifiSetting(IpCameralInfo cameraif, WifiSetting setting) {
		return 0;
	}

	@Override
	public int getQuality(long sessionid) {
		return -1;
	}
}
