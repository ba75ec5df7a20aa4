/*
 * Shows on, stop and off buttons for one endpoint and sends the matching command. Each click
 * queues its command on one static single-thread executor, so commands from every instance run one
 * at a time in click order. Attribute changes for this endpoint replace the stored endpoint with
 * the shared table's entry and repaint the on/off backgrounds from the last pressed direction.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.basic.BaseBasicView;
import com.calvato.zigbulter.mobile.utils.Utils;

public class _831ControlView extends BaseBasicView implements View.OnClickListener {
	
	private final int D_TURN_ON = 0;
	private final int D_STOP = 1;
	private final int D_TURN_OFF = 2;
	/**
	 * Static, so it is shared by all instances; nothing here shuts it down.
	 */
	private static final ExecutorService COMMAND_EXECUTOR = Executors.newSingleThreadExecutor();
	private TextView tvOn;
	private TextView tvOff;
	private TextView tvStop;
	
	private EndPointData endpoint = null;
	private Context ctx = null;
	
	public _831ControlView(Context context, EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_831on_off_toggle, this, true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		this.endpoint = endpoint;
		ctx = context;
		tvOn = (TextView) findViewById(R.id.tvOn);
		tvOff = (TextView) findViewById(R.id.tvOff);
		tvStop = (TextView) findViewById(R.id.tvStop);
		tvOn.setOnClickListener(this);
		tvOff.setOnClickListener(this);
		tvStop.setOnClickListener(this);
		
	}
	
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// A level other than -1 leads to a what-0 message, which repaints the buttons using
		// currentration rather than the level value.
		int level = API.getLevelCallBack(endpoint, attribute);
		if (level != -1) {
			Message msg = changeBg.obtainMessage(3);
			msg.arg1 = level;
			msg.sendToTarget();
			changeBg.sendEmptyMessage(0);
		}

		String attrIeeeAndEp = attribute.getDeviceIeee() + "_"
				+ attribute.getDeviceEp();
		String edIeeeAndEp = Utils.getIEEE(endpoint) + "_"
				+ Utils.getEP(endpoint);
		// Compares on "ieee_ep" keys; on a match, later commands use the table's current endpoint
		// object.
		if (attrIeeeAndEp.equals(edIeeeAndEp)) {
			// update endpoint
			endpoint = Application.AllEPTable.get(attrIeeeAndEp);
			Utils.changeEndpointAttributeValue(ctx, attribute, endpoint);
		}
	}
	
	/**
	 * 0 after On and 1 after Off; Stop leaves it unchanged. The repaint highlights On only for 0,
	 * so the starting value -1 highlights Off.
	 */
	private int currentration = -1;
	
	Handler changeBg = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if(currentration == 0){
					tvOn.setBackgroundResource(R.drawable.dev_mng_831_open);
					tvOff.setBackgroundResource(R.drawable.dev_mng_831_close);
				}else{
					tvOff.setBackgroundResource(R.drawable.dev_mng_831_open);
					tvOn.setBackgroundResource(R.drawable.dev_mng_831_close);
				}
				break;
			default:
				break;
			}
		}
		
	};
	
	
	@Override
	public void removeListeners() {

	}

	@Override
	public void runSave() {

	}
	/**
	 * Used only as a Runnable by the executor; the stored type picks the API command, and an
	 * unknown type sends nothing.
	 */
	private class TurnOnThread extends Thread{
		private int type = -1;
		public TurnOnThread(int opType){
			type = opType;
		}
		@Override
		public void run() {
			super.run();
			switch (type) {
			case D_TURN_ON:
				API.TurnOn(endpoint);
				break;
			case D_TURN_OFF:
				API.TurnOff(endpoint);
				break;
			case D_STOP:
				API.Stop(endpoint);
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvOn:
			currentration = 0;
			COMMAND_EXECUTOR.execute(new TurnOnThread(D_TURN_ON));
			break;
		case R.id.tvOff:
			currentration = 1;
			COMMAND_EXECUTOR.execute(new TurnOnThread(D_TURN_OFF));
			break;
		case R.id.tvStop:
			COMMAND_EXECUTOR.execute(new TurnOnThread(D_STOP));
			break;
		}
	}
}
