/*
 * A LinearLayout whose single child is a ModeSlidingTabStrip filling it, holding one tab per Mode
 * that API.GetRoomAllModeInfo returns for a room. The room constructor builds the strip and fills
 * it once. initLocalData(int) reuses and refills the same strip, initModeLocalData swaps in a new
 * strip filled from the room -1 query, and setModeArray refills it from a caller's list. Every
 * query, hasModes included, overwrites modeArray.
 */
package com.calvato.zigbulter.mobile.home.views.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.mobile.home.ModeSlidingTabStrip;
import com.calvato.zigbulter.mobile.home.views.HomeView;

import java.util.ArrayList;

public class ModeView extends LinearLayout {

	private ModeSlidingTabStrip ms;
	private ModeArray modeArray;
	private int roomId;
	
	public ModeView(Context context,int roomId) {
		super(context);
		this.roomId = roomId;
		ms = new ModeSlidingTabStrip(getContext(),roomId);
		addView(ms, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Room HOME_ROOM_ID skips loading. hasModes also stores its result in modeArray, so a room with
		// modes is queried twice.
		if(roomId!=HomeView.HOME_ROOM_ID && hasModes(roomId)){
			initLocalData();
		}
	}
	/**
	 * The strip stays null here, and initLocalData(int) is the only public method that creates it
	 * when missing.
	 */
	public ModeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Reloads the strip for the given room without changing the stored roomId field.
	 */
	public void initLocalData(int roomId){
		if(ms == null){
			ms = new ModeSlidingTabStrip(getContext(),roomId);
		}
 
		ms.clearAllModeTab();
		// The strip is detached before addView below, because adding a view that already has a
		// parent throws IllegalStateException.
		removeView(ms);
		
		modeArray = API.GetRoomAllModeInfo(roomId,true);
		if(modeArray!=null && modeArray.getModeDatas()!=null){
			ArrayList<Mode> modes = modeArray.getModeDatas();
					
			for (int j=0;j<modes.size();j++) {
				// The tab index is the list position, so tab j is modes.get(j). The third argument
				// is false here and true in setModeArray.
				ms.addModeTab(j,modes.get(j).getMode(),false);
			}
			
		}
		
		addView(ms, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
	
	/**
	 * Appends tabs without clearing first, so it relies on the strip still being empty, as it is
	 * right after construction.
	 */
	private void initLocalData()
	{
		modeArray = API.GetRoomAllModeInfo(roomId,true);
		if(modeArray!=null && modeArray.getModeDatas()!=null){
			ArrayList<Mode> modes = modeArray.getModeDatas();
					
			for (int j=0;j<modes.size();j++) {
				ms.addModeTab(j,modes.get(j).getMode(),false);
			}
			
		}
	}
	
	public void initModeLocalData(){
		
		removeView(ms);		
		ms.clearAllModeTab();
		// The new strip is built with the stored roomId, but its tabs come from the room -1 query
		// below.
		ms = new ModeSlidingTabStrip(getContext(),roomId);
		addView(ms, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		modeArray = API.GetRoomAllModeInfo(-1,true);
		if(modeArray!=null && modeArray.getModeDatas()!=null){
			ArrayList<Mode> modes = modeArray.getModeDatas();
					
			for (int j=0;j<modes.size();j++) {
				ms.addModeTab(j,modes.get(j).getMode(),false);
			}
			
		}		
	}
	
	public boolean hasModes(int roomId)
	{
		modeArray = API.GetRoomAllModeInfo(roomId,true);
		// Returns true only for a non-null, non-empty list, so an empty list gives false.
		if(modeArray!=null && modeArray.getModeDatas()!=null && modeArray.getModeDatas().size()>0){
			return true;
		}
		return false;
	}
	
	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}
	
	/**
	 * Replaces the tabs from the caller's list and leaves modeArray untouched. A null list leaves
	 * the strip empty.
	 */
	public  void setModeArray(ArrayList<Mode> modes) {
		ms.clearAllModeTab();
		if(modes!=null){
			for (int j=0;j<modes.size();j++) {
				ms.addModeTab(j,modes.get(j).getMode(),true);
			}
		}
	}
}
