/*
 * Supplies the palette for a horizontal mode-editor strip: either every condition kind or every
 * action kind, each a consecutive integer id. Type 0 selects conditions and any other value
 * selects actions; setData switches type and refreshes. setGrayBg hands in the mode's current
 * conditions and actions, which ModeEditUtils checks to draw each item normally or in grey. Each
 * row's touch listener leaves horizontal swipes to the list and starts a drag-and-drop on clear
 * vertical drags.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.ClipData;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calvato.modelib.model.ui.Action;
import com.calvato.modelib.model.ui.Condition;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ActionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.ConditionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.HorizontalView;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

import java.util.ArrayList;

public class HorizontalAdapter extends BaseAdapter{
	private ArrayList<Integer> list = new ArrayList<Integer>();
	private int type = -1;
	private ArrayList<Condition> conditions = new ArrayList<Condition>();
	private ArrayList<Action> actions = new ArrayList<Action>();
    private Context context;
    /**
     * Touch-down point shared by every row's listener; each ACTION_DOWN overwrites it, so one
     * gesture is tracked at a time.
     */
    private float PosX;
    private float PosY;
    public HorizontalAdapter(Context context,int type) {
    	this.context=context;
    	this.type=type;
    	if (type==0) {
    		list = getConditionData();
		} else {
			list = getActionData();
		}
	}
    public void setData(int type) {
    	this.type=type;
    	if (type==0) {
    		 list = getConditionData();
		} else {
			 list = getActionData();
		}
    	notifyDataSetChanged();
	}
    
    
 	/**
 	 * Ids run from START_VALUE for COUNT entries; for example START_VALUE 10 and COUNT 3 give 10,
 	 * 11, 12.
 	 */
 	public static ArrayList<Integer> getConditionData()  {
 		ArrayList<Integer> condlist = new ArrayList<Integer>();
 		for (int i = 0; i < ConditionType.COUNT; i++) {
 			condlist.add(ConditionType.START_VALUE+i);
 		} 
 		return condlist;
 	}
 	public static ArrayList<Integer> getActionData()  {
 		ArrayList<Integer> actlist = new ArrayList<Integer>();
		for (int i = 0; i < ActionType.COUNT; i++) {
			actlist.add(ActionType.START_VALUE+i);
		} 		
 		return actlist;
 	}
	@Override
	public int getCount() {
		// The list is never null here, so this is simply its size.
		return list.size()>0?list.size():0;
	}
	
	/**
	 * Only stores the two lists and refreshes; getView decides per row whether the background is
	 * normal or grey.
	 */
	public void setGrayBg(ArrayList<Condition> conditions,final ArrayList<Action> actions)
	{
		this.conditions = conditions;
		this.actions = actions;
		notifyDataSetChanged();
	}
	
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		ActionHolder holder;
        if (convertview == null) {
        	holder = new ActionHolder();
        	convertview = LayoutInflater.from(context).inflate(R.layout.horizontal_item, null);
        	holder.horizontal=(HorizontalView)convertview.findViewById(R.id.horizontal);
        	convertview.setTag(holder);
        } else {
			holder = (ActionHolder) convertview.getTag();
		}
        
        // The item id drives the view's device type, name and background.
        holder.horizontal.setHorizontalType(type);
        holder.horizontal.setDeviceType(list.get(position));
        holder.horizontal.setName(list.get(position));
        if(type==0)
		{
        	boolean isConditionCanDrag = ModeEditUtils.isConditionCanDrag(conditions, actions, list.get(position));
        	if(isConditionCanDrag)
        	{
        		holder.horizontal.setBackGround(list.get(position));
        	}
        	else{
        		
        		holder.horizontal.setGrayBackGround(list.get(position));
        	}
		}else {
			boolean isActionCanDrag = ModeEditUtils.isActionCanDrag(conditions, actions, list.get(position));
			if(isActionCanDrag)
        	{
        		holder.horizontal.setBackGround(list.get(position));
        	}
        	else{
        		holder.horizontal.setGrayBackGround(list.get(position));
        	}
		}
        holder.horizontal.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent e) {
				switch (e.getAction()) {
				case MotionEvent.ACTION_DOWN:
					PosX = e.getX();
					PosY = e.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					// 横向滑动交给列表滚动，纵向拖动开始拖拽
					if ((Math.abs(e.getX() - PosX) - Math.abs(e.getY() - PosY)) > 50) {
						return false;
					} else if ((Math.abs(e.getY() - PosY) - Math.abs(e.getX() - PosX)) > 100) {
						// The clip data is empty; the dragged view travels as the local state in
						// the third argument of startDrag.
						ClipData data = ClipData.newPlainText("", "");
						View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
						view.startDrag(data, shadowBuilder, view, 0);
					}
					break;
				default:
					break;
				}
				return true;
			}
		});
        
		return convertview;
	}  
	
	class ActionHolder{
		HorizontalView horizontal;
	} 
}
