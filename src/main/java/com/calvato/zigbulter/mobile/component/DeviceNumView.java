/*
 * Shows total, online and offline device counts side by side as three tappable parts. A tap greys
 * every label, highlights the name and number of the tapped part, and reports DEV_TOTAL,
 * DEV_ONLINE or DEV_OFFLINE to the optional listener. The view starts with the total part
 * highlighted, and the counts are set separately through the three setters.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.home.views.listener.OnDeviceNumItemCheckListener;

public class DeviceNumView extends LinearLayout implements View.OnClickListener{
	
	private LinearLayout llTotal;
	private LinearLayout llOnLine;
	private LinearLayout llOffLine;
	private TextView tvTotal;
	private TextView tvOnLine;
	private TextView tvOffLine;
	private TextView tvTotalName;
	private TextView tvOnLineName;
	private TextView tvOffLineName;
	
	/**
	 * Values passed to onDeviceNumItemCheck to tell which part was tapped.
	 */
	public static final int DEV_TOTAL=0;
	public static final int DEV_ONLINE=1;
	public static final int DEV_OFFLINE=2;
	
	private OnDeviceNumItemCheckListener listener = null;
	
	public DeviceNumView(Context context) {
		super(context);
		init(context);

	}

	public DeviceNumView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	/**
	 * Both constructors use this; it inflates into this view and highlights the total part without
	 * calling the listener.
	 */
	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.device_num_check, this, true);
		
		llTotal = (LinearLayout) findViewById(R.id.llTotal);
		llOnLine = (LinearLayout) findViewById(R.id.llOnLine);
		llOffLine = (LinearLayout) findViewById(R.id.llOffLine);
		
		tvTotal = (TextView) findViewById(R.id.tvTotal);
		tvOnLine = (TextView) findViewById(R.id.tvOnLine);
		tvOffLine = (TextView) findViewById(R.id.tvOffLine);
		
		tvTotalName = (TextView) findViewById(R.id.tvTotalName);
		tvOnLineName = (TextView) findViewById(R.id.tvOnLineName);
		tvOffLineName = (TextView) findViewById(R.id.tvOffLineName);
		
		llTotal.setOnClickListener(this);
		llOnLine.setOnClickListener(this);
		llOffLine.setOnClickListener(this);
		
		clearTextColor();
		changeNameTextColor(tvTotalName,true);
		changeNumTextColor(tvTotal,true);
	}

	public OnDeviceNumItemCheckListener getListener() {
		return listener;
	}

	public void setListener(OnDeviceNumItemCheckListener listener) {
		this.listener = listener;
	}

	public void setTotalNum (int total) {
		tvTotal.setText(total + "");
	}
	
	public void setOnLineNum (int online) {
		tvOnLine.setText(online + "");
	}
	
	public void setOffLineNum (int offline) {
		tvOffLine.setText(offline + "");
	}
	
	/**
	 * The number and the name use different highlight colors but the same grey when not selected.
	 */
	private void changeNumTextColor(TextView tv, boolean isCheck) {
		if(isCheck) {
			tv.setTextColor(getResources().getColor(R.color.device_abst_num));
		}else {
			tv.setTextColor(getResources().getColor(R.color.sm_select_low_gray));
		}
	}
	
	private void changeNameTextColor(TextView tv, boolean isCheck) {
		if(isCheck) {
			tv.setTextColor(getResources().getColor(R.color.device_abst));
		}else {
			tv.setTextColor(getResources().getColor(R.color.sm_select_low_gray));
		}
	}
	
	private void clearTextColor() {
		changeNumTextColor(tvTotal, false);
		changeNumTextColor(tvOnLine, false);
		changeNumTextColor(tvOffLine, false);
		changeNameTextColor(tvTotalName, false);
		changeNameTextColor(tvOnLineName, false);
		changeNameTextColor(tvOffLineName, false);
	}

	@Override
	public void onClick(View v) {
		
		// Defaults to DEV_TOTAL, so a click from any other view reports the total while all labels
		// stay grey.
		int id = DEV_TOTAL;
		
		clearTextColor();
		switch(v.getId()) {
		case R.id.llTotal:
			id = DEV_TOTAL;
			changeNameTextColor(tvTotalName,true);
			changeNumTextColor(tvTotal,true);
			break;
		case R.id.llOnLine:
			id = DEV_ONLINE;
			changeNameTextColor(tvOnLineName,true);
			changeNumTextColor(tvOnLine,true);
			break;
		case R.id.llOffLine:
			id = DEV_OFFLINE;
			changeNameTextColor(tvOffLineName,true);
			changeNumTextColor(tvOffLine,true);
			break;
		}
		
		// The highlight changes even when no listener is set.
		if(listener != null) {
			listener.onDeviceNumItemCheck(id);
		}
	}
	
	
	
}
