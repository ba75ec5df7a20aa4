/*
 * Reads and sets an endpoint's sample period through an edit field. The constructor starts a
 * background read and registers the view as a device callback listener. onCallBack accepts dimmer
 * switch and on/off light switch callbacks whose IEEE and EP match the endpoint and forwards their
 * value to the handler. A get reply fills the field, while a set reply shows a toast. runSave
 * checks that the field is non-empty and holds a value from 2 to 300, then sends it on a
 * background thread. removeListeners undoes the registration made in the constructor.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DimmerSwitchCB;
import com.calvato.zigbulter.common.message.callback.OnOffLightSwitchCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DimmerSwitchCallBackType;
import com.calvato.zigbulter.common.message.callback.callbacktype.OnOffLightSwitchCallBackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * 采样时间
 * 
 */
public class TakeSamplePeriodView extends BaseBasicView implements OnDeviceCallBackListener {
	private EndPointData endpoint = null;
	private Context context = null;
	private EditText etPeriod = null;

	private Handler msgHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// A value of 0 passes true to setToastContent and any other value passes false, so
				// the same string gets one of two toast forms.
				int value = (Integer) msg.obj;
				String res;
				if (value == 0) {
					res = Utils.setToastContent(context, R.string.dev_mng_take_sample_period, true);
				} else {
					res = Utils.setToastContent(context, R.string.dev_mng_take_sample_period, false);
				}
				Utils.showToastContent(context, res);
				break;
			case 2:
				int period = (Integer) msg.obj;
				// The period is written as plain decimal text, so the user can edit and save it
				// again.
				etPeriod.setText(new StringBuilder().append(period).toString());
				break;
			}
		}
	};

	public TakeSamplePeriodView(Context context, EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_take_sample_period, this, true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		this.endpoint = endpoint;
		this.context = context;
		etPeriod = (EditText) findViewById(R.id.etPeriod);
		new Thread() {
			@Override
			public void run() {
				// The return value is not used here; the field is filled when a get-period
				// callback arrives.
				API.ReadLightSamplePriod(TakeSamplePeriodView.this.endpoint);
			}
		}.start();
		// From here on, device callbacks reach onCallBack until removeListeners is called.
		MessageReceiver.addDeviceCallBackListeners(this);
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}

	@Override
	public void onCallBack(DeviceCB cb) {
		if (cb instanceof DimmerSwitchCB) {
			// Callbacks from other endpoints are dropped by comparing both IEEE and EP with this
			// endpoint's values.
			if (((DimmerSwitchCB) cb).getIEEE().equals(Utils.getIEEE(endpoint)) && ((DimmerSwitchCB) cb).getEP().equals(Utils.getEP(endpoint))) {
				int value = ((DimmerSwitchCB) cb).getIntValue();
				Message msg = msgHandler.obtainMessage();
				msg.obj = value;
				// A callback of any other type leaves the obtained message's what at 0, which the
				// handler's switch ignores.
				if (((DimmerSwitchCB) cb).getCallbackType() == DimmerSwitchCallBackType.SetLightSamplePriod.getType()) {
					msg.what = 1;
				} else if (((DimmerSwitchCB) cb).getCallbackType() == DimmerSwitchCallBackType.GetSamplepriod.getType()) {
					msg.what = 2;
				}
				msgHandler.sendMessage(msg);
			}
		} else if (cb instanceof OnOffLightSwitchCB) {
			// Same handling as the dimmer branch, using the on/off light switch callback type
			// codes.
			if (((OnOffLightSwitchCB) cb).getIEEE().equals(Utils.getIEEE(endpoint)) && ((OnOffLightSwitchCB) cb).getEP().equals(Utils.getEP(endpoint))) {
				int value = ((OnOffLightSwitchCB) cb).getIntValue();
				Message msg = msgHandler.obtainMessage();
				msg.obj = value;
				if (((OnOffLightSwitchCB) cb).getCallbackType() == OnOffLightSwitchCallBackType.SetLightSamplePriod.getType()) {
					msg.what = 1;
				} else if (((OnOffLightSwitchCB) cb).getCallbackType() == OnOffLightSwitchCallBackType.GetSamplepriod.getType()) {
					msg.what = 2;
				}
				msgHandler.sendMessage(msg);
			}
		}
	}

	@Override
	public void runSave() {
		final int periodIndex;
		String periodStr = etPeriod.getText().toString();
		// An empty field shows a toast and sends nothing.
		if ("".equals(periodStr)) {
			Utils.showToastContent(context, R.string.take_sample_not_null);
		} else {
			periodIndex = Integer.parseInt(periodStr);
			// The bounds are inclusive: 2 and 300 are sent, while 1 and 301 show the range toast.
			if (periodIndex < 2 || periodIndex > 300) {
				Utils.showToastContent(context, R.string.dev_mng_period_between);
			} else {
				new Thread() {
					@Override
					public void run() {
						super.run();
						// The outcome is reported through onCallBack as a set-period callback,
						// which shows the toast.
						API.SetLightSamplePriod(endpoint, periodIndex);
					}
				}.start();
			}
		}
	}

	@Override
	public void removeListeners() {
		// Unregistering is skipped when Application.MessageReceiver is null.
		if (Application.MessageReceiver != null) {
			MessageReceiver.removeDeviceCallBackListeners(this);
		}
	}
}
