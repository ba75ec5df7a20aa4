/*
 * Sensor tile showing pH and water temperature for an endpoint. initUI restores both values from
 * preferences and picks the temperature unit from the stored Celsius flag. It then starts
 * getTempThread to request a temperature from the device. onChange turns incoming attributes into
 * handler messages, and the handler redraws the values and persists the raw numbers.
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

public class PHTemView extends SensorBaseView{
	private LinearLayout llFrameShadow;
	private String phKey,waterTempKey;
	private TextView tvName,tvPH,tvWaterTem,tvTemUnit;
	/**
	 * Read once in initUI and reused by the handler, so a change to the stored flag takes effect
	 * only when the tile is rebuilt.
	 */
	private boolean isCT = true;
	
	public PHTemView(Context context, EndPointData endPoint) {
		super(context, endPoint);
		initUI(context);
	}
	
	/**
	 * Does not call initUI, so the views, keys and isCT stay at their defaults.
	 */
	public PHTemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private void initUI(Context context){
		LayoutInflater.from(context).inflate(R.layout.adv_tem_ph_square, this,true);
		tvName = (TextView)findViewById(R.id.tvTemPHName);
		tvPH = (TextView)findViewById(R.id.tvPH);
		tvWaterTem = (TextView)findViewById(R.id.tvWaterTem);
		tvTemUnit = (TextView)findViewById(R.id.tvTemUnit);
		llFrameShadow = (LinearLayout)findViewById(R.id.llFrameShadow);
		
		tvPH.setTypeface(typeface);
		tvWaterTem.setTypeface(typeface);
		tvTemUnit.setTypeface(typeface);
		
		tvName.setText(Utils.getName(endPoint));
		
		String isCTKey = SpKey.IsCT.getKey(endPoint);
		isCT = SPUtils.getApplicationBooleanValue(context, isCTKey, true);	
		phKey = SpKey.SoilPH.getKey(endPoint);
		String ph = SPUtils.getApplicationStringValue(context, phKey, "0.0");
		waterTempKey = SpKey.WaterTemp.getKey(endPoint);
		String waterTemp = SPUtils.getApplicationStringValue(context, waterTempKey, "0.0");
		// Cached values are strings, and Float.parseFloat throws NumberFormatException if one is
		// not numeric. The startup pH passes through Utils.getFiveAcceptValue with 1 before
		// display.
		setPHText(Utils.getFiveAcceptValue(Float.parseFloat(ph),1));
		// Water temperature is stored raw, and getTem converts it for display according to isCT.
		// The unit label set below matches that choice.
		tvWaterTem.setText(getTem(isCT,Float.parseFloat(waterTemp)));
		
		if(isCT){
			tvTemUnit.setText("°C");
		}else{
			tvTemUnit.setText("°F");
		}	
		
		new getTempThread().start();
	}
	
	/**
	 * Values outside 0..14 turn red and the bounds themselves stay black: 14.5 is red, while 14.0
	 * and 7.0 are black.
	 */
	private void setPHText(float ph){
		tvPH.setText(new StringBuilder(String.valueOf(ph)).toString());
		if((ph < 0)||(ph > 14)){
			tvPH.setTextColor(getResources().getColor(R.color.red));
		}else{
			tvPH.setTextColor(getResources().getColor(R.color.black));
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

	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// Live pH is shown as received, without the getFiveAcceptValue step used at
				// startup.
				float ph = (Float)msg.obj;
				setPHText(ph);

				// The key is rebuilt from the endpoint and equals phKey.
				String key = SpKey.SoilPH.getKey(endPoint);
				SPUtils.setApplicationStringValue( context,  key, String.valueOf(ph));
				break;
			case 2:
				float waterTemp = (Float)msg.obj;
				tvWaterTem.setText(getTem(isCT,waterTemp));
				
				// The raw value is stored rather than the converted text, so initUI can convert it
				// again with the current flag.
				SPUtils.setApplicationStringValue( context,  waterTempKey, String.valueOf(waterTemp));
				break;

			default:
				break;
			}
		}
	};
	
	@Override
	public void onChange(ZBAttribute attribute) {
		super.onChange(attribute);
		
		// The two readings are checked independently, each with its own message, and -1 marks an
		// absent reading.
		float waterTemp = API.GetWaterTemperatureCallBack(endPoint,attribute);
		if(waterTemp != -1){
			Message message = mHandler.obtainMessage();
			message.what = 2;
			message.obj = waterTemp;
			mHandler.sendMessage(message);
		}
		
		float ph = API.getSoilPHCallBack(endPoint,attribute);
		if(ph != -1){
			Message message = mHandler.obtainMessage();
			message.what = 1;
			message.obj = ph;
			mHandler.sendMessage(message);
		}
	}

	/**
	 * Runs the temperature request off the UI thread. initUI starts one instance per tile, and its
	 * answer is not read here.
	 */
	public class getTempThread extends Thread{
		@Override
		public void run() {
			super.run();
			API.GetTemperature(endPoint);
		}
		
	}
}
