/*
 * Two text buttons that switch an endpoint off or on. A click is matched by view id and the
 * matching API call runs on a new background thread, so the UI thread does not wait on the device.
 * The view saves nothing, keeps no listeners and ignores attribute changes.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

/**
 * 模块名：     Toggle 主要控制功能： On Off Toggle
 * 
 */
public class OnOffToggleView extends BaseBasicView implements View.OnClickListener {
	private EndPointData endpoint = null;
	private TextView tvOff = null;
	private TextView tvOn = null;

	public OnOffToggleView(Context context, final EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_on_off_toggle, this, true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		this.endpoint = endpoint;
		tvOff = (TextView) findViewById(R.id.tvOff);
		tvOff.setOnClickListener(this);
		tvOn = (TextView) findViewById(R.id.tvOn);
		tvOn.setOnClickListener(this);
	}

	/*
	 * TurnOn TurnOff
	 */
	@Override
	public void onClick(View v) {
		// The id is copied into a final local so that the anonymous thread can read it after
		// onClick returns.
		final int vid = v.getId();
		new Thread() {
			@Override
			public void run() {
				// A click from any other view id starts a thread that does nothing.
				if (vid == R.id.tvOff) {
					API.TurnOff(endpoint);
				} else if (vid == R.id.tvOn) {
					API.TurnOn(endpoint);
				}
			}
		}.start();
	}

	@Override
	public void runSave() {
	}

	@Override
	public void removeListeners() {
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}
}
