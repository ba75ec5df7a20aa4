/*
 * Controls a colour dimmable light endpoint with on and off buttons and a level slider. It reuses
 * the dimmable-light layout, hides the power readout, and seeds the slider from the level in the
 * endpoint's ColorDimmableLight parameters. User actions send API calls on new background threads.
 * Level reports arriving through CustomItem's handler move the slider back into line.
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
import com.calvato.zigbulter.common.func.model.ColorDimmableLight;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class ColorDimmableLightItem extends CustomItem implements
		SeekBar.OnSeekBarChangeListener, View.OnClickListener {

	private EndPointData endpoint = null;
	private SeekBar sbSetLevel = null;
	private ImageView ivTurnOff = null, ivTurnOn = null;
	private TextView tvEpName = null;

	public ColorDimmableLightItem(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;

		LayoutInflater.from(context).inflate(R.layout.dimmablelight_item, this,
				true);
		setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

		// The cast requires getDevparam to hold a ColorDimmableLight; any other type throws
		// ClassCastException.
		ColorDimmableLight dl = (ColorDimmableLight) endpoint.getDevparam();

		ivTurnOff = (ImageView) this.findViewById(R.id.ivTurnOff);
		ivTurnOn = (ImageView) this.findViewById(R.id.ivTurnOn);
		ivTurnOff.setOnClickListener(this);
		ivTurnOn.setOnClickListener(this);

		sbSetLevel = (SeekBar) this.findViewById(R.id.sbSetLevel);
		int level = dl.getLevel();
		sbSetLevel.setProgress(level);
		// The listener is attached after the initial setProgress, so seeding the value triggers no
		// callback.
		sbSetLevel.setOnSeekBarChangeListener(this);

		TextView tvPower = (TextView) this.findViewById(R.id.tvPower);
		TextView tv1 = (TextView) this.findViewById(R.id.tv1);

		// The power label and its caption are removed from the layout (GONE), not merely made
		// invisible.
		tvPower.setVisibility(View.GONE);
		tv1.setVisibility(View.GONE);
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
		// A command is sent only when the finger is lifted, so a drag sends one request with the
		// final progress rather than one per step.
		int sbId = seekBar.getId();
		final int progress = seekBar.getProgress();
		if (sbId == R.id.sbSetLevel) {
			// Progress is copied into a final local first, so the thread sends the value the
			// slider had at release.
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
		// -1 is treated as no level in this attribute. Moving the slider here sends nothing,
		// because only onStopTrackingTouch issues commands.
		int level = API.getLevelCallBack(endpoint, attribute);
		if (level != -1) {
			sbSetLevel.setProgress(level);
		}
	}
}
