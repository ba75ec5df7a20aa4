/*
 * Shows a metering endpoint's voltage, current, power and energy in a dialog. The values are
 * seeded from the stored device parameters, then refreshed from attribute reports through
 * onAtrributeChange. The constructor builds, fills and shows the dialog, so creating one displays
 * it, and it hides the electrical section for devices that isLoadElectricalView rejects. The clear
 * button asks the device to recalculate energy on a background thread.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.ConsumptionAwarenessDevice;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.CustomTextView;

/**
 * 功耗检测计量设备
 */
public class ConsumptionAwarenessDeviceDialog extends CustomDiaglog2 implements View.OnClickListener, OnZBAttributeChangeListener {

	/**
	 * Used for the title, the initial readings, each attribute check and the energy reset.
	 */
	private EndPointData endpoint = null;

	// btn
	private CustomTextView btnClear = null;

	// data
	private TextView tvVoltage = null;
	private TextView tvCurrent = null;
	private TextView tvPower = null;
	private TextView tvEnergy = null;
	
	private LinearLayout lLayoutElectrical;

	public ConsumptionAwarenessDeviceDialog(final Context context, final EndPointData endpoint) {
		// Width is 77% of Application.width, and height is 95% of that unrounded width. For a
		// width of 1080 that gives 831 by 790 after truncation to int.
		super(context,R.style.Theme_dialog, (int)(Application.width *0.77), (int)((Application.width *0.77) *0.95), R.layout.consumption_awareness_device_dialog2);
		this.endpoint = endpoint;

		setTitle(((ConsumptionAwarenessDevice) endpoint.getDevparam()).getName());
		tvVoltage = (TextView)findViewById(R.id.tvVoltage);
		tvCurrent = (TextView)findViewById(R.id.tvCurrent);
		tvPower = (TextView)findViewById(R.id.tvPower);
		tvEnergy = (TextView)findViewById(R.id.tvEnergy);
		
		lLayoutElectrical = (LinearLayout) findViewById(R.id.lLayoutElectrical);
		
		if(!isLoadElectricalView(endpoint)){
			lLayoutElectrical.setVisibility(View.GONE);
		}

		final ConsumptionAwarenessDevice cad = (ConsumptionAwarenessDevice) endpoint.getDevparam();
		tvVoltage.setText(cad.getVoltage() + "");
		tvCurrent.setText(cad.getCurrent() + "");
		tvPower.setText(cad.getPower() + "");
		// Energy shows two decimals while the other readings print as plain numbers, both here and
		// in onAtrributeChange.
		tvEnergy.setText(String.format("%.2f", cad.getEnergy()));

		btnClear = (CustomTextView)findViewById(R.id.btnClear);
		btnClear.setOnClickListener(this);
		
		// Called last, so all views are filled before display.
		show();
	}

	public void onClick(View v) {
		final int vid = v.getId();

		// A thread starts for every click, but only the clear button does anything; the
		// recalculation runs off the UI thread.
		new Thread() {
			public void run() {
				if (vid == R.id.btnClear) {// Clear
					// 清除能量
					API.RecalculateEnergy(endpoint);
				}
			}

		}.start();

	}

	/**
	 * Only delegates, leaving any cleanup to the superclass.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	/**
	 * Each getter returns -1 when the report lacks that value, so a report updates only the fields
	 * it concerns. Energy is a float, also compared against -1.
	 */
	protected void onAtrributeChange(ZBAttribute attribute) {
		// --- current
		final int current = API.getCurrentCallBack(endpoint, attribute);
		if (current != -1) {
			tvCurrent.setText(current + "");
		}
		// --- power
		final int power = API.getPowerCallBack(endpoint, attribute);
		if (power != -1) {
			tvPower.setText(power + "");
		}
		// --- voltage
		final int voltage = API.getVoltageCallBack(endpoint, attribute);
		if (voltage != -1) {
			tvVoltage.setText(voltage + "");
		}
		// --- energy
		final float energy = API.getEnergyCallBack(endpoint, attribute);
		if (energy != -1) {
			tvEnergy.setText(String.format("%.2f", energy));
		}
	}
}
