/*
 * Sensor tile for a soil endpoint, showing soil humidity and, for the combined type, soil
 * temperature and electrical conductivity. The endpoint constructor inflates the layout and first
 * shows values cached in application preferences under per-endpoint keys. For the combined type it
 * also starts a background request for conductivity. onChange extracts readings from incoming
 * attributes and posts them to mHandler, which updates the text and writes each value back to
 * preferences so the next tile starts from it. changeStatus shows or hides the shadow frame.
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
import com.calvato.zigbulter.mobile.home.epcontrol.simplesensor.utils.SimpleSensorUtils;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class CondTemHumView extends SensorBaseView{
	private LinearLayout llFrameShadow,llSoilTemp,llCond;
	private TextView tvName,tvHum,tvSoilTem,tvConduction,tvTemUnit,tvCondUnit,tvSoilHumName,tvSoilHumUnit;
	/**
	 * Preference keys built from the endpoint. Each one is set only by the init method that uses
	 * it, so conducKey stays null unless the combined type was initialised.
	 */
	private String soilHumKey,soilTempKey,conducKey;
	/**
	 * Chooses the unit label: true gives °C, false gives °F. It is read from preferences only in
	 * initSoilTemData and defaults to true.
	 */
	private boolean isCT = true;
	private String isCTKey;
	
	
	/**
	 * Does not call initUI, so no layout is inflated and every view and key field stays null.
	 */
	public CondTemHumView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CondTemHumView(Context context,EndPointData endPoint) {
		super(context,endPoint);
		initUI(context);
	}
	
	private void initUI(final Context context){
		LayoutInflater.from(context).inflate(R.layout.adv_elec_condeuction_square, this,true);
		tvName = (TextView)findViewById(R.id.tvConducName);
		tvHum = (TextView)findViewById(R.id.tvHum);
		tvSoilTem = (TextView)findViewById(R.id.tvTem);
		tvTemUnit = (TextView)findViewById(R.id.tvTemUnit);
		tvSoilHumUnit = (TextView)findViewById(R.id.tvSoilHumUnit);
		tvCondUnit = (TextView)findViewById(R.id.tvCondUnit);
		tvSoilHumName = (TextView)findViewById(R.id.tvSoilHumName);
		
		llFrameShadow = (LinearLayout)findViewById(R.id.llFrameShadow);
		llSoilTemp = (LinearLayout)findViewById(R.id.llSoilTemp);
		llCond = (LinearLayout)findViewById(R.id.llCond);

		tvConduction = (TextView)findViewById(R.id.tvConduction);
		// typeface comes from the base class and is applied to the number and unit texts, but not
		// to the name texts.
		tvSoilTem.setTypeface(typeface);
		tvHum.setTypeface(typeface);
		tvConduction.setTypeface(typeface);
		tvTemUnit.setTypeface(typeface);
		tvSoilHumUnit.setTypeface(typeface);
		tvCondUnit.setTypeface(typeface);
		
		tvName.setText(Utils.getName(endPoint));
		
		// The humidity-only type hides the conductivity row, the temperature row and the humidity
		// caption. The combined type loads all three values. Any other endpoint shows the layout's
		// default texts and leaves every key null.
		if(SimpleSensorUtils.isSoilHumType(endPoint)){
			llCond.setVisibility(View.GONE);
			llSoilTemp.setVisibility(View.GONE);
			tvSoilHumName.setVisibility(View.GONE);
			initSoilHumData();
		}else if(SimpleSensorUtils.isSoilCondTemHumType(endPoint)){
			initSoilHumData();
			initSoilTemData();
			initCondData();
		}		
		
	}

	private void initSoilHumData() {
		soilHumKey = SpKey.SoilHum.getKey(endPoint);
		// Humidity is cached as an int, so it shows as 0 when nothing is stored yet.
		int humValue = SPUtils.getApplicationIntValue(context, soilHumKey, 0);		
		tvHum.setText(String.valueOf(humValue));
	}

	private void initSoilTemData(){
		isCTKey = SpKey.IsCT.getKey(endPoint);
		isCT = SPUtils.getApplicationBooleanValue(context, isCTKey, true);	
		soilTempKey = SpKey.SoilTemp.getKey(endPoint);
		// Temperature is cached as text and shown exactly as stored, with no unit conversion. Only
		// the unit label depends on isCT.
		String temValue = SPUtils.getApplicationStringValue(context, soilTempKey, "0.0");		
		tvSoilTem.setText(temValue);

		if(isCT){
			tvTemUnit.setText("°C");
		}else{
			tvTemUnit.setText("°F");
		}		
	}
	
	private void initCondData(){
		conducKey = SpKey.Conduction.getKey(endPoint);
		String conduction = SPUtils.getApplicationStringValue(context, conducKey, "0.0");
		// A cached "-1.0" is shown as "0.0". Any other stored string is displayed unchanged.
		if(conduction.equals("-1.0")){
			conduction = "0.0";
		}
		tvConduction.setText(conduction);
		
		// The request runs off the UI thread and its return is not read here. The shown values
		// change only when onChange posts a message.
		new Thread(){
			public void run() {
				API.GetElectrolyticConductivity(endPoint);
			};
		}.start();
	}
	
	/**
	 * A Handler built with no Looper binds to the thread that constructs the view. what=1 carries
	 * soil temperature as a Float in obj, what=2 carries humidity in arg1, and what=3 carries
	 * conductivity as a Float in obj. Each case updates the text and persists the value.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				float soilTemp = (Float)msg.obj;
				tvSoilTem.setText(String.valueOf(soilTemp));
				// The key is rebuilt from the endpoint here, and it gives the same key that
				// soilTempKey holds after initSoilTemData.
				String temKey = SpKey.SoilTemp.getKey(endPoint);
				SPUtils.setApplicationStringValue(context, temKey,String.valueOf(soilTemp));
				break;
			case 2:
				int soilHum = msg.arg1;
				tvHum.setText(String.valueOf(soilHum));
				// soilHumKey is set by initSoilHumData, which both type branches in initUI call.
				SPUtils.setApplicationIntValue( context,  soilHumKey, soilHum);
				break;
			case 3:
				float conduction = (Float)msg.obj;
				tvConduction.setText(String.valueOf(conduction));
				// conducKey is set only by initCondData, so this case depends on the combined-type
				// initialisation having run.
				SPUtils.setApplicationStringValue( context,  conducKey, String.valueOf(conduction));
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onChange(ZBAttribute attribute) {
		super.onChange(attribute);
		Message message = mHandler.obtainMessage();
		
		// Each API callback result is compared with -1, and only other values are posted. An
		// attribute can therefore yield zero to three messages.
		float soilTemp = API.GetSoilTempCallBack(endPoint,attribute);
		if(soilTemp != -1){
			message.what = 1;
			message.obj = soilTemp;
			mHandler.sendMessage(message);
		}
		
		int soilHum = API.GetSoilHumidityCallBack(endPoint,attribute);
		if(soilHum != -1){
			message.what = 2;
			message.arg1 = soilHum;
			mHandler.sendMessage(message);
		}
		
		float conduction = API.GetElecConductivityCallBack(endPoint,attribute);
		if(conduction != -1){		
			message.what = 3;
			message.obj = conduction;
			mHandler.sendMessage(message);
		}

	}

	@Override
	public void changeStatus(boolean isOnOffLine) {
		// true shows the llFrameShadow frame. false hides it unless it is already gone.
		if(isOnOffLine){
			llFrameShadow.setVisibility(View.VISIBLE);
		}else{
			if(llFrameShadow.getVisibility() != View.GONE){
				llFrameShadow.setVisibility(View.GONE);
			}
		}
	}

}
