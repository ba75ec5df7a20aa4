package com.calvato.zigbulter.mobile.home.views.listener;

import android.view.View;

/**
 * 类描述:拖拽事件的监听 ，主要的用来拖拽开始、拖拽结束的监听，主要进行了横竖屏判断方法调用
 */
public interface OnDragEventListener {
	/**
	 * 拖拽开始触发的动作
	 * 
	 * @param view
	 *            当前所拖拽的view
	 */
	public void onDragStart(View view);

	/**
	 * 拖拽结束触发的动作
	 */
	public void onDragCancel();

	/**
	 * 拖拽结束触发的动作,用于改变位置的调用
	 * 
	 * @param fromeview
	 *            : 第一个出现的view
	 * @param toview
	 *            : 第二个出现的view (这两个View主要是进行位置的更改，如果两个view的视图都没有发生改变的话，就不会发生互换位置的操作)
	 */
	public void onExchangeItem(View fromeview, View toview);

}
