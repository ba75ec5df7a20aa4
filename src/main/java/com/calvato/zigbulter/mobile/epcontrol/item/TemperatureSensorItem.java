/*
 * Shows a temperature sensor's temperature and humidity. The unit comes from a per-endpoint
 * boolean preference keyed by SpKey.IsCT, where the default true shows Celsius. Otherwise the
 * reading is converted to Fahrenheit by passing tem*1.8 to Utils.getFiveAcceptValue with zero
 * places and adding 32; for example, 25.0 gives 45 + 32 = 77. Construction shows the cached model
 * values and hides humidity for three model prefixes. Attribute reports re-read the preference
 * each time, so a changed unit shows on the next report.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.TemperatureSensor;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class TemperatureSensorItem extends CustomItem{

	private EndPointData endpoint=null;
	private TextView tvTem=null;
	private TextView tvHum=null;
	private TextView tvHumChar = null;
	private TextView tvTemChar = null;
	/**
	 * This is the number of decimal places kept for Celsius; humidity and Fahrenheit use 0.
	 */
	private int SAVE_LENGTH = 1;
	private String ctStr = "";
	public TemperatureSensorItem(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint=endpoint;
		LayoutInflater.from(context).inflate(R.layout.temperaturesensor_item, this, true);
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tvTem=(TextView)findViewById(R.id.tvTem);
		tvHum=(TextView)findViewById(R.id.tvHum);
		this.tvHumChar = (TextView) findViewById(R.id.tvHumChar);
		this.tvTemChar = (TextView) findViewById(R.id.tv1);
		this.ctStr = SpKey.IsCT.getKey(endpoint);
		TemperatureSensor impl= (TemperatureSensor) endpoint.getDevparam();
		float tem = impl.getM_Temp();
		float hum = impl.getM_Hum();
		// The int cast drops any fraction that is left after the zero-place call.
		tvHum.setText(((int)Utils.getFiveAcceptValue(hum, 0))+"");
		boolean isCT = SPUtils.getApplicationBooleanValue(context, ctStr, true);
		if(isCT){
			tvTem.setText(Utils.getFiveAcceptValue(tem, SAVE_LENGTH)+"");
			tvTemChar.setText("\u2103");
		} else {
			int ftem = (int)Utils.getFiveAcceptValue((float)(tem*1.8), 0) + 32;
			tvTem.setText( ftem + "");
			tvTemChar.setText("\u2109");
		}
	
		try {//这些型号不显示湿度
			// substring(0,5) throws for a model ID shorter than five characters, and a null ID
			// throws too; the empty catch then leaves humidity visible.
			String model = impl.getNode().getModelID().substring(0,5);
			
			if(model.startsWith("Z716B") || model.startsWith("ZB01C") || model.startsWith("ZB11C")){
				tvHum.setVisibility(View.GONE);
				tvHumChar.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		float tem = API.getTemperatureCallBack(endpoint, attribute);
		// A reading of -1 is skipped, so the shown temperature keeps its last value.
		if(tem!=-1){
			// The preference is read again here rather than cached, so a change made elsewhere
			// applies to this report.
			boolean isCT = SPUtils.getApplicationBooleanValue(getContext(), ctStr, true);
			if(isCT){
				tvTem.setText(Utils.getFiveAcceptValue(tem, SAVE_LENGTH)+"");
			} else {
				int ftem = (int)Utils.getFiveAcceptValue((float)(tem*1.8), 0) + 32;
				tvTem.setText( ftem + "");
			}
		}
		float hum = API.getHumidityCallBack(endpoint, attribute);
		// Humidity is only updated when the report yields something other than -1.
		if(hum!=-1){
			tvHum.setText(((int)Utils.getFiveAcceptValue(hum, 0))+"");
		}
	}

}
