/*
 * Shows an endpoint's water temperature in Celsius or Fahrenheit, caching it in shared preferences
 * as a Celsius string. The unit choice is read from preferences at construction, flipped by
 * tapping the unit icon, and written back only by runSave. New readings arrive through
 * onAtrributeChange; they refresh the text and overwrite the cache.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.basic.BaseBasicView;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class WaterTempView extends BaseBasicView implements View.OnClickListener {
	private Context context = null;

	private ImageView ivChange;

	private TextView tvTemp;
	private TextView tvUnit;
	private TextView tvName;
	
	/**
	 * isCT selects Celsius display; oldCT is the value last stored, so runSave can tell whether
	 * the choice changed.
	 */
	private boolean isCT = true;
	private boolean oldCT = true;

	private int SAVE_LENGTH = 1;

	private EndPointData endpoint;

	public WaterTempView(Context context, EndPointData endpoint) {
		super(context);

		this.context = context;
		this.endpoint = endpoint;
		LayoutInflater.from(context).inflate(R.layout.range_extender_item2,
				this, true);

		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		tvTemp = (TextView) findViewById(R.id.tvTemp);
		tvUnit = (TextView) findViewById(R.id.tvUnit);	
		ivChange = (ImageView) findViewById(R.id.ivUnitChange);
		tvName = (TextView) findViewById(R.id.tvName);

		ivChange.setOnClickListener(this);
		
		// Only this model id replaces the name label; other devices keep the layout's text.
		if (Utils.getModelId(endpoint).equals("Z713EE3ED")) {
			tvName.setText(R.string.dev_mng_water_tem);
		} 
		
		String key = SpKey.IsCT.getKey(endpoint);
		isCT = SPUtils.getApplicationBooleanValue(context, key, true);
		oldCT = isCT;
		if (isCT) {
			String myTem = getTemp();
			tvTemp.setText(""
					+ Utils.getFiveAcceptValue(Float.parseFloat(myTem),
							SAVE_LENGTH));
			tvUnit.setText("\u2103");
		} else {
			// Fahrenheit is 1.8 times Celsius, passed through getFiveAcceptValue with 0, cast to
			// int, plus 32; for a cached 25.0 the argument is 45.0.
			int ftem = (int) Utils.getFiveAcceptValue(
					(float) (1.8 * Float.parseFloat(getTemp())), 0) + 32;
			tvTemp.setText(String.valueOf(ftem));
			tvUnit.setText("\u2109");
		}

	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		float tem = API.GetWaterTemperatureCallBack(endpoint, attribute);
		// -1 marks an invalid reading
		if (tem != -1.0F)
			saveTemp(tem);
	}
	
	@Override
	public void removeListeners() {
	}

	@Override
	public void runSave() {
		// Stores the unit choice and shows a toast only when it differs from the stored one, so
		// repeated saves do nothing.
		if(oldCT != isCT){
			String key = SpKey.IsCT.getKey(endpoint);
			SPUtils.setApplicationBooleanValue(context, key, isCT);
			String res = Utils.setToastContent(context, R.string.dev_mng_tem_hum_show_way, true);
			Utils.showToastContent(context, res);
			oldCT = isCT;
		}
	}	

	private void saveTemp(float temp) {
		if (isCT) {
			tvTemp.setText(""
					+ Utils.getFiveAcceptValue(temp, SAVE_LENGTH));
			tvUnit.setText("\u2103");
		} else {
			// Unlike the constructor and onClick, live readings keep SAVE_LENGTH here and stay a
			// float, so the Fahrenheit text can show a fraction.
			float ftem = 32 + Utils.getFiveAcceptValue((float) (1.8 * temp), SAVE_LENGTH);
			tvTemp.setText(String.valueOf(ftem));
			tvUnit.setText("\u2109");
		}
		// The raw Celsius value is cached whatever unit is shown, so switching units later
		// converts from it.
		String key = SpKey.WaterTemp.getKey(endpoint);
		SPUtils.setApplicationStringValue(context, key, ""
				+ temp);
	}

	private String getTemp() {
		String key = SpKey.WaterTemp.getKey(endpoint);
		// Before any reading is cached the default "0.0" is returned, so the display starts from
		// zero degrees Celsius.
		String temp = SPUtils
				.getApplicationStringValue(context, key,
						"0.0");
		return temp;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ivUnitChange) {
			// Only the display changes here; runSave persists the new choice.
			isCT = !isCT;
			if (isCT) {
				String myTem = getTemp();
				tvTemp.setText(""
						+ Utils.getFiveAcceptValue(Float.parseFloat(myTem),
								SAVE_LENGTH));
				tvUnit.setText("\u2103");
			} else {
				int ftem = (int) Utils.getFiveAcceptValue(
						(float) (1.8 * Float.parseFloat(getTemp())), 0) + 32;
				tvTemp.setText("" + ftem);
				tvUnit.setText("\u2109");
			}
		}
	}



}
