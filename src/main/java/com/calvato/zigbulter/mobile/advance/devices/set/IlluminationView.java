/*
 * Shows the illuminance reading and the light detection range for one endpoint, starting from
 * values cached in shared preferences and then asking the device for its current range on a
 * background thread. Device replies arrive on other threads and are turned into messages on the
 * Handler created with this view: what 1 is a set-range result, 2 a get-range result, 3 a new lux
 * reading and 4 an eight-second timeout. Tapping the row opens a list dialog, and choosing a
 * different range starts SetRangeAsyncTask, which shows the waiting dialog and sends the command.
 * The fields mode and oldMode are shared across these paths: mode is what is displayed and oldMode
 * is the last confirmed value, used to roll back.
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
import com.calvato.zigbulter.common.func.model.SimpleSensorData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnSimpleSensorDataListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.callback.callbacktype.SimpleSensorCallbackType;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.basic.BaseBasicView;
import com.calvato.zigbulter.mobile.dialog.SelectListDialog;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class IlluminationView extends BaseBasicView implements
		View.OnClickListener, OnSimpleSensorDataListener {
	private EndPointData endpoint = null;

	public IlluminationView(Context context, EndPointData endpoint) {
		super(context);
		this.context = context;
		this.endpoint = endpoint;
		initUI();
		initData();
	}

	private Context context = null;
	private LinearLayout llIllumination;

	private TextView tvIllValue;
	private TextView tvUnit;
	private TextView tvIlluminationMode;


	/**
	 * One-based index into datas, so mode 2 displays datas[1], "0~130000 lux".
	 */
	private int mode = 1;
	private int oldMode = 1;
	private String sunShineKey;
	private SelectListDialog dialog;
	private String[] datas = new String[] { "0~65000 lux", "0~130000 lux",
			"0~220000 lux" };
	private WaitingDialog wait;
	private SetRangeAsyncTask setRange;
	/**
	 * Reset to false when a set starts and flipped to true by the first set result, so later set
	 * results are ignored and the timeout shows no failure.
	 */
	private boolean isSettingSuccess = false;

	private void initUI() {
		LayoutInflater.from(context).inflate(R.layout.sensor_illumination,
				this, true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		tvIllValue = (TextView) findViewById(R.id.tvIllValue);
		tvUnit = (TextView) findViewById(R.id.tvUnit);
		tvIlluminationMode = (TextView) findViewById(R.id.tvIlluminationMode);
		llIllumination = (LinearLayout) findViewById(R.id.llIllumination);
		llIllumination.setOnClickListener(this);

		MessageReceiver.addOnSimpleSensorDataListener(this);

		wait = new WaitingDialog(context);
	}

	private void initData() {
		sunShineKey = SpKey.SunShine.getKey(endpoint);
		// Defaults to 0 when nothing is stored; a stored -1 leaves the text view as the layout set
		// it.
		int illuValue = SPUtils.getApplicationIntValue(context, sunShineKey, 0);

		// detection range mode
		mode = SPUtils.getApplicationIntValue(context,
				SpKey.IlluminationMode.getKey(endpoint), 1);
		// Copied before clamping, so a stored 0 gives oldMode 0 but mode 1; the set-failure path
		// maps an oldMode of 0 or less to 1.
		oldMode = mode;
		if (illuValue != -1) {
			tvIllValue.setText(String.valueOf(illuValue));
		}
		// Values of 0 or below would index datas at -1 or lower, so they fall back to the first
		// range.
		if (mode <= 0) {
			mode = 1;
		}
		tvIlluminationMode.setText(datas[mode - 1]);

		// get Light Detection Range
		getLightDetectionRange();

	}

	/**
	 * The network call runs off the UI thread; the reply comes back through onSimpleSensorCallBack
	 * as message 2.
	 */
	private void getLightDetectionRange() {
		new Thread() {
			@Override
			public void run() {
				API.GetLightDetectionRange(endpoint);
			}
		}.start();
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// A result of -1 is ignored; any other value is posted as message 3, so the preference and
		// text view are written on the handler's thread.
		int sunShine = API.GetOutdoorLuxCallBack(endpoint, attribute);
		if (sunShine != -1) {
			Message message = handler.obtainMessage();
			message.arg1 = sunShine;
			message.what = 3;
			handler.sendMessage(message);
		}
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 4:
				// This message is not removed when a result arrives, so it always fires after the
				// set; it toasts only if the dialog is still up or no result has come.
				if (wait.isShowing() || !isSettingSuccess) {
					Utils.showToastContent(getContext(),
							R.string.refresh_fail);
					wait.dismiss();
				}
				break;
			case 1: {
				wait.dismiss();
				if (!isSettingSuccess) {
					// Only the first result for a request is acted on, because isSettingSuccess
					// stays true until the next onPreExecute.
					isSettingSuccess = !isSettingSuccess;
					int setStatus = msg.arg1;
					String action = getContext().getResources().getString(
							R.string.dev_detection_range);
					if (setStatus == 0) {
						mode = msg.arg2;
						oldMode = mode;
						SPUtils.setApplicationIntValue(context,
								SpKey.IlluminationMode.getKey(endpoint), mode);
						tvIlluminationMode.setText(datas[mode - 1]);
						Utils.showOperationToast(getContext(), action, true);
					} else {
						// On failure the display goes back to the last confirmed range; for
						// example, an oldMode of 0 shows datas[0].
						mode = oldMode > 0 ? oldMode : 1;
						tvIlluminationMode.setText(datas[mode - 1]);
						Utils.showOperationToast(getContext(), action, false);
					}
				}
				break;
			}
			case 2: {
				int getStatus = msg.arg1;
				// A failed read leaves the displayed range and stored mode unchanged.
				if (getStatus == 0) {
					mode = msg.arg2;
					oldMode = mode;
					SPUtils.setApplicationIntValue(context,
							SpKey.IlluminationMode.getKey(endpoint), mode);
					tvIlluminationMode.setText(datas[mode - 1]);
				}
				break;
			}
			case 3: {
				int sunShine = msg.arg1;
				SPUtils.setApplicationIntValue(context, sunShineKey, sunShine);
				tvIllValue.setText(String.valueOf(sunShine));
				break;
			}
			}
		}
	};

	@Override
	public void removeListeners() {
		// The sensor listener was added in initUI, so the receiver keeps calling this view until
		// it is removed here.
		MessageReceiver.removeAttributeChangeListeners(this);
		MessageReceiver.removeOnSimpleSensorDataListener(this);
	}

	@Override
	public void runSave() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.llIllumination) {
			if (dialog == null) {
				dialog = new SelectListDialog(context);
				dialog.settitle(R.string.dev_detection_range);
			}
			// Preselects the current range; the listener is replaced on every click.
			dialog.setData(datas, mode - 1);
			dialog.setOnListSelectListener(new SelectListDialog.onListSelectListener() {
				@Override
				public void onSelect(String select, int position) {
					// The label and mode change before the device confirms, and oldMode is kept
					// for rollback; choosing the range already confirmed sends nothing.
					tvIlluminationMode.setText(select);
					mode = position + 1;
					if (oldMode != mode) {
						setRange = new SetRangeAsyncTask();
						setRange.execute(mode);
						handler.sendEmptyMessageDelayed(4, 8000);
					}
				}
			});
			dialog.show();
		}
	}

	@Override
	public void destory() {
		if (setRange != null) {
			// onCancelled then dismisses the waiting dialog.
			setRange.cancel(true);
		}
	}

	@Override
	public void onSimpleSensorCallBack(SimpleSensorData data) {
		// Replies for other endpoints are dropped, matched by both IEEE address and endpoint.
		if (data.getIEEE().equals(Utils.getIEEE(endpoint))
				&& data.getEP().equals(Utils.getEP(endpoint))) {
			int callbackType = data.getCallbackType();
			Message message = handler.obtainMessage();
			if (callbackType == SimpleSensorCallbackType.SetLightDetectionRange
					.getType()) {
				message.arg1 = data.getStatus();
				message.arg2 = data.getValue();
				message.what = 1;
			} else if (callbackType == SimpleSensorCallbackType.GetLightDetectionRange
					.getType()) {
				message.arg1 = data.getStatus();
				message.arg2 = data.getValue();
				message.what = 2;
			}
			// Other callback types send a message with what 0, which the handler's switch ignores.
			handler.sendMessage(message);
		}
	}

	/**
	 * onPreExecute runs on the UI thread to reset the flag and show the dialog before the command
	 * is sent in the background; the outcome arrives later as message 1.
	 */
	private class SetRangeAsyncTask extends AsyncTask<Integer, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			isSettingSuccess = false;
			if (wait != null) {
				wait.show();
			}
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			if (wait != null) {
				wait.dismiss();
			}
		}

		@Override
		protected Void doInBackground(Integer... params) {
			API.SetLightDetectionRange(endpoint, params[0]);
			return null;
		}

	}
}
