/*
 * Dialog for editing the two lux thresholds that switch a light on and off for one endpoint. The
 * constructor shows the dialog, registers for device callbacks and then reads the current
 * thresholds on a background thread. Matching OnOffLightSwitchCB callbacks are posted to
 * msgHandler: message 1 fills the on field, 2 fills the off field and 3 carries the set result.
 * Confirm validates both numbers, sends them on SetLuxToOnOffThread and shows the waiting dialog
 * until the result arrives; onDismiss unregisters the listener.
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
import com.calvato.zigbulter.common.message.callback.OnOffLightSwitchCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.OnOffLightSwitchCallBackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.CustomTextView;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog2;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * Dialog for setting the lux values to switch the light on and off
 */
public class LightLuxOnOffDialog extends CustomDiaglog2 implements
		View.OnClickListener, OnDeviceCallBackListener {

	private EndPointData endpoint;
	private CustomTextView btnSure;
	private CustomTextView btnCancle;

	private WaitingDialog waitingDialog = null;
	private EditText etLuxToOn = null;
	private EditText etLuxToOff = null;

	public LightLuxOnOffDialog(Context context, EndPointData endpoint) {
		super(context, R.style.Theme_dialog, (int) (Application.width * 0.85),
				(int) (Application.width * 0.85 * 0.9),
				R.layout.dev_mng_light_lux_onoff_dialog);
		this.endpoint = endpoint;

		setTitle(R.string.dev_mng_light_lux);
		tvInfo.setVisibility(View.GONE);

		btnSure = (CustomTextView) findViewById(R.id.btnSure);
		btnSure.setOnClickListener(this);
		btnCancle = (CustomTextView) findViewById(R.id.btnCancle);
		btnCancle.setOnClickListener(this);

		etLuxToOn = (EditText) findViewById(R.id.etLuxToOn);
		etLuxToOff = (EditText) findViewById(R.id.etLuxToOff);
		waitingDialog = new WaitingDialog(context);

		this.show();
		// The read thread starts after this registration, so its replies cannot arrive before the
		// listener is in place.
		MessageReceiver.addDeviceCallBackListeners(this);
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
		if (callBack instanceof OnOffLightSwitchCB) {

			// Callbacks from other endpoints are ignored, matched by IEEE address and endpoint.
			if (((OnOffLightSwitchCB) callBack).getIEEE().equals(
					Utils.getIEEE(endpoint))
					&& ((OnOffLightSwitchCB) callBack).getEP().equals(
							Utils.getEP(endpoint))) {

				if (((OnOffLightSwitchCB) callBack).getCallbackType() == OnOffLightSwitchCallBackType.SetLuxToOnOff
						.getType()) {

					int value = ((OnOffLightSwitchCB) callBack).getIntValue();
					Message msg = msgHandler.obtainMessage();
					// The int is boxed into obj and unboxed by the handler on its own thread.
					msg.obj = value;
					msg.what = 3;
					msgHandler.sendMessage(msg);
				} else if (((OnOffLightSwitchCB) callBack).getCallbackType() == OnOffLightSwitchCallBackType.LuxToOnvalue
						.getType()) {
					int value = ((OnOffLightSwitchCB) callBack).getIntValue();

					Message msg = msgHandler.obtainMessage();
					msg.obj = value;
					msg.what = 1;
					msgHandler.sendMessage(msg);
				} else if (((OnOffLightSwitchCB) callBack).getCallbackType() == OnOffLightSwitchCallBackType.LuxToOffvalue
						.getType()) {

					int value = ((OnOffLightSwitchCB) callBack).getIntValue();

					Message msg = msgHandler.obtainMessage();
					msg.obj = value;
					msg.what = 2;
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
				etLuxToOff.setText(luxOff + "");
				break;
			case 3:
				int value = (Integer) msg.obj;
				// Result 0 closes both dialogs. Any other result closes the waiting dialog, shows a
				// failure toast and leaves this dialog open for another try.
				if (value == 0) {
					LightLuxOnOffDialog.this.dismiss();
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
			// Both fields must be filled before parsing.
			if ("".equals(etLuxToOn.getText().toString())
					|| "".equals(etLuxToOff.getText().toString())) {
				Utils.showToastContent(context, R.string.dev_mng_lux_not_empty);
				return;
			}
			int luxon = Integer.parseInt(etLuxToOn.getText().toString());
			int luxoff = Integer.parseInt(etLuxToOff.getText().toString());
			// Scope of LuxToOn and LuxToOff is valid
			if (!((luxon >= 0 && luxon <= 65535) && (luxoff >= 0 && luxoff <= 65535))) {
				Utils.showToastContent(context,
						R.string.dev_mng_lux_onoff_scope);
				return;
			} else if (luxon >= luxoff) {
				Utils.showToastContent(context, R.string.dev_mng_lux_on_off);
				return;
			}
			// send the lux values for on and off
			new SetLuxToOnOffThread(luxon, luxoff).start();
			// The waiting dialog has no timeout here; only a message 3 result dismisses it.
			waitingDialog.show();
			break;
		case R.id.btnCancle:
			this.dismiss();
			break;
		}
	}
	/**
	 * Thread for setting lux when on and off
	 */
	public class SetLuxToOnOffThread extends Thread {

		/**
		 * Values are captured at click time, so later edits to the fields do not affect a send
		 * already started.
		 */
		int luxOn = 0;
		int luxOff = 0;

		public SetLuxToOnOffThread(int luxOn, int luxOff) {
			this.luxOn = luxOn;
			this.luxOff = luxOff;

		}

		@Override
		public void run() {
			super.run();
			// Runs off the UI thread; the device's answer comes back through onCallBack as message
			// 3.
			API.SetLuxToOnOff(endpoint, luxOn, luxOff);

		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Unregistering happens on every dismiss, whether from Cancel or from a successful set,
		// but only when Application.MessageReceiver is non-null.
		if (Application.MessageReceiver != null) {
			MessageReceiver.removeDeviceCallBackListeners(this);
		}
	}
}
