/*
 * Shows a fan's on/off control mode (index 0 or 1 into modes) for one endpoint and lets the user
 * switch it. The cached preference value (default 0) is shown first, and then a background
 * GetNewFanContrilMode request refreshes it. Choosing a different mode sends SetNewFanContrilMode
 * behind a waiting dialog and posts a 10 s timeout as message 3. OnOffOutputCB callbacks for this
 * endpoint reach mHandler as message 1 (result of a set) or message 2 (current mode). The handler
 * updates the label, oldMode and the cached value.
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

/**
 * 设置风扇的开关状态模式
 * */
public class NewFanControlModeView extends BaseBasicView implements OnDeviceCallBackListener  {
	private TextView tvName;
	private TextView tvValue;
	private int mode = 0; // 0-多档开启(默认)、1-单档开启
	/**
	 * Last mode confirmed by or read from the device; choosing the same mode sends nothing.
	 */
	private int oldMode = -1;
	private String[] modes;
	private EndPointData endpoint;
	private WaitingDialog wait;
	private SelectListDialog selectDialog;
	/**
	 * Lets only the first set reply after a send dismiss the dialog and show a toast; it is reset
	 * in onPreExecute.
	 */
	private boolean isAlreadyCallBack = false; 
	/**
	 * Built from the endpoint, so each fan endpoint caches its own mode.
	 */
	private String key;
	
	public NewFanControlModeView(Context context, EndPointData data) {
		super(context);
		endpoint = data;
		initUI();
		initData();
	}

	private void initUI(){
		LayoutInflater.from(getContext()).inflate(R.layout.adv_value_set_item, this, true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tvName = (TextView) findViewById(R.id.tvName);
		tvValue = (TextView) findViewById(R.id.tvValue);
		setOnClickListener(modeListener);
		MessageReceiver.addDeviceCallBackListeners(this);
		wait = new WaitingDialog(getContext());
	}
 
	private void initData(){
		tvName.setText(R.string.dev_new_fan_control_mode);
		modes = new String[2];
		modes[0] = getResources().getString(R.string.dev_multiole_open_mode);
		modes[1] = getResources().getString(R.string.dev_single_open_mode);
		key = SpKey.NewFanControlMode.getKey(endpoint);
		// The cached value is used directly as an index into the two-entry modes array.
		mode = SPUtils.getApplicationIntValue(getContext(), key, 0);
		oldMode = mode;
		tvValue.setText(modes[mode]);
		new AsyncTask<Void,Void,Void>(){
			@Override
			protected Void doInBackground(Void... arg0) {
				// The answer arrives later as a GetNewFanContrilMode callback and is handled as
				// message 2.
				API.GetNewFanContrilMode(endpoint);
				return null;
			}
		}.execute();
	}
	
	private OnClickListener modeListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(selectDialog == null){
				selectDialog = new SelectListDialog(getContext());
				selectDialog.settitle(tvName.getText().toString());
			}
			// The current mode is preselected, and the listener is set again on every click.
			selectDialog.setData(modes, mode);
			selectDialog.setOnListSelectListener(new SelectListDialog.onListSelectListener() {
				@Override
				public void onSelect(String select, int type) {
					mode = type;
					// The label changes before confirmation; after a failure, oldMode keeps the
					// previous mode.
					tvValue.setText(select); 
					if(oldMode != mode){ 
						// Message 3 fires 10 s later and reports failure unless a set reply has
						// been handled by then.
						mHandler.sendEmptyMessageDelayed(3, 10000);  
						new AsyncTask<Void,Void,Void>(){
							@Override
							protected void onPreExecute() {
								super.onPreExecute();
								wait.show();
								isAlreadyCallBack = false;
							}
							@Override
							protected void onCancelled() {
								wait.dismiss();
							}
							@Override
							protected Void doInBackground(Void... params) {
								API.SetNewFanContrilMode(endpoint, mode);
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
	protected void onAtrributeChange(ZBAttribute arg0) {
		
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

	@Override
	public void onCallBack(DeviceCB device) {
		// Any callback that is not an OnOffOutputCB becomes null and is ignored.
		OnOffOutputCB onoff = device instanceof OnOffOutputCB ? (OnOffOutputCB) device : null; 
		if(onoff != null && onoff.getIEEE().equals(Utils.getIEEE(endpoint)) && onoff.getEP().equals(Utils.getEP(endpoint))){
			int callbackType = onoff.getCallbackType();
			int value = onoff.getIntValue(); 
			// arg1 carries the reported value, and the UI work is left to mHandler.
			Message msg = mHandler.obtainMessage();
			msg.arg1 = value; 
			if(callbackType == OnOffOutPutCallbackType.SetNewFanContrilMode.getType()){ //设置风扇的开关状态模式
				msg.what = 1;
				mHandler.sendMessage(msg);
			}else if(callbackType == OnOffOutPutCallbackType.GetNewFanContrilMode.getType()){ //获取风扇的开关状态模式
				msg.what = 2;
				mHandler.sendMessage(msg);
			}
		}
	}
	 
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int value = msg.arg1;
			switch (msg.what) {
			case 1:  //设置风扇的开关状态模式
				wait.dismiss();
				if(!isAlreadyCallBack){
					isAlreadyCallBack = !isAlreadyCallBack;
					String name = tvName.getText().toString(); 
					// A value of 0 counts as success. For example, switching from 0 to 1 and
					// receiving 0 stores 1 as oldMode and in the cache. Any other value keeps
					// oldMode, so choosing 1 again sends again.
					if(value == 0){
						oldMode = mode;
						SPUtils.setApplicationIntValue(getContext(), key, mode);
						Utils.showOperationToast(getContext(), name, true);
					}else{
						Utils.showOperationToast(getContext(), name, false);
					} 
				} 
				break;
			case 2:  //获取风扇的开关状态
				// Reported values above 1 are ignored; 0 or 1 becomes the shown, baseline and
				// cached mode.
				if(value <= 1){
					tvValue.setText(modes[value]);
					mode = value;
					oldMode = mode;
					SPUtils.setApplicationIntValue(getContext(), key, mode);
				}
				break;
			case 3:
				// Shows the refresh failure if the waiting dialog is still up or no set reply has
				// been handled since the send started.
				if(wait.isShowing() || !isAlreadyCallBack){
					wait.dismiss(); 
					Utils.showToastContent(getContext(), R.string.refresh_fail);
				}
				break;
			default:
				break;
			}
		}
	};
	
}
