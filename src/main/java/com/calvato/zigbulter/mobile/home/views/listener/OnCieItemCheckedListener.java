package com.calvato.zigbulter.mobile.home.views.listener;

/**
 * 类描述:CIE网关的列表点击事件
 */
public interface OnCieItemCheckedListener {
	/**
	 * CIE网关列表点击事件触发的动作
	 * 
	 * @param checked
	 *            所点击的列表item的位置
	 */
	void OnCieItemChecked(int checked);
}
