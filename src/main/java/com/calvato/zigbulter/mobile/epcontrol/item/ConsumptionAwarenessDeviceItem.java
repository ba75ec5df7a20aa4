/*
 * Shows the power and energy of a consumption-awareness endpoint in two text views. Starting
 * values come from the ConsumptionAwarenessDevice parameters. Both views are hidden when
 * CustomDiaglog.isLoadElectricalView returns false. Later attributes rewrite whichever value the
 * API callbacks extract, with -1 meaning the attribute carries none.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.ConsumptionAwarenessDevice;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog;

public class ConsumptionAwarenessDeviceItem extends CustomItem {

	private EndPointData endpoint = null;
	private TextView tvPower = null, tvEnergy = null;

	public ConsumptionAwarenessDeviceItem(Context context,
			EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;

		LayoutInflater.from(context).inflate(
				R.layout.consumption_awareness_device_item, this, true);
		setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

		tvPower = (TextView) this.findViewById(R.id.tvPower);
		tvEnergy = (TextView) this.findViewById(R.id.tvEnergy);

		ConsumptionAwarenessDevice cad = (ConsumptionAwarenessDevice) endpoint
				.getDevparam();
		tvPower.setText(new StringBuilder(String.valueOf(cad.getPower()))
				.toString());
		tvEnergy.setText(new StringBuilder(String.valueOf(cad.getEnergy()))
				.toString());
		//是否加载电量图
		if(!CustomDiaglog.isLoadElectricalView(endpoint)){
			tvPower.setVisibility(View.GONE);
			tvEnergy.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		int power = API.getPowerCallBack(endpoint, attribute);
		if (power != -1) {
			tvPower.setText(new StringBuilder(String.valueOf(power)).toString());
		}
		float energy = API.getEnergyCallBack(endpoint, attribute);
		if (energy != -1) {
			// Energy is shown with two decimals in the default locale, so 3.14159 becomes 3.14;
			// power stays a plain integer.
			tvEnergy.setText(String.format("%.2f", energy));
		}
	}
}
