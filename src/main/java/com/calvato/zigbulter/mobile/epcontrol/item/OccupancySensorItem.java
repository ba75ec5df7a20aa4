/*
 * Shows whether an occupancy sensor endpoint is busy or idle, with busy in red and idle in a
 * themed color. The constructor first shows the status cached in the endpoint's device model. A
 * background thread then queries the live status and posts it through isBusyHandler, so the views
 * are updated on the thread that built the item. Later attribute reports arrive through
 * onAtrributeChange. Both that path and the Handler write the result back into the cached
 * OccupancySensor, so an item built later for this endpoint starts from that value.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.OccupancySensor;
import com.calvato.zigbulter.common.func.model.type.BusyStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class OccupancySensorItem extends CustomItem{

	private EndPointData endpoint=null;
	private TextView tvCurrentState;
	private Context context;
	public OccupancySensorItem(Context context, EndPointData endpoint) {
		super(context);
		tvCurrentState=null;
		this.endpoint=endpoint;
		this.context=context;
		LayoutInflater.from(context).inflate(R.layout.occupancy_sensor_item, this, true);
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tvCurrentState=(TextView)findViewById(R.id.tvCurrentState);
		// The cast requires getDevparam to hold an OccupancySensor; any other type throws
		// ClassCastException.
		OccupancySensor sensor = (OccupancySensor) endpoint.getDevparam();
		BusyStatus isBusy = sensor.getBusyStatus();
		// Any status other than Busy, including null, shows idle here, whereas the Handler and the
		// attribute path leave the view alone for unknown values.
		if(isBusy==BusyStatus.Busy){
			setBusy(true);
		}else{
			setBusy(false);
		}
		
		// Query the current state in the background and hand it to the UI thread
		new Thread(){
			public void run(){
				BusyStatus isBusy = API.GetCOccupancySensorStatus(OccupancySensorItem.this.endpoint);
				// isBusyHandler is already set at this point: field initializers run right after
				// super(context), before the rest of the constructor body.
				Message msg = isBusyHandler.obtainMessage();
				msg.obj =isBusy;
				// handleMessage never checks what; it reads only obj.
				msg.what = 1;
				isBusyHandler.sendMessage(msg);
			}
		}.start();
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		OccupancySensor sensor = (OccupancySensor) endpoint.getDevparam();
		// A result that is neither Busy nor Idle leaves both the view and the cached model
		// unchanged.
		BusyStatus isBusy = API.getOccupiedCallBack(this.endpoint, attribute);
		if(isBusy==BusyStatus.Busy){
			setBusy(true);
			sensor.setBusyStatus(BusyStatus.Busy);
		}else if(isBusy==BusyStatus.Idle){
			setBusy(false);
			sensor.setBusyStatus(BusyStatus.Idle);
		}
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this item, so
	 * handleMessage runs there and may touch the views.
	 */
	private Handler isBusyHandler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			OccupancySensor sensor = (OccupancySensor) endpoint.getDevparam();
			BusyStatus isBusy = (BusyStatus) msg.obj;
			if(isBusy==BusyStatus.Busy){
				setBusy(true);
				sensor.setBusyStatus(BusyStatus.Busy);
			}else if(isBusy==BusyStatus.Idle){
				setBusy(false);
				sensor.setBusyStatus(BusyStatus.Idle);
			}
		}
		
	};
	
	public void setBusy(boolean isBusy){
		int color;
		if(isBusy){
			tvCurrentState.setText(R.string.chn_eng_busy);
			// 0xFFFF0000 is fully opaque red in ARGB.
			tvCurrentState.setTextColor(0xFFFF0000);
		}else{
			tvCurrentState.setText(R.string.chn_eng_idle);
			color = context.getResources().getColor(R.color.ep_control_item_text_color);
			tvCurrentState.setTextColor(color);
		}
	}
	
}
