/*
 * Shows a toast whose view is an inflated layout holding an image and a text. The two-argument
 * constructor fills both at once. Both constructors run initUI first, which the setters need
 * because they write into the views it finds.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.mobile.R;

public class AlertToast extends Toast{
	private ImageView ivImage;
	private TextView tvText;
	
	public AlertToast(Context context) {
		super(context);
		initUI(context);
	}
	
	public AlertToast(Context context, int resImg, int resText) {
		super(context);
		initUI(context);
		setContent(resImg, resText);
	}	
	
	public void initUI(Context context){
		View view = LayoutInflater.from(context).inflate(R.layout.adv_ir_learn_success, null);
		ivImage = (ImageView) view.findViewById(R.id.ivImage);
		tvText = (TextView) view.findViewById(R.id.tvText);
		
		setView(view);
	}
	
	public void setImage(int res){
		ivImage.setImageResource(res);
	}
	
	/**
	 * Routes the text resource into the inflated TextView rather than Toast's own text handling.
	 */
	@Override
	public void setText(int res){
		tvText.setText(res);
	}
	
	public void setContent(int resImg, int resText){
		ivImage.setImageResource(resImg);
		tvText.setText(resText);
	}
}
