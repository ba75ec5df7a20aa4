package com.calvato.zigbulter.mobile.home.views.listener;

/**
 * 类描述:首页列表点击的item事件
 */
public interface OnHomeBottomItemCheckedListener {
	
	/**
	 * 首页列表点击的item事件触发的动作
	 * 
	 * @param checked
	 *            所点击的item的位置
	 */
	public void onHomeBottomItemChecked(int checked);

}
