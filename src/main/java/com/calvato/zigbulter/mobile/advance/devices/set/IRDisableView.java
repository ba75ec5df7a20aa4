/*
 * Shows and edits the infrared disable time of one endpoint and caches it under the same
 * preference key that IRDetectionView reads as its lower bound. The cached value appears first.
 * IASZone and OccupancySensor endpoints are then read directly on a background thread, while any
 * other device only gets a refresh request and its reply comes back through onCallBack. Both paths
 * post message 1 to msgHandler, which fills the field and the cache. Saving runs
 * CallbackResultExcutor, which writes the value and waits 8 seconds; an attribute change carrying
 * the new value arrives as message 2 and updates oldTime, which the task then compares to decide
 * on the failure toast.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.OnOffOutputCB;
import com.calvato.zigbulter.common.message.callback.OnOffSwitchCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.OnOffOutPutCallbackType;
import com.calvato.zigbulter.common.message.callback.callbacktype.OnOffSwitchCallbackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

//红外禁用
public class IRDisableView extends BaseSetView implements
		OnDeviceCallBackListener, OnZBAttributeChangeListener {

	private EndPointData endpoint = null;
	private EditText etIRDisable = null;
	/**
	 * Value the device last reported or confirmed; it decides both whether runSave sends anything
	 * and whether the save task reports failure.
	 */
	private int oldTime = 0;
	private String key;

	private boolean isSettingSuccess = true;
	private Context context;

	public IRDisableView(Context context, EndPointData endpoint) { // 传进来的是整个endpoint，包含了DeviceType

		super(context);
		this.endpoint = endpoint;
		this.context = context;
		initUI();
		initData();
	}

	// 初始化UI
	private void initUI() {

		LayoutInflater.from(context).inflate(R.layout.dev_mng_ir_disable, this,
				true);

		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		etIRDisable = (EditText) findViewById(R.id.etIRDisable);

		key = SpKey.IRDelayTime.getKey(endpoint);

		MessageReceiver.addDeviceCallBackListeners(this);
		MessageReceiver.addAttributeChangeListeners(this);
	}

	// 初始化数据：先显示缓存的禁用时间，再向设备读取
	private void initData() {
		int time = SPUtils.getApplicationIntValue(getContext(), key, 0);
		oldTime = time;
		etIRDisable.setText(String.valueOf(time));

		// Device id selects how the current value is fetched: a direct read that returns the time,
		// or a refresh whose answer arrives later through a callback.
		if (endpoint.getDevice_id() == DeviceType.IASZone.getValue()
				|| endpoint.getDevice_id() == DeviceType.OccupancySensor
						.getValue()) {
			new Thread() {

				public void run() {
					int time = API.GetIRDisableTime(endpoint);
					Message msg = msgHandler.obtainMessage();
					msg.what = 1;
					msg.arg1 = time;
					msgHandler.sendMessage(msg);
				};

			}.start();
		} else {// 其他设备的结果通过回调返回
			new Thread() {
				public void run() {
					API.RefreshIRDisableTime(endpoint);
				}
			}.start();

		}

	}

	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// Both messages carry the time in arg1; a read of -1 is ignored so the cached value
			// stays on screen.
			int time = msg.arg1;
			switch (msg.what) {
			case 1:
				if (time != -1) {
					oldTime = time;
					etIRDisable.setText(String.valueOf(oldTime));// 获取时间
					SPUtils.setApplicationIntValue(getContext(), key, oldTime);
				}
				break;
			case 2:
				// Message 2 only comes from onChange, which has already dropped -1 values.
				oldTime = time;
				SPUtils.setApplicationIntValue(getContext(), key, oldTime);
				if (!isSettingSuccess) {
					isSettingSuccess = !isSettingSuccess ? true : false;
					String res = Utils.setToastContent(context,
							R.string.dev_mng_ir_disable, true);
					Utils.showToastContent(context, res);// 提示设置成功
				}
				break;
			default:

				break;
			}

		};
	};

	@Override
	public void runSave() {

		String strTime = etIRDisable.getText().toString();
		if (TextUtils.isEmpty(strTime)) {
			Utils.showToastContent(getContext(), R.string.dev_mng_input_not_empty);
			return;
		}
		int time = Integer.valueOf(strTime);
		// Example: 3 or 70000 shows the range toast ending in " 5 - 65535" and sends nothing; 120
		// with oldTime already 120 also sends nothing.
		if (time > 65535 || time < 5) {
			String action = getResources().getString(R.string.dev_mng_ir_disable);
			String range = getResources().getString(R.string.dev_mng_fanwei_is);
			String wait = action + range + " 5 - 65535";
			Utils.showToastContent(getContext(), wait);
			return;
		}
		if (time != oldTime) {
			CallbackResultExcutor mExcutor = new CallbackResultExcutor();
			// Arguments are the new time and the wait in milliseconds before the result is
			// checked.
			mExcutor.execute(time, 8000);
		}
	}

	@Override
	public void onCallBack(DeviceCB callback) {
		// Replies are matched on callback type, IEEE address and endpoint, so answers meant for
		// other endpoints are ignored; both callback classes post the same message 1.
		if (callback instanceof OnOffSwitchCB) {
			if (((OnOffSwitchCB) callback).getCallbackType() == OnOffSwitchCallbackType.GetIRDisableAlarmTime
					.getType()
					&& ((OnOffSwitchCB) callback).getIEEE().equals(
							Utils.getIEEE(endpoint))
					&& ((OnOffSwitchCB) callback).getEP().equals(
							Utils.getEP(endpoint))) {
				Message msg = msgHandler.obtainMessage();
				msg.what = 1;
				msg.arg1 = ((OnOffSwitchCB) callback).getIntValue();
				msgHandler.sendMessage(msg);
			}
		} else if (callback instanceof OnOffOutputCB
				&& ((OnOffOutputCB) callback).getCallbackType() == OnOffOutPutCallbackType.GetIRDisableAlarmTime
						.getType()
				&& ((OnOffOutputCB) callback).getIEEE().equals(
						Utils.getIEEE(endpoint))
				&& ((OnOffOutputCB) callback).getEP().equals(
						Utils.getEP(endpoint))) {
			Message msg = msgHandler.obtainMessage();
			msg.what = 1;
			msg.arg1 = ((OnOffOutputCB) callback).getIntValue();
			msgHandler.sendMessage(msg);
		}
	}

	@Override
	public void onChange(ZBAttribute zbAttribute) {
		// Attributes that yield -1 are skipped; any other value is taken as the confirmed disable
		// time and posted as message 2.
		int time = API.getIRDisableTimeCallBack(endpoint, zbAttribute);
		if (time != -1) {
			Log.e("此时的红外返回", time + "");
			Message msg = msgHandler.obtainMessage();
			msg.what = 2;
			msg.arg1 = time;
			msgHandler.sendMessage(msg);
		}
	}

	@Override
	public void removeListeners() {
		if (Application.MessageReceiver != null) {
			MessageReceiver.removeAttributeChangeListeners(this);
			MessageReceiver.removeDeviceCallBackListeners(this);
		}
	}

	// 设置禁用时间，等待一段时间后检查是否设置成功
	class CallbackResultExcutor extends AsyncTask<Object, Integer, String> {
		private int time = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Cleared so that the next confirming message 2 shows the success toast.
			isSettingSuccess = false;
		}

		@Override
		protected String doInBackground(Object... params) {

			time = (Integer) params[0];
			API.SetIRDisableTimeAlarm(endpoint, time);
			try {
				// Sleeping on the background thread gives onChange time to update oldTime before
				// onPostExecute runs; an interrupt just ends the wait early.
				Thread.sleep((Integer) params[1]);// 等待回复结果
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// Example: sending 120 when oldTime is 60, a confirmation of 120 within 8 seconds
			// makes oldTime 120 and no failure toast appears; without one, oldTime stays 60 and
			// the failure toast shows.
			if (oldTime != time) {
				String res = Utils.setToastContent(context,
						R.string.dev_mng_ir_disable, false);
				Utils.showToastContent(context, res);// 提示设置失败
			}
		}
	}
}
