/*
 * A settings row for a shade device's stop-button mode, with two choices. The row shows the mode
 * cached in app preferences (0 if none) and queries the device through an AsyncTask. Picking a
 * mode in the list dialog shows it at once, posts a 10-second timeout and sends the set request in
 * another AsyncTask. Shade callbacks for this endpoint become handler messages: a set result
 * closes the waiting dialog and, on status 0, stores the chosen mode, while a queried value
 * replaces both the label and the stored mode.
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
import com.calvato.zigbulter.common.message.OnShadeCBListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.callback.ShadeCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.ShadeCallBackType;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.basic.BaseBasicView;
import com.calvato.zigbulter.mobile.dialog.SelectListDialog;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class StopButtonSettingView extends BaseBasicView implements OnShadeCBListener{
	private EndPointData endpoint;
	private TextView tvName,tvValue;
	private String[] stops;
	/**
	 * Index into stops, so only 0 or 1 are valid.
	 */
	private int stopMode = 0;
	private WaitingDialog wait;
	/**
	 * True once the set result for the latest request has been handled; onPreExecute clears it
	 * before each request is sent.
	 */
	private boolean isSettingCallBack = false;
	private SelectListDialog selectDialog;
	
	private String key;
	
	public StopButtonSettingView(Context context,EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
	
		initUI();
		initData();
	}

	private void initUI() {
		LayoutInflater.from(getContext()).inflate(R.layout.adv_value_set_item, this, true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		tvName = (TextView) findViewById(R.id.tvName);
		tvValue = (TextView) findViewById(R.id.tvValue);
		setOnClickListener(stopListener);
		
		MessageReceiver.addOnShadeCBListener(this);
		wait = new WaitingDialog(getContext());
	}

	private OnClickListener stopListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(selectDialog == null){
				selectDialog = new SelectListDialog(getContext());
				// The title comes from the label text, which initData has set by the time the row
				// can be tapped.
				selectDialog.settitle(tvName.getText().toString());
			}
			selectDialog.setData(stops, stopMode);
			selectDialog.setOnListSelectListener(new SelectListDialog.onListSelectListener() {
				
				@Override
				public void onSelect(String content, int index) {
					// Shown right away but only persisted once the device reports success (handler
					// case 1) or a query returns it (case 2).
					stopMode = index;
					tvValue.setText(content);
					// timeout check for the set request
					mHandler.sendEmptyMessageDelayed(3, 10000);
					new AsyncTask<Void, Void, Void>(){

						@Override
						protected void onPreExecute() {
							super.onPreExecute();
							wait.show();
							// Cleared on the main thread before doInBackground sends the request,
							// so no reply to this request can be handled with a stale flag.
							isSettingCallBack = false;
						}
						
						@Override
						protected Void doInBackground(Void... params) {
							// Sends the stopMode field set in onSelect.
							API.SetMFGShadeStopeMode(endpoint, stopMode);
							return null;
						}
						
					}.execute();
				}
			});
			selectDialog.show();
		}
	};

	private void initData() {
		tvName.setText(R.string.dev_stop_button_setting);
		// Exactly two entries, which is why handler case 2 drops any value above 1.
		stops = new String[2];
		stops[0] = getResources().getString(R.string.sm_select_mode1);
		stops[1] = getResources().getString(R.string.sm_select_mode2);
		
		key = SpKey.StopButtonSetting.getKey(endpoint);
		stopMode = SPUtils.getApplicationIntValue(getContext(), key, -1);
		if(stopMode == -1)
			stopMode = 0;
		tvValue.setText(stops[stopMode]);
		new AsyncTask<Void, Void, Void>(){

			@Override
			protected Void doInBackground(Void... params) {
				API.GetMFGShadeStopeMode(endpoint);
				return null;
			}
			
		}.execute();
	}
	
	@Override
	protected void onAtrributeChange(ZBAttribute att) {}

	@Override
	public void removeListeners() {
		MessageReceiver.removeOnShadeCBListener(this);
	}

	@Override
	public void runSave() {}
	
	// 1: set result, 2: queried value, 3: set timeout
	private Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			int value = msg.arg1;
			switch (msg.what) {
			case 1:
				wait.dismiss();
				// Only the first result per request shows a toast; later results just close the
				// waiting dialog.
				if(isSettingCallBack)
					break;
				isSettingCallBack = !isSettingCallBack;
				String title = tvName.getText().toString();
				
				if(value == 0){
					// On success the chosen mode is stored. On a non-zero status the stored mode
					// stays unchanged, although the label still shows the new choice.
					SPUtils.setApplicationIntValue(getContext(), key, stopMode);
					Utils.showOperationToast(getContext(), title, true);
				}else
					Utils.showOperationToast(getContext(), title, false);
				break;
			case 2:
				if(value> 1)
					break;
				// Label and stored mode follow the device, e.g. a reply of 1 shows the second
				// entry and saves 1.
				tvValue.setText(stops[value]);
				stopMode = value;
				SPUtils.setApplicationIntValue(getContext(), key, stopMode);
				break;
			case 3:
				// Reports refresh_fail when no result has arrived for the latest request or the
				// waiting dialog is still open after 10 seconds.
				if(wait.isShowing() || !isSettingCallBack){
					Utils.showToastContent(getContext(), R.string.refresh_fail);
					wait.dismiss();
				}
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void onShadeCBCallBack(ShadeCB shadeCB) {
		// Ignores callbacks for other devices or endpoints on the shared receiver.
		if(!shadeCB.getIeee().equals(Utils.getIEEE(endpoint)) || !shadeCB.getEp().equals(Utils.getEP(endpoint)))
			return;
		
		int value = shadeCB.getValue();
		int callbackType = shadeCB.getCallbackType();
		Message msg = mHandler.obtainMessage();
		msg.arg1 = value;
		if(callbackType == ShadeCallBackType.SetMFGShadeStopeMode.getType()){
			msg.what = 1;
			mHandler.sendMessage(msg);
		}else if(callbackType == ShadeCallBackType.MFGShadeStopeMode.getType()){
			msg.what = 2;
			mHandler.sendMessage(msg);
		}
	}

	@Override
	public void destory() {
		super.destory();
		MessageReceiver.removeOnShadeCBListener(this);
	}
}
