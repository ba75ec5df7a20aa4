/*
 * Shows an occupancy sensor endpoint as a busy or idle icon. The constructor first draws an image
 * from the last state cached in shared preferences. It then starts a background thread that asks
 * API.GetCOccupancySensorStatus for the live state and hands the result to iconHandler.
 * iconHandler redraws the icon, copies the state into the OccupancySensor model and refreshes the
 * cache. Later attribute reports go through onAtrributeChange, and in every path a custom icon
 * from loadCustomIcon is tried before the built-in drawables.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.OccupancySensor;
import com.calvato.zigbulter.common.func.model.type.BusyStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class OccupancySensorIcon extends CustomIcon {

	public OccupancySensorIcon(Context context, EndPointData endpointData) {
		super(context, endpointData);

		this.endpoint = endpointData;
		this.context = context;

		// status is still null here, so getCustomIconName gives the plain ".png" name at this
		// point.
		res = loadCustomIcon();

		if(!res){

		String key = "occupied" + Utils.getIEEE(endpoint)
				+ Utils.getEP(endpoint);
		// The cache key is "occupied" plus the endpoint's IEEE and EP strings; a missing entry
		// defaults to true, so an endpoint with nothing cached starts with the no-people image.
		Boolean isIdle = SPUtils.getApplicationBooleanValue(context, key,
				true);
		
		if (isIdle) {
			setImageResource(R.drawable.d0107_s_no_people);
		} else {
			setImageResource(R.drawable.d0107_s_exist_people);
		}
		}

		new Thread() {
			public void run() {
				BusyStatus status = API.GetCOccupancySensorStatus(endpoint);
				// The query runs off the constructing thread, and the result is posted to
				// iconHandler so the view is updated on the thread whose Looper the handler was
				// created with.
				Message msg = iconHandler.obtainMessage();
				msg.obj = status;
				msg.what = 1;
				iconHandler.sendMessage(msg);
			}
		}.start();

	}

	private boolean res = false;
	private Context context = null;
	
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		status = API.getOccupiedCallBack(endpoint, attribute);
		
		OccupancySensor os = (OccupancySensor)endpoint.getDevparam();
		
		// Neither branch writes the preferences cache, and the model's busy status is set only
		// when no custom icon was loaded.
		if (status == BusyStatus.Busy) {
			res = loadCustomIcon();
			if(!res){
			setImageResource(R.drawable.d0107_s_exist_people);
			os.setBusyStatus(BusyStatus.Busy);
			}
		} else if (status == BusyStatus.Idle) {
			res = loadCustomIcon();
			if(!res){
			setImageResource(R.drawable.d0107_s_no_people);
			os.setBusyStatus(BusyStatus.Idle);
			}
		}

	}

	@Override
	protected String getCustomIconName() {
		return status == BusyStatus.Busy ? "_busy.png" : status == BusyStatus.Idle ? "_idle.png" : ".png";

	}

	private EndPointData endpoint;
	BusyStatus status = null;

	private Handler iconHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 1:
				// status must be stored before loadCustomIcon so the custom file name gets the
				// _busy or _idle suffix; a status other than Busy or Idle leaves the current image
				// in place.
				status = (BusyStatus) msg.obj;
				
				res = loadCustomIcon();
				if(!res){
				 OccupancySensor os = (OccupancySensor)endpoint.getDevparam();
				 String key = "occupied" + Utils.getIEEE(endpoint)
							+ Utils.getEP(endpoint);
					if (status == BusyStatus.Busy) {
						setImageResource(R.drawable.d0107_s_exist_people);
						os.setBusyStatus(BusyStatus.Busy);
						
							 SPUtils.setApplicationBooleanValue(context, key,
								false);
						
					} else if (status == BusyStatus.Idle) {
						setImageResource(R.drawable.d0107_s_no_people);
						os.setBusyStatus(BusyStatus.Idle);
						
					
						 SPUtils.setApplicationBooleanValue(context, key,
								true);
					}
				}
				break;

			default:
				break;
			}
		}
	};

}
