/*
 * Chooses the address and port used to reach a camera: a manually entered ip wins, otherwise
 * network mode 0 selects the camera's ipcam address and any other mode its local one.
 */
package com.calvato.zigbulter.camera.t33;

import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.mobile.utils.StringUtil;

/**
 * T33站点专用工具类
 */
public class Utils {

	/**
	 * 获取摄像头ip
	 */
	public static String getCameraIP(IpCameralInfo cameraif) {
		String ip;
		if (!StringUtil.isStringEmpty(cameraif.getManualip())) {
			ip = cameraif.getManualip();
		} else if (HttpImpl.NetType == 0) {
			ip = cameraif.getIpcamip();
		} else {
			ip = cameraif.getLocalip();
		}
		return ip;
	}

	/**
	 * 获取摄像头端口
	 */
	public static int getCameraPort(IpCameralInfo cameraif) {
		int port;
		// The test is on the manual ip, not the port, so the ip and port returned always come from
		// the same source.
		if (!StringUtil.isStringEmpty(cameraif.getManualip())) {
			port = cameraif.getManualport();
		} else if (HttpImpl.NetType == 0) {
			port = cameraif.getIpcamport();
		} else {
			port = cameraif.getLocalport();
		}
		return port;
	}
	/**
	 * 获取摄像头http端口
	 */
	public static int getCameraHttpPort(IpCameralInfo cameraIF) {
		// Unlike the two methods above, ignores both the manual setting and the network mode.
		return cameraIF.getHttpport();
	}
}
