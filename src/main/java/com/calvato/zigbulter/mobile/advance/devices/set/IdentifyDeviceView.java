/*
 * Lets the user set an identify duration for one endpoint and start identification from a
 * pressable text view. The duration is cached in preferences under "identify_time" followed by the
 * endpoint and IEEE address, defaulting to 60. Touching the text view reads the entry through
 * Utils.inputAlert, bounded to 0 to 65535, and sends the identify request from a background
 * thread. runSave stores the entry in the cache.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IdentifyDevData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class IdentifyDeviceView extends BaseSetView {
	private EndPointData endpoint = null;
	private TextView tvIdentify = null;
	private EditText etIdentifyTime = null;

	private int oldtime = -1;
	private String key = null;
	private Context context;

	public IdentifyDeviceView(final Context context, EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_identify_device,
				this, true);
		this.endpoint = endpoint;
		this.context = context;
		key = Utils.getEP(endpoint) + Utils.getIEEE(endpoint);
		etIdentifyTime = (EditText) findViewById(R.id.etIdentifyTime);
		oldtime = SPUtils.getApplicationIntValue(context, "identify_time"
				+ key, 60);
		etIdentifyTime.setText(oldtime + "");
		tvIdentify = (TextView) findViewById(R.id.tvIdentify);
		// Returning true consumes the down event, so the up or cancel that follows reaches this
		// listener; identify is sent on either of them.
		tvIdentify.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action == MotionEvent.ACTION_DOWN) {
					tvIdentify.setBackgroundResource(R.drawable.item_bg_down2);
					tvIdentify.setTextColor(0x90000000);

				} else if (action == MotionEvent.ACTION_UP
						|| action == MotionEvent.ACTION_CANCEL) {
					tvIdentify.setBackgroundResource(R.drawable.item_bg_up2);
					tvIdentify.setTextColor(0xFFFFFFFF);
					final int identifyTime = Utils.inputAlert(context,
							R.string.identify_time, etIdentifyTime, 0, 65535);
					new Thread() {

						public void run() {
							// A result of -1 is treated as unusable, so no request is sent.
							if (identifyTime != -1) {

								IdentifyDevData param = new IdentifyDevData(
										Utils.getIEEE(IdentifyDeviceView.this.endpoint),
										Utils.getEP(IdentifyDeviceView.this.endpoint), identifyTime);
								API.IdentifyDevice(param);
							}
						};

					}.start();

				}

				return true;
			}
		});
	}

	@Override
	public void runSave() {
		int identifyTime = Utils.inputAlert(context, R.string.identify_time,
				etIdentifyTime, 0, 65535);
		// Example: with 60 cached, an entry of 30 stores 30, shows the success toast and updates
		// oldtime; a result of -1 leaves res empty, so nothing is stored or shown.
		if (oldtime != identifyTime) {
			String res = "";
			if (identifyTime != -1) {
				SPUtils.setApplicationIntValue(context, "identify_time" + key,
						identifyTime);
				res = Utils.setToastContent(context, R.string.identify_time,
						true);
				oldtime = identifyTime;
			}
			if (!res.equals("")) {
				Utils.showToastContent(context, res);
			}
		}
	}

	@Override
	public void removeListeners() {

	}
}
