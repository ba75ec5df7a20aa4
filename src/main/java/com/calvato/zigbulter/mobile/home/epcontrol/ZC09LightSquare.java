/*
 * Shows a dimmable light with colour temperature as a tile with brightness and colour-temperature
 * seek bars, an on/off toggle and an icon. The constructor starts the bars and toggle from the
 * endpoint's DimmableLight parameters and registers for attribute changes. Releasing a bar sends a
 * level or colour-temperature command on a background thread. Incoming attribute changes move the
 * bars and, through changeBg, the toggle. Tapping the icon opens DimmableLightActivity with the
 * endpoint as JSON.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DimmableLight;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.epcontrol.dialog.DimmableLightActivity;
import com.calvato.zigbulter.mobile.utils.BaseThread;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VibratorUtils;

/**
 * 调谐灯控件
 */
public class ZC09LightSquare extends AbstractSquare implements SeekBar.OnSeekBarChangeListener, OnZBAttributeChangeListener, View.OnClickListener {

	private SeekBar sbLightness;
	private SeekBar sbColorTem;
	private EndPointData endpoint;
	private Context context;
	private ZC09LightSquare dimmableLight;
	
	/**
	 * Colour-temperature bar offset: device value = progress + 154, so a device value of 370 shows
	 * as progress 216.
	 */
	private final int offSet = 154;
	private TextView tvEpName = null;
	private ToggleView toggleRemPsw;
    private LinearLayout lLDeviceIcon;
    
