package com.calvato.zigbulter.mobile.home.views.listener;

/**
 * 类描述:设备数量 item 点击事件
 */
public interface OnDeviceNumItemCheckListener {
	
	/**
	 * 设备数量item点击事件触发的动作
	 * 
	 * @param checked
	 *            所点击的item的位置
	 */
	public void onDeviceNumItemCheck(int checked);
}
