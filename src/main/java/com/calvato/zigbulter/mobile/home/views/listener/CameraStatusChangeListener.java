package com.calvato.zigbulter.mobile.home.views.listener;

/**
 * 类描述:摄像头设备当前的状态改变的监听事件
 */
public interface CameraStatusChangeListener {
	/**
	 * 摄像头设备当前的状态为打开的时候触发的动作
	 */
	public void onCameraOpen();
	
	/**
	 * 摄像头设备当前的状态为关闭的时候触发的动作
	 */
	public void onCameraClose();
}
