/*
 * Offers a single stop-warning button for a warning device endpoint. The touch listener gives
 * press feedback by swapping text colour and background on down and restoring them on up or
 * cancel. At that point it runs LoadData_AsyncTask, which calls API.StopWarning in the background.
 * Attribute changes are ignored.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class IASWarningDeviceItem extends CustomItem {

	private EndPointData endpoint = null;
	private TextView tvStopWarning;

	public IASWarningDeviceItem(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		LayoutInflater.from(context).inflate(R.layout.warning_item, this, true);

		setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		tvStopWarning = (TextView) findViewById(R.id.tvStopWarning);
		tvStopWarning.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				// Cancel triggers the stop command as well as up, so a press interrupted by, for
				// example, a parent scroll still sends it.
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					tvStopWarning.setTextColor(0xFFFFFFFF);
					tvStopWarning.setBackgroundResource(R.drawable.item_bg_up2);
					LoadData_AsyncTask task = new LoadData_AsyncTask();
					task.execute("warning");
				}
				else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					tvStopWarning.setTextColor(0x90000000);
					tvStopWarning.setBackgroundResource(R.drawable.item_bg_down2);
				}
				// Consuming every event keeps this view receiving the rest of the gesture after
				// down.
				return true;
			}
		});

	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}

	public class LoadData_AsyncTask extends AsyncTask<Object, Integer, String> {

		String method = "";

		protected String doInBackground(Object... objects) {
			// Only the "warning" method does anything; any other argument returns null without a
			// call.
			method = (String) objects[0];

			if ("warning".equals(method)) {

				API.StopWarning(endpoint);

			}

			return null;

		}
	}

}
