/*
 * A month and day picker made of two drop-down lists. Both constructors share init, which inflates
 * the layout and fills the lists from Utils.getMonthList and Utils.getDayList.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class MonthDayView extends LinearLayout{
	
	private DropDownMenuView dvMonthMenu;
	private DropDownMenuView dvDayMenu;
	public MonthDayView(Context context,AttributeSet attrs) {
		super(context,attrs);
		init(context);
	}
	public MonthDayView(Context context) {
		super(context);
		init(context);
	}
	
	/**
	 * Each list gets an empty string as the second argument to initDate, the same for month and
	 * day.
	 */
	private  void init(Context context){
		LayoutInflater mInflater = LayoutInflater.from(context);
		mInflater.inflate(R.layout.adv_month_day_view, this,true);
		dvMonthMenu = (DropDownMenuView) findViewById(R.id.dvMonthMenu) ;
		dvDayMenu = (DropDownMenuView) findViewById(R.id.dvDayMenu);
		dvMonthMenu.initDate(Utils.getMonthList(), "");
		dvDayMenu.initDate(Utils.getDayList(), "");
	}
}
