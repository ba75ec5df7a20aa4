/*
 * Shows the measurement sensitivity of one endpoint as a label from R.array.measure_sensitivity
 * and lets the user pick another. The cached preference value is shown first, and then a
 * background GetMeasureSensitivity request refreshes it. Picking a different index sends
 * SetMeasureSensitivity behind a waiting dialog and arms a 10 s timeout. Simple sensor callbacks
 * for this endpoint reach mHandler as message 1 (result of a set) or message 2 (current value),
 * and message 3 is the timeout. The handler updates the label, the cache and oldSensitivityType.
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

/**
 * 测量敏感度
 */
public class MeasureSensitivityView extends BaseBasicView implements  OnSimpleSensorDataListener{
	private TextView tvName;
	private TextView tvValue;
	private String[] sensitivitys;
	private WaitingDialog wait;
	private SelectListDialog selectDialog;
	/**
	 * Index into sensitivitys of the choice currently shown; it becomes 1 when nothing is cached.
	 */
	private int sensitivityType = 1;
	/**
	 * Last value accepted by or read from the device; choosing the same index sends nothing.
	 */
	private int oldSensitivityType = -1;
	private EndPointData endpoint;
	/**
	 * Cleared when a send starts and set by the first set reply, so later duplicate replies do not
	 * show another toast.
	 */
	private boolean isSetttingCallback = false;
	/**
	 * Built from the endpoint, so each endpoint caches its own value.
	 */
	private String key;

	public MeasureSensitivityView(Context context, EndPointData data) {
		super(context);
		endpoint = data;
		initUI();
		initData();
	}

	private void initUI() {
		LayoutInflater.from(getContext()).inflate(R.layout.adv_value_set_item,
				this, true);
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		tvName = (TextView) findViewById(R.id.tvName);
		tvValue = (TextView) findViewById(R.id.tvValue);
		// Removed again in both removeListeners and destory.
		MessageReceiver.addOnSimpleSensorDataListener(this);
		setOnClickListener(measureClickListener);
		wait = new WaitingDialog(getContext());
	}

	private void initData() {
		tvName.setText(R.string.dev_measure_sensitivity);
		sensitivitys = getResources().getStringArray(R.array.measure_sensitivity);
		key = SpKey.MeasureSensitivity.getKey(endpoint);
		// -1 as the default marks "nothing stored"; the stored value is then used directly as an
		// index into sensitivitys.
		sensitivityType = SPUtils.getApplicationIntValue(getContext(), key, -1);
		if(sensitivityType == -1){
			sensitivityType = 1;
		}
		oldSensitivityType = sensitivityType;
		tvValue.setText(sensitivitys[sensitivityType]);
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... arg0) {
				// This only issues the request; the answer arrives later as a
				// GetMeasureSensitivityStatus callback and is handled as message 2.
				API.GetMeasureSensitivity(endpoint);
				return null;
			}
		}.execute();

	}

	private OnClickListener measureClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (selectDialog == null) {
				selectDialog = new SelectListDialog(getContext());
				selectDialog.settitle(tvName.getText().toString());
			}
			// The current index is preselected, and the listener is set again on every click.
			selectDialog.setData(sensitivitys, sensitivityType);
			selectDialog.setOnListSelectListener(new SelectListDialog.onListSelectListener() {
				@Override
				public void onSelect(String select, int type) {
					sensitivityType = type;
					// The label changes before the device confirms; after a failure,
					// oldSensitivityType still holds the previous index.
					tvValue.setText(select);
					if(oldSensitivityType != sensitivityType){ 
						// 10 s timeout: message 3 reports failure if no status reply has arrived.
						mHandler.removeMessages(3);
						mHandler.sendEmptyMessageDelayed(3, 10000);
						new AsyncTask<Void, Void, Void>(){
							@Override
							protected void onPreExecute() {
								// Reset before sending, so the next set reply is handled.
								isSetttingCallback = false;
								wait.show();
							}
							@Override
							protected Void doInBackground(Void... params) {
								API.SetMeasureSensitivity(endpoint,
										sensitivityType);
								return null;
							}
						}.execute();  
					}
				}
			});
			selectDialog.show();
		}
	};

	@Override
	public void runSave() {

	}

	@Override
	protected void onAtrributeChange(ZBAttribute att) {

	}

	@Override
	public void removeListeners() {
		MessageReceiver.removeOnSimpleSensorDataListener(this);
	}

	@Override
	public void destory() {
		super.destory();
		MessageReceiver.removeOnSimpleSensorDataListener(this);
	}
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// arg1 carries the callback value for messages 1 and 2; message 3 does not use it.
			int result = msg.arg1; 
			switch (msg.what) {
			case 1:  //设置测量敏感度状态回调
				wait.dismiss();
				if(!isSetttingCallback){
					isSetttingCallback = !isSetttingCallback;
					String name = tvName.getText().toString(); 
					// A result of 0 counts as success and makes the selection the new baseline;
					// any other value shows the failure toast and keeps the old baseline.
					if(result == 0){
						oldSensitivityType = sensitivityType;
						Utils.showOperationToast(getContext(), name, true);
					}else{
						Utils.showOperationToast(getContext(), name, false);
					} 
				} 
				break;
			case 2:  //获取测量敏感度状态
				// Values above 2 are ignored. A reported 2, for example, selects sensitivitys[2],
				// becomes the baseline and is cached under key.
				if(result <= 2){
					sensitivityType = result;
					oldSensitivityType = sensitivityType;
					tvValue.setText(sensitivitys[result]);
					SPUtils.setApplicationIntValue(getContext(), key, result);
				}
				break;
			case 3:
				// Shows the refresh failure if the waiting dialog is still up or no set reply has
				// been handled since the send started.
				if(wait.isShowing() || !isSetttingCallback){
					Utils.showToastContent(getContext(), R.string.refresh_fail);
					wait.dismiss();
				} 
				break;
			default:
				break; 
			}
		}
	};

	public void onSimpleSensorCallBack(SimpleSensorData result) {
		// Callbacks from other devices or endpoints, and other callback types for this endpoint,
		// are dropped.
		if (result.getIEEE().equals(Utils.getIEEE(endpoint))
				&& result.getEP().equals(Utils.getEP(endpoint))) {
			int callbackType = result.getCallbackType();
			int value = result.getValue();
			// Widget updates are posted to mHandler rather than done inside the callback.
			Message msg = mHandler.obtainMessage();
			msg.arg1 = value;
			if(callbackType == SimpleSensorCallbackType.SetMeasureSensitivityStatus.getType()){ // 设置测量敏感度状态
				msg.what = 1;
				mHandler.sendMessage(msg);
			}else if(callbackType == SimpleSensorCallbackType.GetMeasureSensitivityStatus.getType()){ // 获取测量敏感度状态
				msg.what = 2;
				mHandler.sendMessage(msg);
			}
		}
	}  

}
