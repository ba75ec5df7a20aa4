/*
 * Shows whether an occupancy sensor sees people. The constructor first draws from the BusyStatus
 * cached in the endpoint's OccupancySensor. It then starts a thread that asks
 * API.GetCOccupancySensorStatus for a fresh value and posts it to iconHandler, which redraws on
 * the handler's thread. Attribute callbacks take the same path through API.getOccupiedCallBack.
 * When the default drawable is used, the new value is written back to the sensor model, and
 * getCustomIconName maps the stored status to a suffix.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.icon;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.OccupancySensor;
import com.calvato.zigbulter.common.func.model.type.BusyStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class OccupancySensorIconV2 extends CustomIconV2 {
	private EndPointData endpoint;
	private boolean res = false;

	/**
	 * Stays null until the handler or a callback sets it, so any suffix requested during the
	 * constructor is ".png".
	 */
	BusyStatus status = null;
	
	public OccupancySensorIconV2(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		
        res = loadCustomIcon();
        if (!res) {
            OccupancySensor os = (OccupancySensor)endpoint.getDevparam();
            BusyStatus bs = os.getBusyStatus();
            // Any value other than Busy, null included, shows the no-people drawable.
            if(bs==BusyStatus.Busy)
            {
                setImageResource(R.drawable.v2_d0107_s_exist_people);
            }
            else
            {
                setImageResource(R.drawable.v2_d0107_s_no_people);
            }
        }
        
        // Runs the status query off the constructing thread. Its local status shadows the field,
        // and the field is only written in handleMessage.
        new Thread() {
			public void run() {
				BusyStatus status = API.GetCOccupancySensorStatus(endpoint);
				Message msg = iconHandler.obtainMessage();
				msg.obj = status;
				msg.what = 1;
				iconHandler.sendMessage(msg);
				
			}
        }.start();
	}

	/**
	 * Field initializers run before the constructor body, so this handler exists before the thread
	 * above uses it. Because it is created without a Looper argument, it handles messages on the
	 * thread that built the view.
	 */
	private Handler iconHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
			case 1:
				status = (BusyStatus)msg.obj;
				res = loadCustomIcon();
		        if (!res) {
		            OccupancySensor os = (OccupancySensor)endpoint.getDevparam();
		            // A status that is neither Busy nor Idle, null included, leaves both the image
		            // and the model unchanged.
		            if(status==BusyStatus.Busy)
		            {
		                setImageResource(R.drawable.v2_d0107_s_exist_people);
		                os.setBusyStatus(BusyStatus.Busy);
		            }
		            else if(status==BusyStatus.Idle){
		                setImageResource(R.drawable.v2_d0107_s_no_people);
		                os.setBusyStatus(BusyStatus.Idle);
		            }
		        }
				break;
			}
		};
	};
	
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		status = API.getOccupiedCallBack(endpoint, attribute);
		OccupancySensor os = (OccupancySensor)endpoint.getDevparam();
		if(status==BusyStatus.Busy)
		{
			res = loadCustomIcon();
            if (!res) {
            	setImageResource(R.drawable.v2_d0107_s_exist_people);
            	os.setBusyStatus(BusyStatus.Busy);
            }
		}
		else if(status==BusyStatus.Idle){
			res = loadCustomIcon();
            if (!res) {
            	setImageResource(R.drawable.v2_d0107_s_no_people);
            	os.setBusyStatus(BusyStatus.Idle);
            }
		}
	}


	@Override
	protected String getCustomIconName() {
		String s;
		if (status == BusyStatus.Busy) {
			s = "_busy.png";
		} else if (status == BusyStatus.Idle) {
			s = "_idle.png";
		} else {
			s = ".png";
		}
		return s;
	}

}
