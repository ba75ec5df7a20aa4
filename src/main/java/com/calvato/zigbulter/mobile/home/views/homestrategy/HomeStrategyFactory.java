/*
 * Maps an int id (0 personal, 1 family, 2 smart) to a new HomeStrategy and keeps the last one
 * built as the current strategy.
 */
package com.calvato.zigbulter.mobile.home.views.homestrategy;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;

public class HomeStrategyFactory {

	public static int STRATEGY_PERSONAL = 0;
	public static int STRATEGY_FAMILY = 1;

	public static int STRATEGY_SMART = 2;


	private static HomeStrategy currentStrategy;

	//个人，家庭，智能
	private static String familyStr = "";
	private static String smartStr = "";
	public static String[] des;
	
	public static int[] getSupportStrategy() 
	{
		// des is loaded here from resources; strategies' getName reads it by type id.
		des = VLCApplication.getAppContext().getResources().getStringArray(R.array.homeview_mode);
		return new int[]{STRATEGY_PERSONAL,STRATEGY_FAMILY,STRATEGY_SMART};
	}

	/**
	 * Each call creates a fresh instance. An unknown id leaves currentStrategy unchanged and
	 * returns the previous one, or null if none was built yet.
	 */
	public static HomeStrategy getHomeStrategy(int type) {
		if (type == HomeStrategyFactory.STRATEGY_PERSONAL) {
			currentStrategy = new PersonalHomeStrategy();
		}
		else if (type == HomeStrategyFactory.STRATEGY_FAMILY) {
			currentStrategy = new FamilyHomeStrategy();
		} 
		else if(type == HomeStrategyFactory.STRATEGY_SMART)
		{
			currentStrategy = new SmartHomeStrategy();
		}
		
		return currentStrategy;
	}

	public static HomeStrategy getCurrentStrategy() {
		return currentStrategy;
	}

}
