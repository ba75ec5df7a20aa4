/*
 * Presents a shade endpoint with a level slider and on/off buttons, reusing the dimmable light
 * layout. The slider starts at the cached shade level. It sends MoveToLevel only when the user
 * lets go, so one drag produces one command rather than one per step. Both buttons share a single
 * click handler that hands the call to a new thread. Attribute reports move the slider and update
 * the power text, which stays hidden.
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
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Shade;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class ShadeItem extends CustomItem implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

	private EndPointData endpoint = null;
	private SeekBar sbSetLevel = null;
	private ImageView ivTurnOff = null;
	private TextView tvPower = null;
	private ImageView ivTurnOn = null;
	private TextView tvEpName = null;
	private TextView tvWUnit;

	public ShadeItem(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		LayoutInflater.from(context).inflate(R.layout.dimmablelight_item, this, true);
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		Shade outLightLevelImpl = (Shade) endpoint.getDevparam();
		tvPower = (TextView) findViewById(R.id.tvPower);
		tvPower.setText(outLightLevelImpl.getM_Power() + "");
		tvWUnit = (TextView) findViewById(R.id.tv1);
		ivTurnOff = (ImageView) findViewById(R.id.ivTurnOff);
		ivTurnOn = (ImageView) findViewById(R.id.ivTurnOn);
		ivTurnOff.setOnClickListener(this);
		ivTurnOn.setOnClickListener(this);
		sbSetLevel = (SeekBar) findViewById(R.id.sbSetLevel);
		int level = outLightLevelImpl.getM_shadelevel();
		// SeekBar clamps a level outside 0..max to the nearest end, with max taken from the
		// layout.
		sbSetLevel.setProgress(level);
		sbSetLevel.setOnSeekBarChangeListener(this);
		//不显示功耗
		tvPower.setVisibility(View.GONE);
		tvWUnit.setVisibility(View.GONE);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Both values are copied into finals on the UI thread so the worker thread sends the
		// progress as it was at release.
		final int sbId = seekBar.getId();
		final int progress = seekBar.getProgress();
		if (sbId == R.id.sbSetLevel) {
			new Thread() {
				public void run() {
					API.MoveToLevel(ShadeItem.this.endpoint, progress, 0);
				};
			}.start();
		}
	}

	@Override
	public void onClick(View v) {
		final int vid = v.getId();
		// A thread starts for any clicked view; ids other than the two buttons make it do nothing.
		new Thread() {
			public void run() {
				if (vid == R.id.ivTurnOn) {
					API.TurnOn(ShadeItem.this.endpoint);
				} else if (vid == R.id.ivTurnOff) {
					API.TurnOff(ShadeItem.this.endpoint);
				}
			};
		}.start();
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// A programmatic setProgress does not call onStopTrackingTouch, so a reported level never
		// sends MoveToLevel back.
		int level = API.getLevelCallBack(endpoint, attribute);
		if (level != -1) {
			sbSetLevel.setProgress(level);
		}
		// A result of -1 is skipped, keeping the previous power text.
		int power = API.getPowerCallBack(endpoint, attribute);
		if (power != -1) {
			tvPower.setText(power + "");
		}
	}

}
