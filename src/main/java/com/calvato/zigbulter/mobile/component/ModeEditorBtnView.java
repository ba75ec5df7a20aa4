/*
 * A text button that toggles between a selected and an unselected look on each tap. Its label
 * comes from the first styleable attribute when created from XML. setYes sets the state and the
 * matching colours without a tap, and isYes reports the state.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class ModeEditorBtnView extends LinearLayout{
	private String name;
	private TextView tvName;
	private boolean isYes = false;
	/**
	 * When created from code, no label is set, and the state starts as false.
	 */
	public ModeEditorBtnView(Context context) {
		super(context);
		LayoutInflater mInflater = LayoutInflater.from(context);
		mInflater.inflate(R.layout.modeeditor_btn_view, this,true);	
		tvName = (TextView) findViewById(R.id.tvBtnName);
		initData();
	}
	public ModeEditorBtnView(Context context,AttributeSet attrs) {
		super(context,attrs);
		LayoutInflater mInflater = LayoutInflater.from(context);
		mInflater.inflate(R.layout.modeeditor_btn_view, this,true);	
		if (attrs != null) {		
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.modeeditorBtnView);
			// Index 0 is the first attribute in the modeeditorBtnView styleable; name stays null
			// if the attribute is missing.
			name = a.getString(0);
			a.recycle();	
		}	
		tvName = (TextView) findViewById(R.id.tvBtnName);
		tvName.setText(name);
		initData();
		
	}
	/**
	 * Selected uses the highlight colour as the background with white text; unselected uses a
	 * transparent background with the highlight colour as the text.
	 */
	public void initData(){
		this.tvName.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				isYes = !isYes;
				if(isYes){
					tvName.setBackgroundColor(getResources().getColor(R.color.mode_editor_dialog_btn_down));
					tvName.setTextColor(getResources().getColor(R.color.white));
				}else{
					tvName.setBackgroundColor(getResources().getColor(R.color.transparent));
					tvName.setTextColor(getResources().getColor(R.color.mode_editor_dialog_btn_down));
				}
			}
		});
	}
	public String getText(){
		return tvName.getText().toString();
	}
	/**
	 * Applies the same colours as a tap, but only sets the state instead of flipping it.
	 */
	public void setYes(boolean is){
		isYes = is;
		if(isYes){
			tvName.setBackgroundColor(getResources().getColor(R.color.mode_editor_dialog_btn_down));
			tvName.setTextColor(getResources().getColor(R.color.white));
		}else{
			tvName.setBackgroundColor(getResources().getColor(R.color.transparent));
			tvName.setTextColor(getResources().getColor(R.color.mode_editor_dialog_btn_down));
		}
	}
	public boolean isYes(){
		return isYes;
	}
	
}
