/*
 * Shows a dialog for a dimmer-switch endpoint with two panels, only one of them visible: a
 * light-sensor threshold panel for models Z311HE2ED and Z302H, and a dimmer panel with a rotary
 * level control for all other models. The constructor sizes the dialog, wires the info button,
 * finds the views, picks the panel from the node's model ID, sets the listeners and then shows
 * itself. Pushed attributes arrive in onAtrributeChange, which updates the dimmer panel's light
 * icon from the level.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DimmerSwitch;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.AdvanceSettingActivity;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.CustomTextView;
import com.calvato.zigbulter.mobile.component.TouchControlView;
import com.calvato.zigbulter.mobile.epcontrol.WheelInputDialog;

/**
 * DimmerSwitch 可调节的开关
 */
public class DimmerSwitchDialog extends CustomNoTitleDiaglog implements View.OnClickListener
{
	/**
	 * Kept so onClick can start AdvanceSettingActivity.
	 */
	public Context context;
	
	private View 
		include_light_senor, // 亮度报警
		include_dimmer_light; // 亮度调节
	
	/** Z311HE2ED 或 Z302H 亮度报警开关 */
	private EditText
		etOpen, // 开启亮度
		etClose;// 关闭亮度
	private CustomTextView
		btnReset,//清空
		btnQueren;//确认
	private ImageView ivDetail;//高级设置
	
	/** 其他可调节灯的开关 */
	private ImageView ivLightIcon; //灯的图标
	/**上方转动控制器控制亮度大小*/	
	private TouchControlView ivTouchToLevel = null;
	private CustomTextView
		btnOpen,
		btnClose;
	
	private EndPointData endpoint = null;

	public DimmerSwitchDialog(final Context context,EndPointData endpoint) {
		// Width is 80% of Application.width and height is 6/5 of that width. For example, a width
		// of 1080 gives 864 by 1036, because 1036.8 is truncated.
		super(context,
			R.style.Theme_dialog,
			(int)(Application.width * 0.8),
			(int)(Application.width * 0.8 * 6 / 5),
			R.layout.dimmerswitch_dialog);
		this.context = context;
		// endpoint must be assigned before init(), which passes it to the rotary control.
		this.endpoint = endpoint;
		
		ivInfo=(TextView)findViewById(R.id.ivInfo);
		this.setInfoOnclickListener(ivInfo, context, endpoint);
		init();
		
		// The model ID is compared case-insensitively below; calling equalsIgnoreCase on the
		// literal gives false rather than failing if the model ID is null.
		String modelID = ((DimmerSwitch)(endpoint.getDevparam())).getNode().getModelID();

		if("Z311HE2ED".equalsIgnoreCase(modelID)||"Z302H".equalsIgnoreCase(modelID)){
			include_light_senor.setVisibility(View.VISIBLE);
			include_dimmer_light.setVisibility(View.GONE);
		}else{
			include_light_senor.setVisibility(View.GONE);
			include_dimmer_light.setVisibility(View.VISIBLE);
		}
		
		// Listeners are set on the buttons of both panels, including the hidden one, because init
		// found all of them.
		setListener();

		etOpen.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				// Runs on every focus change, whether gained or lost, because hasFocus is not
				// checked. The wheel is created with 0 and 256, and the chosen lux is written into
				// etOpen as text.
				WheelInputDialog mDialog = new WheelInputDialog(context, 0, 256);
				mDialog.setOnluxListener(new WheelInputDialog.OnLuxListener()
					{
						@Override
						public void onLuxSet(int lux)
						{
							etOpen.setText(lux + "");
						}
				});
			}
		});
		etClose.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
			}
		});
		// Showing comes last, so the dialog appears with its panel and listeners already set.
		show();
	}
	
	private void init()
	{
		include_light_senor = findViewById(R.id.include_light_senor);
		include_dimmer_light = findViewById(R.id.include_dimmer_light);
		
		// The threshold fields and buttons are looked up inside their included panel rather than
		// the whole dialog.
		etOpen = (EditText) include_light_senor.findViewById(R.id.etOpen);
		etClose = (EditText) include_light_senor.findViewById(R.id.etClose);
		btnReset = (CustomTextView) include_light_senor.findViewById(R.id.btnReset);
		btnQueren = (CustomTextView) include_light_senor.findViewById(R.id.btnQueren);
		ivDetail = (ImageView) include_light_senor.findViewById(R.id.ivDetail);
		
		
		ivLightIcon = (ImageView) include_dimmer_light.findViewById(R.id.ivLightIcon);
		ivTouchToLevel = (TouchControlView) include_dimmer_light.findViewById(R.id.ivTouchToLevel);
		btnOpen = (CustomTextView) include_dimmer_light.findViewById(R.id.btnOpen);
		btnClose = (CustomTextView) include_dimmer_light.findViewById(R.id.btnClose);
		
		ivTouchToLevel.setEpData(endpoint);
	}
	
	private void setListener()
	{
		ivDetail.setOnClickListener(this);
		btnReset.setOnClickListener(this);
		btnQueren.setOnClickListener(this);
		btnOpen.setOnClickListener(this);
		btnClose.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		int viewId = v.getId();
		
		switch (viewId)
		{
			case R.id.ivDetail:
				Intent intent = new Intent(context, AdvanceSettingActivity.class);
				// Started from the dialog's context, and the dialog itself is not dismissed here.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
				break;
				
			default:
				break;
		}
		
	}
	
	@Override
	protected void onAtrributeChange(ZBAttribute attribute){
		// 用新的属性值更新亮度控制
		int level = API.getLevelCallBack(endpoint, attribute);
		// Uses the same bands as DimmableLightActivity.setImageByLevel, except level7 ends at 252,
		// so 253 and above show level8 here. A -1 result, an attribute without a level, leaves the
		// icon as it is.
		if(level == -1){
			return;
		}
		// For example, level 40 is above 36 and at most 72, so level2 shows.
		if(level <= 0){
			ivLightIcon.setImageResource(R.drawable.dimmablight_level0);
		}
		else if(level <= 36){
			ivLightIcon.setImageResource(R.drawable.dimmablight_level1);
		}
		else if(level <= 72){
			ivLightIcon.setImageResource(R.drawable.dimmablight_level2);
		}
		else if(level <= 108){
			ivLightIcon.setImageResource(R.drawable.dimmablight_level3);
		}
		else if(level <= 144){
			ivLightIcon.setImageResource(R.drawable.dimmablight_level4);
		}
		else if(level <= 180){
			ivLightIcon.setImageResource(R.drawable.dimmablight_level5);
		}
		else if(level <= 216){
			ivLightIcon.setImageResource(R.drawable.dimmablight_level6);
		}
		else if(level <= 252){
			ivLightIcon.setImageResource(R.drawable.dimmablight_level7);
		}else{
			ivLightIcon.setImageResource(R.drawable.dimmablight_level8);
		}
	};
}
