/*
 * Shows one endpoint's soil humidity reading as a compact square. When the model ID and endpoint
 * test passes, initData shows the last value saved in shared preferences and starts a thread that
 * calls API.GetHumidity. onAtrributeChange passes any humidity value other than -1 to saveHum,
 * which updates the display and stores the value under the same SoilHum key.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.home.epcontrol.common.CustomSquare;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class RangeExtenderSquare extends CustomSquare{

	private Context context;
	private EndPointData endPoint;
	private TextView tvValue;
	private TextView tvName;
	private TextView tvUnit;
	private Typeface typeface;
	public RangeExtenderSquare(Context context,EndPointData endpoint) {
		super(context, endpoint);
		this.context = context;
		this.endPoint = endpoint;
		String modeID =Utils.getModelId(endpoint);
		typeface = Utils.getTypeFace("Thin_0.ttf");
		// The layout is set and initData runs only when this condition holds; otherwise the square
		// gets no content view of its own.
		if(modeID.equals("Z725CE3R")||modeID.equals("Z725CE0R")||modeID.equals("Z725CDE3R")&&Utils.getEP(endpoint).equals("02")){
			setContentView(R.layout.adv_simple_sensor_square);
			initData();
		}
		


	}
	private void initData(){
		tvValue = (TextView) findViewById(R.id.tvValue);
		tvName = (TextView) findViewById(R.id.tvName);
		tvUnit = (TextView) findViewById(R.id.tvUnit);
		tvName.setText(Utils.getName(endPoint));
		tvValue.setTypeface(typeface);
		tvUnit.setTypeface(typeface);
		String key = SpKey.SoilHum.getKey(endPoint);
		// Falls back to "0" when nothing has been stored for this endpoint yet, so the first
		// display reads 0.
		String hum = SPUtils.getApplicationStringValue(context,key,"0");
		setText(hum);
		new getHumThread().start();
	}
	/**
	 * hum must be a decimal integer string, because parseInt throws otherwise; values above 100 or
	 * below 0 turn value and unit red, so 105 shows red and 50 black.
	 */
	private void setText(String hum){
		int value = Integer.parseInt(hum);
		tvValue.setText(hum);
		if(value>100||value<0){
			tvValue.setTextColor(getResources().getColor(R.color.red));
			tvUnit.setTextColor(getResources().getColor(R.color.red));
		}else{
			tvValue.setTextColor(getResources().getColor(R.color.black));
			tvUnit.setTextColor(getResources().getColor(R.color.black));
		}
	}

	private void saveHum(float hum){
		// The reading goes through getFiveAcceptValue with 0 and is cast to int, so the shown and
		// stored text has no decimal part.
		String value = (int)Utils.getFiveAcceptValue(hum,0)+"";
		setText(value);
		String key = com.calvato.zigbulter.mobile.sp.SpKey.SoilHum.getKey(endPoint);
		SPUtils.setApplicationStringValue(context, key, value);
		Log.d("soil","土壤湿度---->ieee:"+Utils.getIEEE(endPoint)+" value:"+hum);
	}
	
	@Override
	public int getSpace() {
		return 21;
	}
	@Override
	public void OnIconClick(View v) {
		super.OnIconClick(v);
	}
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		float humCallBack = API.getHumidityCallBack(endPoint, attribute);
		if(humCallBack!=-1){
			saveHum(humCallBack);
		}
	
	}
	public class getHumThread extends Thread{

		@Override
		public void run() {
			super.run();
			API.GetHumidity(endPoint);
		}	
	}
}
