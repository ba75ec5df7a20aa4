/*
 * Contract for a home page layout: list, add and remove modes and endpoints, swap two squares, and
 * report drag support, type id and display name. FamilyHomeStrategy returns the server status, or
 * -1, from its add and remove calls.
 */
package com.calvato.zigbulter.mobile.home.views.homestrategy;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.mobile.home.epcontrol.AbstractSquare;

import java.util.ArrayList;

public interface HomeStrategy  {

	//模式相关
	public ArrayList<Mode> getModeList(boolean refresh);
	
	public boolean exchangeSquare(AbstractSquare src,AbstractSquare dest); 

	public int addMode2Home(int modeid);
	
	public int removeModeFromHome(int modeid);

	//EP相关
	public ArrayList<EndPointData> getEPList(boolean refresh);
	
	public int addEP2Home(EndPointData ed);
	
	public int removeEPFromHome(EndPointData ed);
	
	public boolean isAllowDrag();
	
	public int getType();
	
	public String getName();
}
