/*
 * Shows an editable maximum duration for one endpoint and sends a new value when the view is
 * saved. The constructor reads the current value on a worker thread and posts it to msgHandler as
 * message 1. runSave checks the input, then runs CallbackResultExcutor, which sends the value and
 * sleeps 8000 ms. A matching MaxDuration callback stores the device's value in oldduration and
 * posts message 2 for the success toast. The isStartRun flag is shared by runSave, the handler and
 * onPostExecute, so a success or failure toast only appears for a save that is still pending.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.IASWarningDeviceCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.IASWarningDeviceCallBackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class MaxDurationView extends BaseSetView implements
		OnDeviceCallBackListener {
	private EndPointData endpoint = null;
	private Context context = null;
	/**
	 * Last value read from or reported by the device; runSave sends nothing when the input equals
	 * it, and onPostExecute compares the sent value with it to detect failure.
	 */
	private int oldduration = 0;
	private EditText etSecond;
	/**
	 * Set when a save starts; message 2 only shows a toast while this is true.
	 */
	private boolean isStartRun = false;

	/**
	 * Created on the constructing thread, so updates from the worker thread and from onCallBack
	 * reach the widgets through it.
	 */
	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				int duration = (Integer) msg.obj;
				// -1 is treated as "nothing read": the text field is left as it is and oldduration
				// stays 0.
				if (duration != -1) {
					etSecond.setText(duration + "");
					oldduration = duration;
				}
				break;
			case 2: {
					if(isStartRun){
					String str = Utils.setToastContent(context,
							R.string.dev_mng_duration, true);
					Utils.showToastContent(context, str);
					}
					// Cleared in every case, so a later callback with no save pending produces no
					// toast.
					isStartRun=false;
				break;
			}
			}

		}

	};

	public MaxDurationView(Context context, EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context)
				.inflate(R.layout.dev_mng_max_duration, this);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);
		this.endpoint = endpoint;
		this.context = context;
		etSecond = (EditText) findViewById(R.id.etSecond);
		// GetDuration is called off the main thread; its int is boxed into msg.obj and unboxed in
		// case 1.
		new Thread() {
			public void run() {

				int duration = API.GetDuration(MaxDurationView.this.endpoint);

				Message msg = msgHandler.obtainMessage();
				msg.what = 1;
				msg.obj = duration;
				msgHandler.sendMessage(msg);
			};
		}.start();

		// Registering here makes onCallBack receive device callbacks until removeListeners runs.
		MessageReceiver.addDeviceCallBackListeners(this);
	}

	@Override
	public void runSave() {

		// The code treats -1 as a rejected input; an accepted value lies within 0..65535.
		int res = Utils.inputAlert(context, R.string.dev_mng_duration,
				etSecond, 0, 65535);
		if (oldduration == res) {
			return;
		} else if (res == -1) {
			return;
		} else {
			isStartRun=true;
			// Arguments are the new value and the wait in milliseconds; for example, entering 30
			// while oldduration is 10 sends 30 and then waits 8000 ms.
			new CallbackResultExcutor().execute(res, 8000);
		}
	}

	class CallbackResultExcutor extends AsyncTask<Object, Integer, String> {

		int time = 0;

		@Override
		protected String doInBackground(Object... params) {
			time = (Integer) params[0];
			API.SetDuration(endpoint, time);
			try {
				Thread.sleep((Integer) params[1]);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// If no matching callback arrived during the wait, oldduration still holds the old
			// value (10 versus 30 in the example above), so the failure toast is shown.
			if (oldduration != time) {
				String res = Utils.setToastContent(context,
						R.string.dev_mng_duration, false);
				Utils.showToastContent(context, res);
				isStartRun=false;
			}

		}

	}

	public void onCallBack(DeviceCB arg0) {

		if (arg0 instanceof IASWarningDeviceCB) {
			IASWarningDeviceCB iaswcb = (IASWarningDeviceCB) arg0;
			/** 判断是不是于当前的设备 */
			if (iaswcb.getIEEE().equals(Utils.getIEEE(endpoint))
					&& iaswcb.getEP().equals(Utils.getEP(endpoint))
					&& iaswcb.getCallbackType() == IASWarningDeviceCallBackType.MaxDuration
							.getType()) {
				// Only the field is written here; the toast is handed to msgHandler as message 2.
				oldduration = iaswcb.getIntValue();
				msgHandler.sendEmptyMessage(2);
			}
		}

	}

	@Override
	public void removeListeners() {
		// The listener is removed only while Application.MessageReceiver is non-null.
		if(Application.MessageReceiver!=null){
			MessageReceiver.removeDeviceCallBackListeners(this);
		}

	}

}
