package com.calvato.zigbulter.mobile.home.views.listener;

/**
 * 类描述:警告信息的列表点击清除触发事件
 */
public interface OnWarnMessageCleanListener {
	
	/**
	 *  警告信息的列表点击清除触发事件触发的动作
	 * 
	 * @param checked
	 *            所点击的item的位置
	 */
	public void OnWarnMessageClean(int checked);
}
