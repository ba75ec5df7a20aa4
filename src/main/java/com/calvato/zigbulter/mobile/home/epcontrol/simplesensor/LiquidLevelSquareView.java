/*
 * Sensor tile showing a liquid level in centimetres as a whole number. It starts from the int
 * cached in preferences for this endpoint, defaulting to 0. onChange passes each new reading to
 * mHandler, which caches it before updating the text. changeStatus shows or hides the shadow
 * frame.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.simplesensor;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.home.epcontrol.SensorBaseView;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class LiquidLevelSquareView extends SensorBaseView{
	
	private TextView tvLiquid,tvName,tvUnit;
	private LinearLayout llFrameShadow;
	private String liquidLevelKey;
	
	public LiquidLevelSquareView(Context context, EndPointData endPoint) {
		super(context,endPoint);
		initUI(context);
	}
	
	/**
	 * Does not call initUI, so the view fields and liquidLevelKey stay null.
	 */
	public LiquidLevelSquareView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private void initUI(Context context){
		LayoutInflater.from(context).inflate(R.layout.adv_simple_sensor_square, this,true);
		tvName = (TextView)findViewById(R.id.tvName);
		tvLiquid = (TextView)findViewById(R.id.tvValue);
		tvName = (TextView)findViewById(R.id.tvName);
		tvUnit = (TextView)findViewById(R.id.tvUnit);
		tvName.setText(Utils.getName(endPoint));
		llFrameShadow = (LinearLayout)findViewById(R.id.llFrameShadow);
		
		tvLiquid.setTypeface(typeface);
		tvUnit.setTypeface(typeface);
		
		liquidLevelKey = SpKey.LiquidLevelDetect.getKey(endPoint);
		tvUnit.setText("cm");
		// TextView.setTextSize(float) interprets 18 as scaled pixels (sp).
		tvUnit.setTextSize(18);
		int liquidLevel = SPUtils.getApplicationIntValue(context, liquidLevelKey, 0);
		tvLiquid.setText(String.valueOf(liquidLevel));
	}
	
	/**
	 * Only what=1 is handled. It writes the level to preferences first and then shows it, so a
	 * later initUI displays the same number.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				int liquidLevel = msg.arg1;
				SPUtils.setApplicationIntValue( context,  liquidLevelKey, liquidLevel);
				tvLiquid.setText(String.valueOf(liquidLevel));
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onChange(ZBAttribute attribute) {
		super.onChange(attribute);
		
		int liquidLevel = API.GetLiquidLevelDetectionCallBack(endPoint,attribute);
		// -1 is treated as no reading, so a level of -1 never reaches the handler.
		if(liquidLevel != -1){
			Message message = mHandler.obtainMessage();
			message.what = 1;
			message.arg1 = liquidLevel;
			mHandler.sendMessage(message);
		}
	}

	@Override
	public void changeStatus(boolean isOnOffLine) {
		if(isOnOffLine){
			llFrameShadow.setVisibility(View.VISIBLE);
		}else{
			if(llFrameShadow.getVisibility() != View.GONE){
				llFrameShadow.setVisibility(View.GONE);
			}
		}
		
	}

}
