/*
 * Edits the wire length of an endpoint, or its max sample range for the model id checked in
 * initUI, in tenths of a metre. The value is loaded from the preference cache, and the device is
 * asked for its current value at construction. runSave sends a changed value on an AsyncTask and
 * posts a ten-second timeout message. Device replies arrive through onSimpleSensorCallBack and are
 * passed as what codes 1 to 3 to MyHandler. MyHandler then updates the fields, the preference
 * cache and the waiting dialog.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.SimpleSensorData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnSimpleSensorDataListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.callback.callbacktype.SimpleSensorCallbackType;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.basic.BaseBasicView;
import com.calvato.zigbulter.mobile.component.ContainsEmojiEditText;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

public class SetWireLengthView extends BaseBasicView implements
		OnSimpleSensorDataListener {

	private TextView tvName;
	private ContainsEmojiEditText etValue;
	private TextView tvUnit;

	private String key;
	/**
	 * Last value known to be on the device: the loaded value, a value read from the device, or a
	 * value the device confirmed.
	 */
	private int oldLength = 0;
	private int length = -1;
	/**
	 * Set after the first set reply is handled, so later duplicate replies show no second toast;
	 * WireLengthAsyncTask resets it for each new send.
	 */
	private boolean isSettingCallBack = false;
	private EndPointData endpoint;
	/**
	 * Chooses the max sample range calls instead of the wire length calls for reads and writes.
	 */
	private boolean isZ721Atype = false;

	private Handler mHandler = new MyHandler(this);
	private WireLengthAsyncTask asyncTask;

	private WaitingDialog wait;

	public SetWireLengthView(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		initUI();
		initData();
	}

	private void initUI() {
		LayoutInflater.from(getContext()).inflate(R.layout.adv_value_edit_item,
				this, true);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.setLayoutParams(params);
		tvName = (TextView) findViewById(R.id.tvName);
		etValue = (ContainsEmojiEditText) findViewById(R.id.etValue);
		tvUnit = (TextView) findViewById(R.id.tvUnit);
		wait = new WaitingDialog(getContext());
		MessageReceiver.addOnSimpleSensorDataListener(this);

		isZ721Atype = Utils.getSolidModelId(endpoint).equals("Z721AE3ED");
	}

	private void initData() {
		tvUnit.setText("M");
		etValue.setMaxLength(5);
		etValue.setEditInputType(
				InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		key = SpKey.WireLength.getKey(endpoint);
		tvName.setText(R.string.dev_wire_length);
		// -1 means nothing has been cached for this key yet, so 0.0 is shown.
		length = SPUtils.getApplicationIntValue(getContext(), key, -1);
		if (length == -1) {
			length = 0;
		}
		oldLength = length;
		// stored in tenths of a metre
		float result = length / 10f;
		etValue.setEditText(String.valueOf(result));

		getWireLength();
	}

	private void getWireLength() {
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				// The request is sent off the UI thread; the answer comes back later through
				// onSimpleSensorCallBack.
				if (isZ721Atype) {
					API.GetMaxSampleRange(endpoint);
				} else {
					API.GetWireLenght(endpoint);
				}
				return null;
			}
		}.execute();
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

	}

	@Override
	public void removeListeners() {
		MessageReceiver.removeOnSimpleSensorDataListener(this);
		if (asyncTask != null) {
			asyncTask.cancel(true);
			asyncTask = null;
		}
	}

	public void destory() {
		super.destory();
		MessageReceiver.removeOnSimpleSensorDataListener(this);
		if (asyncTask != null) {
			asyncTask.cancel(true);
			asyncTask = null;
		}
	}

	@Override
	public void runSave() {
		try {
			String strValue = etValue.getText().toString();
			// Empty or non-numeric text makes parseFloat throw, and the catch below drops it, so
			// nothing is sent.
			float fvalue = Float.parseFloat(strValue);
			// The cast truncates, so "12.34" becomes 123; "100.5" becomes 1005 and is rejected by
			// the limit check below.
			length = (int) (fvalue * 10);
			if (length > 1000) {
				Utils.showToastContent(getContext(), R.string.dev_wire_length_tip);
				String _100 = "100";
				etValue.setText(_100);
				etValue.setSelection(_100.length());
				return;
			}
			// Only a changed value is sent, so saving an unchanged field shows no dialog and
			// starts no timeout.
			if (oldLength != length) {
				asyncTask = new WireLengthAsyncTask();
				asyncTask.execute(length);
				/**
				 * set error feedback
				 */
				mHandler.sendEmptyMessageDelayed(3, 1000 * 10);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Holds the view weakly, so queued messages such as the delayed timeout do not keep a removed
	 * view in memory.
	 */
	private static final class MyHandler extends Handler {

		private final WeakReference<SetWireLengthView> mView;

		public MyHandler(SetWireLengthView view) {
			mView = new WeakReference<SetWireLengthView>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (mView != null) {
				SetWireLengthView view = mView.get();
				if (view != null) {
					int value = msg.arg1;

					switch (msg.what) {
					// arg1 holds the device status; 0 is treated as success and makes the new
					// length the saved baseline.
					case 1:// message call back
						view.wait.dismiss();
						if (!view.isSettingCallBack) {
							view.isSettingCallBack = !view.isSettingCallBack;
							String action = view.tvName.getText().toString();
							if (value == 0) {
								view.oldLength = view.length;
								Utils.showOperationToast(view.getContext(), action, true);
							} else {
								Utils.showOperationToast(view.getContext(), action, false);
							}
						}
						break;
					case 2:// controller function -- wireLength
						// A reading from the device replaces both the field and the baseline, and
						// is cached for the next time the view opens.
						view.length = value;
						view.oldLength = view.length;
						float result = value / 10f;
						view.etValue.setEditText(String.valueOf(result));
						SPUtils.setApplicationIntValue(view.getContext(), view.key, value);
						break;

					case 3:
						// The timeout is ignored once a reply has set isSettingCallBack and the
						// dialog is already closed; otherwise a failure toast is shown.
						if (!view.wait.isShowing() && view.isSettingCallBack) {
							return;
						}
						Utils.showToastContent(view.getContext(), R.string.refresh_fail);
						view.wait.dismiss();
						break;
					}
				}
			}
		}
	}

	@Override
	public void onSimpleSensorCallBack(SimpleSensorData data) {
		// Replies for any other endpoint are ignored: both the IEEE address and the endpoint id
		// must match.
		if (!data.getIEEE().equals(Utils.getIEEE(endpoint))
				|| !data.getEP().equals(Utils.getEP(endpoint))) {
			return;
		}
		int callbackType = data.getCallbackType();
		int value = data.getValue();
		Message message = mHandler.obtainMessage();
		message.arg1 = value;
		// Set replies of either kind become what 1, and get replies become what 2, matching the
		// two branches used for sending.
		if (callbackType == SimpleSensorCallbackType.SetWireLenghtStatus
				.getType()
				|| callbackType == SimpleSensorCallbackType.SetMaxSampleRange
						.getType()) {
			message.what = 1;
			mHandler.sendMessage(message);
		} else if (callbackType == SimpleSensorCallbackType.GetWireLenghtStatus
				.getType()
				|| callbackType == SimpleSensorCallbackType.GetMaxSampleRange
						.getType()) {
			message.what = 2;
			mHandler.sendMessage(message);
		}
	}

	private class WireLengthAsyncTask extends AsyncTask<Integer, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			wait.show();
			// Runs on the UI thread before the send, so the dialog is up and the flag is clear
			// before any reply can be handled.
			isSettingCallBack = false;
		}

		@Override
		protected Void doInBackground(Integer... values) {
			if (isZ721Atype) {
				API.SetMaxSampleRange(endpoint, values[0]);
			} else {
				API.SetWireLenght(endpoint, values[0]);
			}
			return null;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			wait.dismiss();
		}
	}
}
