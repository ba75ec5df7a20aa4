/*
 * Icon for an IAS warning device. It first shows a stop-warning image. An AsyncTask then queries
 * the zone state in the background and redraws on the UI thread, preferring a custom
 * "_stopwarning" or "_warning" image.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.icon;

import android.content.Context;
import android.os.AsyncTask;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class IASWarningDeviceIconV2 extends CustomIconV2 {
	private EndPointData endpoint;
	/**
	 * Zero selects the stop-warning image and suffix; any other value selects the warning ones.
	 */
	private short state;
	private boolean res = false;

	public IASWarningDeviceIconV2(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		this.context = context;
		res = loadCustomIcon();
		if (!res) {
			setImageResource(R.drawable.v2_stop_warning_icon);
		}
		LoadData_AsyncTask task = new LoadData_AsyncTask();
		task.execute("warning");
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

	}

	@Override
	protected String getCustomIconName() {
		return state == 0 ? "_stopwarning.png" : "_warning.png";
	}

	public class LoadData_AsyncTask extends AsyncTask<Object, Integer, String> {
		String method = "";

		@Override
		protected String doInBackground(Object... params) {
			method = (String) params[0];
			// Only the "warning" method is handled; any other argument leaves state untouched, and
			// onPostExecute then does nothing.
			if ("warning".equals(method)) {
				state = API.GetZoneState(endpoint);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if ("warning".equals(method)) {
				res = loadCustomIcon();
				if (!res) {
					if (state == 0) {
						setImageResource(R.drawable.v2_stop_warning_icon);
					} else {
						setImageResource(R.drawable.v2_warning);
					}
				}
			}
		}

	}

	private Context context;
}
