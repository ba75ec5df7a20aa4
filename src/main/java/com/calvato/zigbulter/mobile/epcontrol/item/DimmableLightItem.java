/*
 * Controls a dimmable light endpoint through on and off buttons, a level slider and a power
 * readout. Starting power and level come from the DimmableLight parameters. When
 * CustomDiaglog.isLoadElectricalView returns false, the power label and caption become INVISIBLE
 * but keep their space. Button presses and slider releases send API commands on new threads.
 * Incoming attributes update the slider and power text through CustomItem's handler.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DimmableLight;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog;

public class DimmableLightItem extends CustomItem implements
		SeekBar.OnSeekBarChangeListener, View.OnClickListener {

	private EndPointData endpoint = null;
	private SeekBar sbSetLevel = null;
	private ImageView ivTurnOff = null, ivTurnOn = null;
	private TextView tvPower = null, tvEpName = null;

	public DimmableLightItem(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;

		LayoutInflater.from(context).inflate(R.layout.dimmablelight_item, this,
				true);
		setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

		// The cast requires getDevparam to hold a DimmableLight; any other type throws
		// ClassCastException.
		DimmableLight dl = (DimmableLight) endpoint.getDevparam();
		tvPower = (TextView) this.findViewById(R.id.tvPower);
		tvPower.setText(new StringBuilder(String.valueOf(dl.getM_Power()))
				.toString());

		ivTurnOff = (ImageView) this.findViewById(R.id.ivTurnOff);
		ivTurnOn = (ImageView) this.findViewById(R.id.ivTurnOn);
		ivTurnOff.setOnClickListener(this);
		ivTurnOn.setOnClickListener(this);

		sbSetLevel = (SeekBar) this.findViewById(R.id.sbSetLevel);
		int level = dl.getM_lightlevel();
		// Set before the listener is attached, so the initial value triggers no callback.
		sbSetLevel.setProgress(level);
		sbSetLevel.setOnSeekBarChangeListener(this);

		TextView tv1 = (TextView) this.findViewById(R.id.tv1);
		//是否加载电量图
		if(!CustomDiaglog.isLoadElectricalView(endpoint)){
			// INVISIBLE rather than GONE hides the values while leaving the row's layout
			// unchanged.
			tvPower.setVisibility(View.INVISIBLE);
			tv1.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Only releasing the slider sends a command, carrying the final progress. For example,
		// dragging from 20 to 80 sends a single request with 80.
		int sbId = seekBar.getId();
		final int progress = seekBar.getProgress();
		if (sbId == R.id.sbSetLevel) {
			new Thread() {
				@Override
				public void run() {
					API.MoveToLevelWithOnOFF(endpoint, progress, 0);
				}
			}.start();
		}
	}

	@Override
	public void onClick(View v) {
		final int vid = v.getId();
		// Each click starts a new thread. A click on any view other than the two buttons starts a
		// thread that does nothing.
		new Thread() {
			@Override
			public void run() {
				if (vid == R.id.ivTurnOff) {
					API.TurnOff(endpoint);
				} else if (vid == R.id.ivTurnOn) {
					API.TurnOn(endpoint);
				}
			}
		}.start();
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// Level and power are checked separately, each with -1 meaning absent, so one attribute
		// can update either view, both or neither. setProgress here sends no command, because only
		// onStopTrackingTouch does.
		int level = API.getLevelCallBack(endpoint, attribute);
		if (level != -1) {
			sbSetLevel.setProgress(level);
		}
		int power = API.getPowerCallBack(endpoint, attribute);
		if (power != -1) {
			tvPower.setText(new StringBuilder(String.valueOf(power))
					.toString());
		}
	}
}
