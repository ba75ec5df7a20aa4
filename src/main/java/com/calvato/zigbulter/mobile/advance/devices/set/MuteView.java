/*
 * Shows a mute button for one endpoint. Touching down shows a pressed background and dimmed text,
 * and lifting or cancelling restores them. Only a release (ACTION_UP) sends API.Mute, on a new
 * thread. Nothing is kept to save, so runSave and removeListeners do nothing.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;

public class MuteView extends BaseSetView {
	private EndPointData endpoint = null;
	private Context context = null;
	private TextView tvMute = null;

	public MuteView(Context context, EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_mute, this);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);
		this.endpoint = endpoint;
		this.context = context;

		tvMute = (TextView) findViewById(R.id.tvMute);
		tvMute.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int action = event.getAction();
				if (action == MotionEvent.ACTION_DOWN) {
					tvMute.setBackgroundResource(R.drawable.item_bg_down2);
					// Text colours are ARGB ints: translucent black while pressed, opaque white
					// once released.
					tvMute.setTextColor(0x90000000);
				} else if ((action == MotionEvent.ACTION_UP)
						|| (action == MotionEvent.ACTION_CANCEL)) {
					tvMute.setBackgroundResource(R.drawable.item_bg_up2);
					tvMute.setTextColor(0xffffffff);
					if (action == MotionEvent.ACTION_UP) {
						// A cancelled gesture only restores the look; the mute request goes out
						// only on release, off the UI thread.
						new Thread() {
							public void run() {
								API.Mute(endpoint);

							};
						}.start();
					}
				}

				// Returning true consumes the gesture, so the later UP or CANCEL events reach this
				// listener.
				return true;
			}
		});

	}

	@Override
	public void runSave() {

	}

	@Override
	public void removeListeners() {

	}

}
