/*
 * Dialog for setting only the lux threshold that switches a light on, for endpoints handled
 * through OnOffSwitchCB. It registers for device callbacks, shows itself and reads the current
 * thresholds on a background thread. Matching callbacks are posted to msgHandler as message 1 for
 * the on value and message 3 for the set result. On confirm the value is range-checked and sent
 * with MAX_LUX as the off threshold, and the waiting dialog stays up until the result arrives;
 * onDismiss unregisters the listener.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.OnOffSwitchCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.OnOffSwitchCallbackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.CustomTextView;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog2;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * Dialog for setting the lux value to switch the light on
 */
public class LightLuxOnOffDialog2 extends CustomDiaglog2 implements
		View.OnClickListener, OnDeviceCallBackListener {

	private EndPointData endpoint;
	private CustomTextView btnSure;
	private CustomTextView btnCancle;

	private WaitingDialog waitingDialog = null;
	private EditText etLuxToOn = null;
	/**
	 * Always sent as the off threshold; the on value is capped one below it so on stays lower than
	 * off.
	 */
	private final int MAX_LUX = 65535;

	public LightLuxOnOffDialog2(Context context, EndPointData endpoint) {
		super(context, R.style.Theme_dialog, (int) (Application.width * 0.85),
				(int) (Application.width * 0.85 * 0.9),
				R.layout.dev_mng_light_lux_onoff_dialog2);
		this.endpoint = endpoint;

		setTitle(R.string.dev_mng_light_lux);
		tvInfo.setVisibility(View.GONE);

		btnSure = (CustomTextView) findViewById(R.id.btnSure);
		btnSure.setOnClickListener(this);
		btnCancle = (CustomTextView) findViewById(R.id.btnCancle);
		btnCancle.setOnClickListener(this);

		etLuxToOn = (EditText) findViewById(R.id.etLuxToOn);
		waitingDialog = new WaitingDialog(context);

		MessageReceiver.addDeviceCallBackListeners(this);
		this.show();
		new Thread() {
			@Override
			public void run() {
				API.ReadLuxToOnOff(endpoint);
			}
		}.start();
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

	}

	@Override
	public void onCallBack(final DeviceCB callBack) {
		if (callBack instanceof OnOffSwitchCB) {

			// Only callbacks for this endpoint, matched by IEEE address and endpoint, update the
			// dialog.
			if (((OnOffSwitchCB) callBack).getIEEE().equals(
					Utils.getIEEE(endpoint))
					&& ((OnOffSwitchCB) callBack).getEP().equals(
							Utils.getEP(endpoint))) {

				if (((OnOffSwitchCB) callBack).getCallbackType() == OnOffSwitchCallbackType.SetLuxToOnOff
						.getType()) {

					int value = ((OnOffSwitchCB) callBack).getIntValue();
					Message msg = msgHandler.obtainMessage();
					// Boxed into obj and unboxed as Integer in the handler.
					msg.obj = value;
					msg.what = 3;
					msgHandler.sendMessage(msg);
				} else if (((OnOffSwitchCB) callBack).getCallbackType() == OnOffSwitchCallbackType.LuxToOnvalue
						.getType()) {
					int value = ((OnOffSwitchCB) callBack).getIntValue();

					Message msg = msgHandler.obtainMessage();
					msg.obj = value;
					msg.what = 1;
					msgHandler.sendMessage(msg);
				}
			}
		}
	}

	/**
	 * Handler for updating dialog UI
	 */
	private Handler msgHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			String res;
			switch (msg.what) {
			case 1:
				int luxOn = (Integer) msg.obj;
				etLuxToOn.setText(luxOn + "");
				break;
			case 2:
				int luxOff = (Integer) msg.obj;

				break;
			case 3:
				int value = (Integer) msg.obj;
				// Result 0 closes both dialogs; any other result closes the waiting dialog and shows
				// a failure toast.
				if (value == 0) {
					LightLuxOnOffDialog2.this.dismiss();
					waitingDialog.dismiss();
					res = Utils.setToastContent(context,
							R.string.dev_mng_light_lux, true);

				} else {
					waitingDialog.dismiss();
					res = Utils.setToastContent(context,
							R.string.dev_mng_light_lux, false);
				}
				Utils.showToastContent(context, res);
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSure:
			// An empty field is rejected before parsing.
			if ("".equals(etLuxToOn.getText().toString())) {
				Utils.showToastContent(context, R.string.dev_mng_lux_not_empty);
				return;
			}
			int luxon = Integer.parseInt(etLuxToOn.getText().toString());
			// Scope of LuxToOn is valid
			if (!(luxon >= 0 && luxon <= MAX_LUX - 1)) {
				Utils.showToastContent(context, R.string.dev_mng_lux_scope);
				return;
			}
			// send the lux value for on
			new SetLuxToOnOffThread(luxon).start();
			// The waiting dialog has no timeout; only a message 3 result dismisses it.
			waitingDialog.show();
			break;
		case R.id.btnCancle:
			this.dismiss();
			break;
		}
	}

	/**
	 * Thread for setting lux when on, with the off value at maximum
	 */
	public class SetLuxToOnOffThread extends Thread {

		int luxOn = 0;

		public SetLuxToOnOffThread(int luxOn) {
			this.luxOn = luxOn;

		}

		@Override
		public void run() {
			super.run();
			// The off threshold is fixed at MAX_LUX, so for example an input of 300 sends on 300
			// and off 65535.
			API.SetLuxToOnOff(endpoint, luxOn, MAX_LUX);

		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Removes the callback listener on any dismiss, but only when Application.MessageReceiver
		// is non-null.
		if (Application.MessageReceiver != null) {
			MessageReceiver.removeDeviceCallBackListeners(this);
		}
	}
}