	public ZC09LightSquare(Context context, EndPointData endPoint) {
		super(context, endPoint);

		setContentView(R.layout.zc09_dimmablelight_item);
		this.context = context;
		this.endpoint = endPoint;
		
		sbLightness = (SeekBar) findViewById(R.id.sbLightLevel);
		sbColorTem = (SeekBar) findViewById(R.id.sbColorTem1);
		tvEpName = (TextView) findViewById(R.id.tvDeviceName);
		lLDeviceIcon = (LinearLayout)findViewById(R.id.lLDeviceIcon);
		toggleRemPsw = (ToggleView) findViewById(R.id.tgOpenClose);
	    toggleRemPsw.setOnClickListener(this);	
	    
	    lLDeviceIcon.addView(getIcon());
	    tvEpName.setText(Utils.getName(endpoint));
	    
	    
	    // 根据屏幕尺寸设置图标大小
		Bitmap bmp = Utils.convertResToBm(context, R.drawable.v2_level_control_thumb, Utils.dip2px(getContext(), 50f), Utils.dip2px(getContext(), 50f));
		Drawable d = new BitmapDrawable(bmp);
		
		// The colour-temperature thumb is made larger (70 dp) than the brightness thumb (50 dp).
		Bitmap bmpThum = Utils.convertResToBm(context, R.drawable.v2_level_control_thumb, Utils.dip2px(getContext(), 70f), Utils.dip2px(getContext(), 70f));
		Drawable dThum = new BitmapDrawable(bmpThum);
		
		sbLightness.setThumb(d);
		sbLightness.setThumbOffset(0);
		
		sbColorTem.setThumb(dThum);
		sbColorTem.setThumbOffset(0);
		
		// Throws ClassCastException if the endpoint's parameters are not a DimmableLight.
		DimmableLight cdl = (DimmableLight)endpoint.getDevparam();
		sbLightness.setProgress(cdl.getM_lightlevel());
		sbColorTem.setProgress(cdl.getM_Colortemperature()-offSet);
		
		MessageReceiver.addAttributeChangeListeners(this);
		
		 // A level of -1 leaves the toggle as the layout set it; 0 shows it off and any positive
		 // level shows it on.
		 if(cdl.getM_lightlevel()!=-1){
			if(cdl.getM_lightlevel()>0){
				toggleRemPsw.setYes(true);
			}
			else{
				toggleRemPsw.setYes(false);
			}
		 }
		lLDeviceIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ZC09LightSquare.this.OnIconClick(dimmableLight);
			}
		});
		sbLightness.setOnSeekBarChangeListener(this);
		sbColorTem.setOnSeekBarChangeListener(this);
	}

	@Override
	public int getSpace() {
		return 42;
	}
	
	/**
	 * Carries the endpoint and target level to API.MoveToLevelWithOnOFF on its own thread.
	 */
	private class MoveToLightnessThread extends Thread{
		private EndPointData endpoint;
		private int newLevel;
		
		public MoveToLightnessThread(EndPointData endpoint, int newLevel){
			this.endpoint = endpoint;
			this.newLevel = newLevel;
		}
		
		public void run(){
			API.MoveToLevelWithOnOFF(endpoint, newLevel,0);
			super.run();
		}
		
	}
	
	/**
	 * Carries the endpoint and target colour temperature to API.MoveToColorTemperature on its own
	 * thread.
	 */
	private class SetColorTemThread extends Thread{
		private EndPointData endpoint;
		private int newct;
		
		public SetColorTemThread(EndPointData endpoint, int newct){
			this.endpoint = endpoint;
			this.newct = newct;
		}
		
		public void run(){
			API.MoveToColorTemperature(endpoint, newct,0);
			super.run();
		}
		
	}
	

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Commands go out only when a drag ends, so one is sent per gesture rather than one per
		// progress step.
		int vid = seekBar.getId();
		int progress = seekBar.getProgress(); 
		
		if (vid == R.id.sbLightLevel) {
			int newLevel = progress;
			Thread thread = new MoveToLightnessThread(endpoint, newLevel);
			new BaseThread(thread).runIt();
		}
		else if(vid == R.id.sbColorTem1){
			// The offset is added back, so progress 216 sends 370.
			int newProgress = progress + offSet;
			
			
			Thread thread = new SetColorTemThread(endpoint, newProgress);
			new BaseThread(thread).runIt();
		}
	}	
	@Override
	public void onChange(ZBAttribute attribute) {
		// Each lookup returns -1 when the attribute carries no such value, and -1 leaves that bar
		// untouched.
		int level = API.getLevelCallBack(endpoint, attribute);
		int levelColor = API.getColorLevelCallBack(endpoint, attribute);
		
		if(level!=-1){
			sbLightness.setProgress(level);
		}
		
		if(levelColor!=-1){
			
			int nLevelColor = levelColor - offSet;
			Log.e("==>控制调光灯", levelColor+"");
			
			sbColorTem.setProgress(nLevelColor);
		}
		
		// Level 0 or below posts what 1 (toggle off), a positive level posts what 0 (toggle on),
		// and -1 posts nothing.
		if((level!=-1)&&(level<=0)){
			changeBg.sendEmptyMessage(1);
		}
		else if(level>0){
			changeBg.sendEmptyMessage(0);
		}
		
	}
	
	@Override
	public void onClick(View v) {
		int vid = v.getId();
		VibratorUtils.vibrateDeviceControl();
		if (vid == R.id.tgOpenClose) {
			
			Thread thread = new Thread() {

				@Override
				public void run() {
					// The toggle is read on the background thread when it runs: on sends TurnOff,
					// off sends TurnOn.
					if (toggleRemPsw.isYes) {
						API.TurnOff(endpoint);
					} else {
						API.TurnOn(endpoint);
					}
				}
			};
			thread.start();
		}
	}
	
	@Override
	public void OnIconClick(View v) {
		// The endpoint is serialized with Gson into the "endpoint" extra; FLAG_ACTIVITY_CLEAR_TOP
		// reuses an existing DimmableLightActivity on the stack.
		VibratorUtils.vibrateDeviceControl();
		Gson gson = new Gson();
		String endpointStr = gson.toJson(endpoint);
		Intent i = new Intent(context, DimmableLightActivity.class);
		
		i.putExtra("endpoint", endpointStr);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(i);
	}
	
	/**
	 * Sets the toggle on the Looper of the thread that built the tile: what 0 turns it on, what 1
	 * turns it off.
	 */
	Handler changeBg = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				toggleRemPsw.setYes(true);
				break;
			case 1:
				toggleRemPsw.setYes(false);
				break;
			default:
				break;
			}
		}
	};
}
