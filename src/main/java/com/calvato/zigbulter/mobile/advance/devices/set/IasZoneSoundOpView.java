/*
 * Switches the zone warning sound of an IAS endpoint on or off from a toggle. The current state is
 * read in the background when the view is built. Each click flips the toggle at once and sends the
 * matching request through ZoneOnOffTask, which then sets the toggle from the reply. The view
 * therefore needs no save step, and runSave and removeListeners do nothing.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.utils.Utils;

public class IasZoneSoundOpView extends BaseSetView implements
		View.OnClickListener {
	
	private static final int OFF_OPERATION = 0;
	private static final int ON_OPERATION = 1;
	private ToggleView toggleOnOff = null;
	private String ieee;
	private String ep;
	public IasZoneSoundOpView(final Context context, EndPointData endpoint) {
		super(context);
		this.setClickable(true);
		LayoutInflater.from(context).inflate(R.layout.ias_sound_op, this, true);
		toggleOnOff = (ToggleView) findViewById(R.id.toggleOnOff);
		toggleOnOff.setOnClickListener(this);
		ieee = Utils.getIEEE(endpoint);
		ep = Utils.getEP(endpoint);
		new ZoneOnOffTask().execute("get");//获取当前的状态
	}

	@Override
	public void runSave() {

	}

	@Override
	public void removeListeners() {

	}

	@Override
	public void onClick(View view) {
		// The toggle flips before the request is sent. A reply that is null or non-zero sets it
		// back to the old position.
		if(toggleOnOff.isYes){
			toggleOnOff.setYes(false);
			new ZoneOnOffTask().execute("off");
		}else{
			toggleOnOff.setYes(true);
			new ZoneOnOffTask().execute("on");
		}
	}
	/**
	 * The first argument picks the request, "on", "off" or "get"; any other word leaves status
	 * null.
	 */
	private class ZoneOnOffTask extends AsyncTask<Object, Integer, String>{
		private com.calvato.zigbulter.common.func.model.Status status;
		private String method ="";

		@Override
		protected String doInBackground(Object... params) {
			method = (String)params[0];
			if(method.equals("on")){
				status = API.setZoneWarningStatus(ieee, ep,ON_OPERATION);
			}else if(method.equals("off")){
				status = API.setZoneWarningStatus(ieee, ep,OFF_OPERATION);
			}else if(method.equals("get")){
				status = API.localIASCIEGetZoneWarningStatus(ieee, ep);
			}
			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// For on and off, a status of 0 means the request succeeded; for example "on" with
			// status 2 or no reply leaves the toggle off.
			if("on".equals(method)){
				if(status != null){
					if(status.getStatus() == 0){
						toggleOnOff.setYes(true);
					}else{
						toggleOnOff.setYes(false);
					}
				}else{
					toggleOnOff.setYes(false);
				}
			}else if("off".equals(method)){
				if(status != null){
					if(status.getStatus() == 0){
						toggleOnOff.setYes(false);
					}else{
						toggleOnOff.setYes(true);
					}
				}else{
					toggleOnOff.setYes(true);
				}
			}else if("get".equals(method)){
				// A read of 0 shows off and 1 shows on; any other value or no reply keeps the
				// toggle where it was.
				if(status != null){
					if(status.getStatus() == 0){
						toggleOnOff.setYes(false);
					}else if(status.getStatus() == 1){
						toggleOnOff.setYes(true);
					}
				}
				
			}
		}
	}
}
