/*
 * Shows a clickable row with a tip line for one endpoint's detection setting, choosing between
 * "relay on" (index 0) and "relay off" (index 1). It starts from a per-endpoint stored preference,
 * then asks the device for its current value in the background. onCallBack keeps only this
 * endpoint's answers and forwards them to mHandler as message 1 (set result) or message 2 (current
 * value). A changed selection shows a waiting dialog, sends the value through RelayAsyncTask and
 * posts message 3 as a timeout. relay, oldRelay and isAlreadyCallBack are shared by the click flow
 * and the handler.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.OnOffOutputCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.OnOffOutPutCallbackType;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.basic.BaseBasicView;
import com.calvato.zigbulter.mobile.dialog.SelectListDialog;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class OccupyWithRelayControlView extends BaseBasicView implements OnDeviceCallBackListener {

	/**
	 * Index into relays that is currently shown; it changes on selection before the device
	 * confirms.
	 */
	private int relay;
	/**
	 * Last index confirmed by the device or read from preferences; a selection that matches it
	 * sends no request.
	 */
	private int oldRelay = 0;
	private TextView tvName;
	private TextView tvTipMessage;
	private TextView tvValue;
	private WaitingDialog wait;
	private String[] relays;
	private SelectListDialog selectDialog;
	private EndPointData endpoint;
	private String actionName;
	private String key;
	/**
	 * Lets only the first set result after a request update state and show a toast.
	 */
	private boolean isAlreadyCallBack = false;

	public OccupyWithRelayControlView(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		initUI();
		initData();
	}

	private void initUI() {
		LayoutInflater.from(getContext()).inflate(R.layout.adv_value_set_item2, this, true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		tvName = (TextView) findViewById(R.id.tvName);
		tvValue = (TextView) findViewById(R.id.tvValue);
		tvTipMessage = (TextView) findViewById(R.id.tvTipMessage);
		this.setOnClickListener(reverseListener);
		// Registration lasts until removeListeners or destory unregisters this view.
		MessageReceiver.addDeviceCallBackListeners(this);
		wait = new WaitingDialog(getContext());
	}

	private void initData() {
		actionName = getResources().getString(R.string.dev_detection_setting);
		tvName.setText(actionName);
		tvTipMessage.setText(R.string.dev_infra_detection_setting_tip);
		relays = new String[2];
		relays[0] = getResources().getString(R.string.dev_relay_on);
		relays[1] = getResources().getString(R.string.dev_relay_off);
		key = SpKey.InfraRelaySetting.getKey(endpoint);
		// A missing preference reads as 0, so a first-time view shows the relay-on label until the
		// device answers.
		relay = SPUtils.getApplicationIntValue(getContext(), key, 0);
		oldRelay = relay;
		tvValue.setText(relays[relay]);

		// The reply comes back as a GetOccupywithRelayControl callback and is applied as message
		// 2.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				API.GetOccupyWithRelayControl(endpoint);
				return null;
			}
		}.execute();
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}

	@Override
	public void removeListeners() {
		MessageReceiver.removeDeviceCallBackListeners(this);
	}

	@Override
	public void destory() {
		super.destory();
		MessageReceiver.removeDeviceCallBackListeners(this);
	}

	@Override
	public void runSave() {
	}

	private OnClickListener reverseListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Built once and reused; data and listener are reset on every click so it opens on the
			// current relay index.
			if (selectDialog == null) {
				selectDialog = new SelectListDialog(getContext());
				selectDialog.settitle(tvName.getText().toString());
			}
			selectDialog.setData(relays, relay);
			selectDialog.setOnListSelectListener(new SelectListDialog.onListSelectListener() {
				@Override
				public void onSelect(String select, int position) {
					relay = position;
					tvValue.setText(select);
					// Re-selecting the confirmed value only updates the label; any other value
					// goes to the device.
					if (oldRelay != relay) {
						wait.show();
						// The index is passed as the task parameter, so the request uses the value
						// chosen at this moment rather than reading relay later.
						new RelayAsyncTask().execute(relay);
						// Message 3 runs 10 seconds later and reports failure if no set result has
						// been handled by then.
						mHandler.sendEmptyMessageDelayed(3, 10000);
					}
				}
			});
			selectDialog.show();
		}
	};

	private class RelayAsyncTask extends AsyncTask<Integer, Void, Void> {// 做成异步的，
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before the request is sent, so a result can only be accepted
			// after this reset.
			isAlreadyCallBack = false;// 初识值是没有得到回调值
		}

		@Override
		protected Void doInBackground(Integer... params) {
			API.SetOccupyWithRelayControl(endpoint, params[0]);
			return null;
		}

		/**
		 * Cancelling the task closes the waiting dialog.
		 */
		@Override
		protected void onCancelled() {
			super.onCancelled();
			wait.dismiss();
		}
	}

	/**
	 * Applies callback results on the thread that created the view, with the device value in
	 * msg.arg1.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			int value = msg.arg1;
			switch (msg.what) {
			case 1:
				wait.dismiss();
				if (!isAlreadyCallBack) {// 当返回值还是未收到时
					isAlreadyCallBack = !isAlreadyCallBack;// 改变状态值，保证后面的内容不再执行
					String action = tvName.getText().toString();
					if (value == 0) {
						// Example: choosing 1 from 0 and getting result 0 makes oldRelay 1 and
						// stores 1; a nonzero result keeps the chosen label shown but leaves
						// oldRelay at 0.
						oldRelay = relay;
						SPUtils.setApplicationIntValue(getContext(), key, relay);
						Utils.showOperationToast(getContext(), action, true);
					} else {
						Utils.showOperationToast(getContext(), action, false);
					}

				}
				break;
			case 2:
				// A reported value of 0 or 1 selects that label and becomes both the current and
				// the confirmed value.
				if (value <= 1) {
					relay = value;
					tvValue.setText(relays[relay]);
					oldRelay = relay;
					SPUtils.setApplicationIntValue(getContext(), key, value);
				}
				break;
			case 3:
				// timeout while waiting for the set result
				if (wait.isShowing() || !isAlreadyCallBack) {
					wait.dismiss();
					Utils.showToastContent(getContext(), R.string.refresh_fail);
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onCallBack(DeviceCB device) {
		// Null and other callback types are rejected before the cast; callbacks for other
		// endpoints are dropped next.
		if (!(device instanceof OnOffOutputCB)) {
			return;
		}
		OnOffOutputCB output = (OnOffOutputCB) device;
		if (!output.getIEEE().equals(Utils.getIEEE(endpoint)) || !output.getEP().equals(Utils.getEP(endpoint))) {
			return;
		}
		int value = output.getIntValue();
		int callbackType = output.getCallbackType();
		Message message = mHandler.obtainMessage();
		message.arg1 = value;
		// Set and get callback types map to message codes 1 and 2; other types send nothing.
		if (callbackType == OnOffOutPutCallbackType.SetOccupywithRelayControl.getType()) {
			message.what = 1;
			mHandler.sendMessage(message);
		} else if (callbackType == OnOffOutPutCallbackType.GetOccupywithRelayControl.getType()) {
			message.what = 2;
			mHandler.sendMessage(message);
		}

	}
}
