package com.calvato.zigbulter.mobile.home.views.listener;

/**
 * 类描述:警报信息取值触发事件
 */
public interface OnWarnMessageFilerChangeListener {
	
	/**
	 * 
	 *  警报信息的取值触发事件触发的动作
	 * 
	 * @param model
	 *            所选择的警报信息的标记位置
	 */
	public void onWarnMessageFilerChange(int model);

}
