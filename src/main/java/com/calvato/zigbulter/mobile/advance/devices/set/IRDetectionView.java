/*
 * Shows and edits the infrared detection time of one endpoint together with its occupancy
 * busy/idle state. Cached preference values appear first. Two background threads then read the
 * device and post the results to msgHandler, which updates the views on the thread that created
 * this view, and attribute-change callbacks feed the same handler. Saving runs DetectAsyncTask to
 * write the time under a waiting dialog, and a 15-second delayed message reports failure unless an
 * attribute change confirms the new value first. isSettingSuccess is shared by the task, the
 * handler and that timeout, so only a confirmed save shows the success toast.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.BusyStatus;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class IRDetectionView extends BaseSetView implements
		OnZBAttributeChangeListener {
	private EndPointData endpoint = null;
	private EditText etIRDetection = null;
	/**
	 * Last detection time reported by the device, and runSave only sends an entry that differs
	 * from it. A read of -1 also lands here, so after that any valid entry counts as changed.
	 */
	private int oldTime = 0;
	/**
	 * Same preference key that IRDisableView uses for its disable time; runSave treats that cached
	 * value as the lower bound for the detection time.
	 */
	private String irDelayTimeKey;
	// 处于空闲或者是忙碌的按钮
	private TextView tvIsBusy;
	private String key;
	private String detectionKey;
	/**
	 * Cleared when a save starts and set again by the confirming attribute change; the 15-second
	 * timeout checks it to decide whether to report failure.
	 */
	private boolean isSettingSuccess = true;
	private WaitingDialog wait;
	private Context context;

	public IRDetectionView(Context context, EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_ir_detetion,
				this, true);
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		this.endpoint = endpoint;
		this.context = context;
		initUI();
		initData();
	}

	private void initUI() {
		etIRDetection = (EditText) findViewById(R.id.etIRDetection);
		tvIsBusy = (TextView) findViewById(R.id.tvIsBusy);
		wait = new WaitingDialog(context);
		irDelayTimeKey = SpKey.IRDelayTime.getKey(endpoint);
		key = SpKey.OccupiedStatus.getKey(endpoint);
		detectionKey = SpKey.IRDetectionTime.getKey(endpoint);
	}

	private void initData() {
		String detection = SPUtils.getApplicationStringValue(getContext(),
				detectionKey, "0");
		etIRDetection.setText(detection);
		// 获取当前的状态，如果有改变，通过回调通知
		boolean isIdle = SPUtils.getApplicationBooleanValue(context, key, true);
		setBusyStatusText(isIdle);
		// The status read posts message 4 and the time read below posts message 1, both with the
		// value in obj, so the handler reads each from obj rather than arg1.
		new Thread() {

			public void run() {
				BusyStatus status = API.GetCOccupancySensorStatus(endpoint);
				Message msg = msgHandler.obtainMessage();
				msg.obj = status;
				msg.what = 4;
				msgHandler.sendMessage(msg);
			};

		}.start();
		new Thread() {
			public void run() {
				int time = API.GetIRDetectionTime(endpoint);
				Message msg = msgHandler.obtainMessage();
				msg.what = 1;
				msg.obj = time;
				msgHandler.sendMessage(msg);
			}

		}.start();
		MessageReceiver.addAttributeChangeListeners(this);
	}

	private void setBusyStatusText(boolean isIdle) {
		tvIsBusy.setText(isIdle ? R.string.chn_eng_idle : R.string.chn_eng_busy);
		tvIsBusy.setTextColor(getResources().getColor(
				isIdle ? R.color.black : R.color.red));
		SPUtils.setApplicationBooleanValue(context, key, isIdle);
	}

	@Override
	public void runSave() {
		// 红外检测
		String detection = etIRDetection.getText().toString();
		String inputNotEmpty = getResources().getString(
				R.string.dev_mng_input_not_empty);

		if (TextUtils.isEmpty(detection)) {
			Toast.makeText(getContext(),
					getResources().getString(R.string.dev_mng_ir_detection) + inputNotEmpty,
					Toast.LENGTH_SHORT).show();
		} else {
			int time = Integer.parseInt(detection);
			int timeIrDisable = SPUtils.getApplicationIntValue(getContext(),
					irDelayTimeKey, 0);
			// Example: with a cached disable time of 30, an entry of 20 shows the irdetection
			// toast and sends nothing; an entry equal to oldTime also sends nothing.
			if (time < timeIrDisable) {
				Utils.showToastContent(context, R.string.irdetection);
			} else if (time != oldTime) {
				DetectAsyncTask asyncTask = new DetectAsyncTask();
				asyncTask.execute(time);
				// Dropping any pending timeout first means repeated saves keep a single 15-second
				// failure check, restarted from the latest save.
				msgHandler.removeMessages(3);
				msgHandler.sendEmptyMessageDelayed(3, 15000);
			}
		}
	}

	@Override
	public void removeListeners() {
		if (Application.MessageReceiver != null) {
			MessageReceiver.removeAttributeChangeListeners(this);
			
		}
	}

	@Override
	public void onChange(ZBAttribute zbAttribute) {
		// An attribute may carry neither value, so -1 and null are skipped; anything found is
		// posted to msgHandler so the views change only on the handler's thread.
		int time = API.getIRDetectionTimeCallBack(endpoint, zbAttribute);
		if (time != -1) {
			Message msg = msgHandler.obtainMessage();
			msg.what = 2;
			msg.arg1 = time;
			msgHandler.sendMessage(msg);
		}
		BusyStatus status = API.getOccupiedCallBack(endpoint,
				zbAttribute);
		if (status != null) {
			Message msg = msgHandler.obtainMessage();
			msg.what = 4;
			msg.obj = status;
			msgHandler.sendMessage(msg);
		}
	}

	// 设置的时候的线程
	private class DetectAsyncTask extends AsyncTask<Integer, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			wait.show();
			// The written value is not awaited here; confirmation arrives later through onChange
			// as message 2.
			isSettingSuccess = false;
		}

		@Override
		protected Void doInBackground(Integer... params) {
			API.SetIRDetectionTime(endpoint, params[0]);
			return null;
		}
	}

	/**
	 * Field initializers run before the constructor body, so this handler already exists when
	 * initData starts its threads.
	 */
	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				oldTime = (Integer) msg.obj;
				if (oldTime != -1)
					etIRDetection.setText(String.valueOf(oldTime));
				break;
			case 2:
				wait.dismiss();
				int time = msg.arg1;
				oldTime = time;

				SPUtils.setApplicationStringValue(getContext(), detectionKey,
						String.valueOf(oldTime));// 设置缓存
				// Only a save started by runSave clears the flag, so an unrelated attribute change
				// updates the cache without a toast.
				if (!isSettingSuccess) {
					isSettingSuccess = !isSettingSuccess ? true : false;
					String res = Utils.setToastContent(context,
							R.string.dev_mng_ir_detection, true);
					Utils.showToastContent(context, res);// 提示设置成功
				}
				break;
			case 3:
				// A confirmation within the 15 seconds dismisses the dialog and resets the flag,
				// so this check then finds nothing to report.
				if (wait.isShowing() || !isSettingSuccess) {
					wait.dismiss();// 关闭进度框
					Utils.showToastContent(getContext(), R.string.refresh_fail);
				}
				break;
			case 4:// 设置当前的红外检测状态
				BusyStatus	status = (BusyStatus) msg.obj;
				if (status == BusyStatus.Busy) {
					setBusyStatusText(false);
				} else if (status == BusyStatus.Idle) {
					setBusyStatusText(true);
				}

				break;
			default:
				break;
			}

		};
	};

}
