/*
 * Lets the user switch an on/off output endpoint between the WaterVolve and AirVolve types and
 * reports whether the device accepted the change. The constructor registers for device callbacks
 * and asks the device for its current type on a background thread. onCallBack keeps only replies
 * for this endpoint and hands them to msgHandler, which updates the toggle and the confirmed type.
 * A tap only flips the toggle; the device is written in runSave, and removeListeners unregisters
 * the callback only when Application.MessageReceiver is set.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.VolveType;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.OnOffOutputCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.OnOffOutPutCallbackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.utils.BaseThread;
import com.calvato.zigbulter.mobile.utils.TimeOutThread;
import com.calvato.zigbulter.mobile.utils.Utils;

public class VolveChangeView extends BaseSetView implements View.OnClickListener,
		OnDeviceCallBackListener {

	private ToggleView tgvVolveChange = null;

	/**
	 * isWaterVolve is the type last confirmed by the device; runWaterVolve is the type requested
	 * by the pending save.
	 */
	private boolean isWaterVolve = false;
	private boolean runWaterVolve = false;

	/**
	 * Set while a save waits for its reply or timeout, so another runSave cannot start a second
	 * request.
	 */
	private boolean isStartRun = false;

	private Context context;

	private EndPointData endpoint = null;

	public VolveChangeView(Context context, EndPointData endpoint) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.onoffoutput_volve_change,
				this, true);

		this.endpoint = endpoint;
		this.context = context;

		tgvVolveChange = (ToggleView) findViewById(R.id.tgvVolveChange);
		tgvVolveChange.setOnClickListener(this);
		MessageReceiver.addDeviceCallBackListeners(this);

		new BaseThread(new GetOnOffOutputTypeThread()).runIt();
	}

	@Override
	public void runSave() {
		// Writes only when the toggle differs from the confirmed type; for example, confirmed
		// AirVolve with the toggle on sends WaterVolve.
		if (isWaterVolve != tgvVolveChange.isYes && !isStartRun) {
			isStartRun = true;
			runWaterVolve = tgvVolveChange.isYes;
			VolveType type;
			if (tgvVolveChange.isYes) {
				type = VolveType.WaterVolve;
			} else {
				type = VolveType.AirVolve;
			}
			// afterWait treats a confirmed type that still differs from the requested one as a
			// failure: it shows the failure toast and frees isStartRun. After a successful reply
			// the two match and it stays silent.
			TimeOutThread timer = new TimeOutThread(new SetOnOffOutputTypeThread(
					type)){
				@Override
				public void afterWait() {
					if(runWaterVolve != isWaterVolve){
						String toast = Utils.setToastContent(context, R.string.onoffoutput_za10_volve_change, false);
						Utils.showToastContent(context, toast);
						isStartRun = false;
					}
				}				
			};
			timer.runIt();
		}
	}	
	
	@Override
	public void removeListeners() {
		if (Application.MessageReceiver != null)
			MessageReceiver.removeDeviceCallBackListeners(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.tgvVolveChange) {
			tgvVolveChange.isYes = !tgvVolveChange.isYes;
			tgvVolveChange.setYes(tgvVolveChange.isYes);
		}
	}

	@Override
	public void onCallBack(DeviceCB callback) {
		// Only replies whose IEEE address and endpoint match this view's endpoint are handled, so
		// replies for other devices are ignored.
		if (callback instanceof OnOffOutputCB
				&& ((OnOffOutputCB) callback).getIEEE().equals(
						Utils.getIEEE(endpoint))
				&& ((OnOffOutputCB) callback).getEP().equals(
						Utils.getEP(endpoint))) {
			if (((OnOffOutputCB) callback).getCallbackType() == OnOffOutPutCallbackType.SetOnOffOutputType
					.getType()) {
				// Results go through msgHandler so the toggle and toasts are updated on the thread
				// msgHandler is bound to.
				Message msg = msgHandler.obtainMessage();
				msg.what = 1;
				msg.arg1 = ((OnOffOutputCB) callback).getIntValue();
				msgHandler.sendMessage(msg);
			} else if (((OnOffOutputCB) callback).getCallbackType() == OnOffOutPutCallbackType.GetOnOffOutputType
					.getType()) {
				Message msg = msgHandler.obtainMessage();
				msg.what = 2;
				msg.arg1 = ((OnOffOutputCB) callback).getIntValue();
				msgHandler.sendMessage(msg);
			}
		}
	}

	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				int value = msg.arg1;
				String toast;
				// A result of 0 means the device accepted the type, so the requested type becomes
				// the confirmed one. Any other value keeps the old type and shows the failure
				// toast.
				if (value == 0) {
					isWaterVolve = runWaterVolve;
					toast = Utils.setToastContent(context, R.string.onoffoutput_za10_volve_change, true);
				} else {
					toast = Utils.setToastContent(context, R.string.onoffoutput_za10_volve_change, false);
				}
				Utils.showToastContent(context, toast);
				isStartRun = false;
			} else if (msg.what == 2) {
				int value = msg.arg1;
				// Values that are neither AirVolve nor WaterVolve leave the toggle and the
				// confirmed type unchanged.
				if (VolveType.getVolveTypeEnum(value) == VolveType.AirVolve) {
					tgvVolveChange.setYes(false);
					isWaterVolve = false;
				} else if (VolveType.getVolveTypeEnum(value) == VolveType.WaterVolve) {
					tgvVolveChange.setYes(true);
					isWaterVolve = true;
				}
				Log.e("hi", "" + VolveType.getVolveTypeEnum(value));
			}
		}
	};

	private class GetOnOffOutputTypeThread extends Thread {
		@Override
		public void run() {
			API.GetOnOffOutputType(Utils.getIEEE(endpoint),
					Utils.getEP(endpoint));
			super.run();
		}
	}

	private class SetOnOffOutputTypeThread extends Thread {

		private VolveType type;

		public SetOnOffOutputTypeThread(VolveType type) {
			this.type = type;
		}

		@Override
		public void run() {
			API.SetOnOffOutputType(Utils.getIEEE(endpoint),
					Utils.getEP(endpoint), type);
			super.run();
		}
	}

}
