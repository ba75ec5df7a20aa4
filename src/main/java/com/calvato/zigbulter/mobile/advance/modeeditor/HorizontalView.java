/*
 * Builds a small icon-and-label item by inflating a layout into this LinearLayout. ModeEditUtils
 * turns a code into a normal or gray drawable and a device-type name into label text. The two
 * public int fields only tag the view for callers.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

public class HorizontalView extends LinearLayout{
	private ImageView ivIcon;
	private TextView tvName;
	/**
	 * Holds -1 until a caller sets it. This class only stores it and hands it back, and drawing
	 * does not depend on it.
	 */
	public int deviceType = -1;
	public int horizontalType = -1;
	private Context context;
	
	public HorizontalView(Context context) {
		super(context);
		this.context = context;
		// Passing attachToRoot true makes the inflated children children of this view, which is
		// why findViewById on this view finds them next.
		LayoutInflater.from(context).inflate(R.layout.horizonal_item_view, this, true);
		ivIcon = (ImageView) findViewById(R.id.ivIcon);
		tvName = (TextView) findViewById(R.id.tvName);
	}
	
	public HorizontalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.horizonal_item_view, this, true);
		ivIcon = (ImageView) findViewById(R.id.ivIcon);
		tvName = (TextView) findViewById(R.id.tvName);
	}
	
	public void setBackGround(int resid){
		ivIcon.setBackgroundResource(ModeEditUtils.getImageResource(resid));
	}
	
	public void setGrayBackGround(int resid){
		ivIcon.setBackgroundResource(ModeEditUtils.getImageGrayResource(resid));
	}
	
	/**
	 * Uses the argument, not the deviceType field, so calling this does not change the field.
	 */
	public void setName(int deviceType){
		tvName.setText(ModeEditUtils.getDevTypeName(context, deviceType));
	}
	
	public int getHorizontalType() {
		return horizontalType;
	}

	public void setHorizontalType(int horizontalType) {
		this.horizontalType = horizontalType;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}
	
}
