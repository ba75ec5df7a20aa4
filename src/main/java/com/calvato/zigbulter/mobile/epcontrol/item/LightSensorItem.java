/*
 * Displays an endpoint's light-sensor brightness as plain text, first from the cached LightSensor
 * parameters and then from each attribute report.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.LightSensor;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class LightSensorItem extends CustomItem {
	private EndPointData endpoint = null;
	private TextView tvDisplayLux = null;
	private int brightness;

	public LightSensorItem(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		LayoutInflater.from(context).inflate(R.layout.light_sensor_item, this, true);

		setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		tvDisplayLux = (TextView) findViewById(R.id.tvDisplayLux);
		LightSensor lightSensor = (LightSensor) endpoint.getDevparam();
		brightness = lightSensor.getM_Brightness();
		tvDisplayLux.setText(new StringBuilder(String.valueOf(brightness)).toString());

	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// A result of -1 is skipped, leaving the last shown value, although the brightness field
		// itself still takes -1.
		brightness = API.getBrightnessCallBack(endpoint, attribute);
		if (brightness != -1) {
			tvDisplayLux.setText(new StringBuilder(String.valueOf(brightness)).toString());
		}
	}

}
