/*
 * Displays an endpoint's light-sensor reading in lux. The first value is read from the LightSensor
 * device parameter when the view is built. Later values come through onAtrributeChange, which asks
 * API.getBrightnessCallBack to extract a brightness from each attribute and shows any result other
 * than -1. The take-sample button only changes its own colour and background on press and release.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.LightSensor;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

/**
 * 光感的显示界面
 *
 */
public class BrightnessView extends BaseBasicView {

	private EndPointData endpoint = null;
	private Context context = null;
	private TextView tvDisplayLux = null;
	private TextView tvTakeSample = null;

	private int brightness;

	public BrightnessView(Context context, EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_brightness, this,
				true);
		setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT)); 
		this.endpoint = endpoint;
		this.context = context;

		tvDisplayLux = (TextView) findViewById(R.id.tvDisplayLux);
		// The endpoint's device parameter must be a LightSensor, otherwise this cast throws before
		// anything is shown.
		LightSensor lightSensor = (LightSensor) endpoint.getDevparam();
		try {
			// If reading the brightness throws, brightness keeps its default 0 and "0" is
			// displayed.
			brightness = lightSensor.getM_Brightness();
		} catch (Exception e) {
			e.printStackTrace();
		}
		tvDisplayLux.setText(brightness+"");
		
		tvTakeSample = (TextView) findViewById(R.id.tvTakeSample);
		tvTakeSample.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The listener returns true for every event, so it consumes the touch and no click
				// handler on this text view fires.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					tvTakeSample.setTextColor(Color.WHITE);
					tvTakeSample.setBackgroundResource(R.drawable.item_bg_down);
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					tvTakeSample.setTextColor(0x90000000);
					tvTakeSample.setBackgroundResource(R.drawable.item_bg_up);
				}
				return true;
			}
		});
	}



	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// 更新数据
		brightness = API.getBrightnessCallBack(endpoint, attribute);
		if (brightness != -1) {
			tvDisplayLux.setText(brightness+"");
		}
	}
	
	@Override
	public void runSave() {
		
	}



	@Override
	public void removeListeners() {
	}


}
