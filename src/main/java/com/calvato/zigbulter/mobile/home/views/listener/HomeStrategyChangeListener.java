package com.calvato.zigbulter.mobile.home.views.listener;

/**
 * 类描述:家居场景策略改变
 */
public interface HomeStrategyChangeListener {
	/**
	 * 家居某个场景改变
	 * @param stratetyIndex 改变到的当前的场景index
	 */
	public void onHomeStrategyChange(int stratetyIndex);
}
