/*
 * Busy/idle tile for an occupancy sensor. It first shows the state cached in an application
 * boolean preference, then asks the device on a background thread and posts the answer to
 * isBusyHandler. That handler updates the view, the OccupancySensor model and the cache. Live
 * attribute reports in onChange update the view and model but do not write the cache.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.OccupancySensor;
import com.calvato.zigbulter.common.func.model.type.BusyStatus;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.home.epcontrol.common.NormalDeviceSquare;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * 占用传感器
 *
 */
public class OccupancySensorSquare extends NormalDeviceSquare implements OnZBAttributeChangeListener {
	private EndPointData endpoint = null;
	private Context context;
	

	public OccupancySensorSquare(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;
		this.context = context;
		MessageReceiver.addAttributeChangeListeners(this);
		// The key joins "occupied" with the endpoint's IEEE and endpoint values. A stored true
		// means idle, and a missing key defaults to true, so a sensor never seen before starts as
		// idle.
		String key = "occupied" + Utils.getIEEE(endpoint) + Utils.getEP(endpoint);
		boolean isIdle = SPUtils.getApplicationBooleanValue(context,key,true);
		setStopVisibility();
		if(!isIdle){
			setYes(true);
			setDeviceState(getResources().getText(R.string.chn_eng_busy));
		}else{
			setDeviceState(getResources().getText(R.string.chn_eng_idle));
			setYes(false);
		}
		// isBusyHandler is already set when this thread starts, since field initializers run
		// before the constructor body. The query result is handed back as obj with what = 1.
		new Thread(){
			@Override
			public void run() {
				BusyStatus s = API.GetCOccupancySensorStatus(endpoint);
				Message msg = isBusyHandler.obtainMessage();
				msg.obj = s;
				msg.what = 1;
				isBusyHandler.sendMessage(msg);
			}
		}.start();
	}
	
	/**
	 * Any status other than Busy or Idle, including null, changes nothing. Busy writes false to
	 * the cache and Idle writes true, matching the inverted meaning read in the constructor.
	 */
	private Handler isBusyHandler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			BusyStatus s = (BusyStatus)msg.obj;
			String key = "occupied" + Utils.getIEEE(endpoint) + Utils.getEP(endpoint);
			if(s == BusyStatus.Busy){
				setYes(true);
				setBusyStatus(BusyStatus.Busy);
				setDeviceState(getResources().getText(R.string.chn_eng_busy));
				SPUtils.setApplicationBooleanValue(context,key,false);
			}else if(s==BusyStatus.Idle){
				setYes(false);
				setBusyStatus(BusyStatus.Idle);
				setDeviceState(getResources().getText(R.string.chn_eng_idle));
				SPUtils.setApplicationBooleanValue(context,key,true);
			}
		};
	};

	@Override
	public int getSpace() {
		return 11;
	}
	
	@Override
	public void onChange(ZBAttribute attribute) {
		// Unlike isBusyHandler, this path leaves the preference untouched. The cache therefore
		// reflects only the startup query results.
		BusyStatus busyStatus = API.getOccupiedCallBack(endpoint, attribute);
		if(busyStatus == BusyStatus.Busy){
			setYes(true);
			setDeviceState(getResources().getText(R.string.chn_eng_busy));
			setBusyStatus(BusyStatus.Busy);
		}else if(busyStatus == BusyStatus.Idle){
			setYes(false);
			setDeviceState(getResources().getText(R.string.chn_eng_idle));
			setBusyStatus(BusyStatus.Idle);
		}
	}
	
	/**
	 * The model is written only when the endpoint's device ID equals the OccupancySensor type,
	 * which also guards the cast. For other IDs only the view changes.
	 */
	private void setBusyStatus(BusyStatus busyStatus){
		int device_id = endpoint.getDeviceID();
		if(DeviceType.OccupancySensor.getValue() == device_id){
			OccupancySensor os = (OccupancySensor)endpoint.getDevparam();
			os.setBusyStatus(busyStatus);
		}
	}
}
