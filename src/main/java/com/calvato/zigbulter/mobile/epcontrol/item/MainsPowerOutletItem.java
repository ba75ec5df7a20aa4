/*
 * Controls one mains power outlet: a toggle for on/off and, when
 * CustomDiaglog.isLoadElectricalView allows it, a text showing power. Initial values come from the
 * cached MainsPowerOutlet parameters. Clicks flip the toggle at once and send TurnOn or TurnOff on
 * a background thread, and attribute reports then correct both the power and the on/off state.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.MainsPowerOutlet;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog;

public class MainsPowerOutletItem extends CustomItem implements View.OnClickListener {

	private EndPointData endpoint = null;
	private TextView tvPower = null;
	private ToggleView tgvOnOff = null;

	public MainsPowerOutletItem(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		LayoutInflater.from(context).inflate(R.layout.mainspoweroutlet_item, this, true);

		setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		MainsPowerOutlet mpo = (MainsPowerOutlet) endpoint.getDevparam();

		tvPower = (TextView) findViewById(R.id.tvPower);
		tvPower.setText(new StringBuilder(String.valueOf(mpo.getPower())).toString());

		tgvOnOff = (ToggleView) findViewById(R.id.tgvOnOff);
		tgvOnOff.setOnClickListener(this);
		int status = mpo.getOnOffstatus();
		// A status that is neither ON nor OFF leaves the toggle unset here.
		if (status == OnOffStatus.ON.getValue()) {
			tgvOnOff.setYes(true);
		} else if (status == OnOffStatus.OFF.getValue()) {
			tgvOnOff.setYes(false);
		}

		TextView tv1 = (TextView) findViewById(R.id.tv1);
		// The label tv1 is hidden together with tvPower, while attribute reports still update
		// tvPower's text.
		if (!CustomDiaglog.isLoadElectricalView(endpoint)) {
			tvPower.setVisibility(View.GONE);
			tv1.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tgvOnOff:
			// The toggle flips before the command is sent; a later on/off report is what corrects
			// it if the device disagrees.
			if (!tgvOnOff.isYes) {
				tgvOnOff.setYes(true);
				new Thread() {
					public void run() {
						API.TurnOn(endpoint);
					};
				}.start();
			} else {
				tgvOnOff.setYes(false);
				new Thread() {
					public void run() {
						API.TurnOff(endpoint);
					};
				}.start();
			}
			break;
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// A result of -1 is skipped, so a report without power leaves the shown number unchanged.
		int power = API.getPowerCallBack(endpoint, attribute);
		if (power != -1) {
			tvPower.setText(new StringBuilder(String.valueOf(power)).toString());
		}

		// Checked independently of power, so a single report can update either value or both.
		OnOffStatus onOffStatus = API.getOnOffStatusCallBack(endpoint, attribute);

		if (onOffStatus == OnOffStatus.ON) {
			tgvOnOff.setYes(true);
		} else if (onOffStatus == OnOffStatus.OFF) {
			tgvOnOff.setYes(false);
		}
	}

}
