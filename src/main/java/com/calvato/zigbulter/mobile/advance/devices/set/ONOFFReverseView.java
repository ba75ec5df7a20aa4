/*
 * Shows a clickable row for one endpoint's on/off direction setting, with the choices "not
 * reversed" (index 0) and "reversed" (index 1). The row starts from a per-endpoint stored
 * preference, then queries the device in the background. onCallBack keeps only answers for this
 * endpoint and forwards them to mHandler as message 1 (set result) or message 2 (current value).
 * Picking a different option sends a set request in the background, shows a waiting dialog and
 * arms message 3 as a timeout. reverseType, oldReverseType and isAlreadyCallback are shared by the
 * click flow and the handler.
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

public class ONOFFReverseView extends BaseBasicView implements OnDeviceCallBackListener {

	/**
	 * reverseType is the index into reverses that is currently shown; oldReverseType is the last
	 * index confirmed by the device or read from preferences, and a selection sends a request only
	 * when the two differ.
	 */
	private int reverseType = 0, oldReverseType = -1;
	private TextView tvName;
	private TextView tvValue;
	private WaitingDialog wait;
	private String[] reverses;
	private SelectListDialog selectDialog;
	private EndPointData endpoint;
	/**
	 * Cleared before each set request and set by the first message 1 handled, so a repeated set
	 * result produces only one toast.
	 */
	private boolean isAlreadyCallback = false;
	private String key;

	public ONOFFReverseView(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		initUI();
		initData();
	}

	private void initUI() {
		LayoutInflater.from(getContext()).inflate(R.layout.adv_value_set_item, this, true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		tvName = (TextView) findViewById(R.id.tvName);
		tvValue = (TextView) findViewById(R.id.tvValue);
		this.setOnClickListener(reverseListener);
		// Registration lasts until removeListeners or destory unregisters this view.
		MessageReceiver.addDeviceCallBackListeners(this);
		wait = new WaitingDialog(getContext());
	}

	private void initData() {
		tvName.setText(R.string.dev_switch_direction);
		reverses = new String[2];
		reverses[0] = getResources().getString(R.string.dev_switch_direction_no_reverse);
		reverses[1] = getResources().getString(R.string.dev_switch_direction_reverse);
		key = SpKey.ONOFFReverse.getKey(endpoint);
		// A missing preference reads as -1 and becomes 1, so a first-time view shows the reversed
		// label until the device answers.
		reverseType = SPUtils.getApplicationIntValue(getContext(), key, -1);
		if (reverseType == -1) {
			reverseType = 1;
		}
		oldReverseType = reverseType;
		tvValue.setText(reverses[reverseType]);

		// The device's answer arrives later as a GetONOFFRerverse callback and is applied as
		// message 2.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				API.GetONOFFRerverse(endpoint);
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
			// The dialog is built once; data and listener are reset on every click so it opens on
			// the current reverseType.
			if (selectDialog == null) {
				selectDialog = new SelectListDialog(getContext());
				selectDialog.settitle(tvName.getText().toString());
			}
			selectDialog.setData(reverses, reverseType);
			selectDialog.setOnListSelectListener(new SelectListDialog.onListSelectListener() {

				@Override
				public void onSelect(String select, int position) {
					// The label changes at once, before the device confirms; oldReverseType is
					// left alone until message 1 reports success.
					reverseType = position;
					tvValue.setText(select);
					if (oldReverseType != reverseType) {
						// 10 s timeout: message 3 reports failure if no set result has arrived.
						mHandler.removeMessages(3);
						mHandler.sendEmptyMessageDelayed(3, 10000);
						new AsyncTask<Void, Void, Void>() {

							@Override
							protected void onPreExecute() {
								super.onPreExecute();
								isAlreadyCallback = false;
								wait.show();
							}

							@Override
							protected Void doInBackground(Void... params) {
								API.SetONOFFRerverse(endpoint, reverseType);
								return null;
							}
						}.execute();
					}
				}
			});
			selectDialog.show();
		}
	};

	/**
	 * Handles callback results on the thread that created the view, with the device value in
	 * msg.arg1.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			int value = msg.arg1;
			switch (msg.what) {
			case 1:
				wait.dismiss();
				if (!isAlreadyCallback) {
					isAlreadyCallback = !isAlreadyCallback;
					String action = tvName.getText().toString();
					// 0 means the device accepted the setting
					if (value == 0) {
						// Example: switching from 1 to 0 and getting result 0 sets oldReverseType
						// to 0 and stores 0, so choosing 0 again sends nothing. On a nonzero
						// result the chosen label stays shown and oldReverseType keeps the
						// previous value.
						oldReverseType = reverseType;

						SPUtils.setApplicationIntValue(getContext(), key, reverseType);
						Utils.showOperationToast(getContext(), action, true);
					} else {
						Utils.showOperationToast(getContext(), action, false);
					}
					wait.dismiss();

				}
				break;
			case 2:
				// A reported 1 shows the reversed label and is stored as both current and
				// confirmed value.
				if (value <= 1) {
					tvValue.setText(reverses[value]);
					reverseType = value;
					oldReverseType = reverseType;
					SPUtils.setApplicationIntValue(getContext(), key, value);
				}

				break;
			case 3:
				// Reports failure if the waiting dialog is still open or no set result has been
				// handled since the request.
				if (wait.isShowing() || !isAlreadyCallback) {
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
		OnOffOutputCB onoff = (OnOffOutputCB) device;
		// Callbacks whose IEEE address or endpoint differs from this view's endpoint are ignored.
		if (onoff == null || !onoff.getIEEE().equals(Utils.getIEEE(endpoint))
				|| !onoff.getEP().equals(Utils.getEP(endpoint))) {
			return;
		}
		int callbackType = onoff.getCallbackType();
		int value = onoff.getIntValue();
		Message message = mHandler.obtainMessage();
		message.arg1 = value;
		// Callback types other than the set and get direction results send no message.
		if (callbackType == OnOffOutPutCallbackType.SetONOFFRerverse.getType()) {
			message.what = 1;
			mHandler.sendMessage(message);
		} else if (callbackType == OnOffOutPutCallbackType.GetONOFFRerverse.getType()) {
			message.what = 2;
			mHandler.sendMessage(message);
		}

	}
}
