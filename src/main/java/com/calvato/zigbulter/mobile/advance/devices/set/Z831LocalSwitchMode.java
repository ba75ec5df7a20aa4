/*
 * Shows and changes the local switch mode of one device endpoint, where 0 selects the long-press
 * label and 1 the short-press label. Construction registers this view with MessageReceiver for
 * status and get-state messages, then queries the device on a background thread, and the 0x40
 * reply sets the label and oldMode. Tapping the row opens a two-choice dialog; confirming a mode
 * that differs from oldMode sends a set request whose Status and later 0x3F reply both go through
 * handler. The owner must call removeListeners to unregister this view.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.GetStateRequestData;
import com.calvato.zigbulter.common.message.GetStateRequestListener;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.StatusCallBackListener;
import com.calvato.zigbulter.common.message.StatusData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnNoTitleDialog;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class Z831LocalSwitchMode extends BaseSetView implements View.OnClickListener,StatusCallBackListener, GetStateRequestListener{

	private LinearLayout llLocalSwitchMode;
	private TextView tvLocalSwitchMode;
	private CommonTwoBtnNoTitleDialog setSwitchMode;
	private CheckBox cboxLong,cboxShort;
	private Context context;
	private EndPointData endpoint;
	private String ieee;
	private String ep;
	/**
	 * Stays -1 until a box is tapped or the device reports a mode; only 0 and 1 change the label.
	 */
	private int LocalSwitchMode = -1;
	private WaitingDialog wait;
	private String key,state="";;
	/**
	 * Seeded from the stored preference (default -1), then replaced by each device reply;
	 * confirming a mode equal to this sends nothing.
	 */
	private int oldMode = -1;
	/**
	 * Reset before each set request and set by the first 0x3F reply, so repeated replies to one
	 * request are ignored.
	 */
	private boolean isSettingSuccess = false;
	
	public Z831LocalSwitchMode(Context context,EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.adv_z831_local_switch, this, true);
		this.context = context;
		this.endpoint = endpoint;
		this.ieee = Utils.getIEEE(endpoint);
		this.ep = Utils.getEP(endpoint);
		initUI();
		initData();
	}
	private void initUI() {
		llLocalSwitchMode = (LinearLayout)findViewById(R.id.llLocalSwitchMode);
		tvLocalSwitchMode = (TextView)findViewById(R.id.tvLocalSwitchMode);
		llLocalSwitchMode.setOnClickListener(this);
		wait = new WaitingDialog(context);
		/** 添加监听 */
		MessageReceiver.addStatusCallBackListener(this);
		// Both registrations last until removeListeners runs; the callbacks match only the IEEE
		// and message type, not the endpoint.
		MessageReceiver.addGetStateRequestListener(this);
	}
	
	private void initData(){
		// The key joins IEEE, endpoint and a suffix, so each endpoint has its own stored value;
		// this class only reads it and never writes it.
		key = Utils.getIEEE(endpoint) + Utils.getEP(endpoint) + "_localSwitchMode";
		int mode = SPUtils.getApplicationIntValue(context, key, -1);
		oldMode = mode;
		GetLocalSwitchMode();
	}
	
	@Override
	public void runSave() {
		
	}
	
	@Override
	public void removeListeners(){
		MessageReceiver.removeStatusCallBackListener(this);
		MessageReceiver.removeGetStateRequestListener(this);
	}
	
	private void SetLocalSwitchMode(){
		// The dialog and its listeners are built once and reused; setCheck below re-syncs the
		// boxes with the current mode on every opening.
		if(setSwitchMode == null){
			setSwitchMode = new CommonTwoBtnNoTitleDialog(context);
			setSwitchMode.setCanceledOnTouchOutside(false);
			setSwitchMode.setTitleText(R.string.adv_z831_local_switch_mode);
			View view = LayoutInflater.from(context).inflate(R.layout.dev_mng_z831_local_switch_model, null);
			cboxShort = (CheckBox)view.findViewById(R.id.cboxShort);
			cboxLong = (CheckBox)view.findViewById(R.id.cboxLong);
			setSwitchMode.setView(view);
			cboxLong.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					LocalSwitchMode = 0;
					state = getResources().getString(R.string.adv_z831_long_press);
					cboxLong.setChecked(true);
					cboxShort.setChecked(false);
				}
			});
			cboxShort.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					LocalSwitchMode = 1;
					state = getResources().getString(R.string.adv_z831_short_press);
					cboxLong.setChecked(false);
					cboxShort.setChecked(true);
				}
			});
			setSwitchMode.setOnSureClickListener(new CommonTwoBtnNoTitleDialog.onSureClickListener() {
				@Override
				public void sureClick() {
					// The label changes before the request is sent and is not rolled back here if
					// the device rejects it.
					if(LocalSwitchMode == 0){
						tvLocalSwitchMode.setText(R.string.adv_z831_long_press);
					}else if(LocalSwitchMode == 1){
						tvLocalSwitchMode.setText(R.string.adv_z831_short_press);
					}
					// Example: with oldMode 1, tapping the long box makes LocalSwitchMode 0, so
					// the request goes out; confirming 1 again sends nothing.
					if(oldMode!=LocalSwitchMode){
						wait.show();
						isSettingSuccess = false;
						new Thread(){
							@Override
							public void run() {
								Status st = API.SetSwitchTypeRequest(ieee, ep, LocalSwitchMode);
				                Message msg = handler.obtainMessage();
				                msg.what = 0;
				                msg.obj = st;
				                handler.sendMessage(msg);
							}
						}.start();
					}
				}
			});
		}
		setCheck(LocalSwitchMode);
		setSwitchMode.show();
	}
	
	/**
	 * A mode of -1 leaves both boxes as they were last left.
	 */
	private void setCheck(int mode){
		if(mode == 0){
			cboxLong.setChecked(true);
			cboxShort.setChecked(false);
		}else if(mode == 1){
			cboxLong.setChecked(false);
			cboxShort.setChecked(true);
		}
	}
	
	/**
	 * Sends the query and returns; the answer arrives later through onGetStateRequest as a 0x40
	 * message.
	 */
	private void GetLocalSwitchMode(){
		new Thread(){
			@Override
			public void run() {
				API.GetSwitchTypeRequest(ieee,ep);
			}
		}.start();
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llLocalSwitchMode:
			SetLocalSwitchMode();
			break;
		}
	}

	@Override
	public void onStatusCallBack(StatusData message) {
		if(message.getIEEE().equals(Utils.getIEEE(endpoint))){
			Message msg = handler.obtainMessage();
			msg.obj = message;
			// Only 0x3F messages reach the handler; any other type returns before sending, so the
			// obtained Message is never used.
			if(message.getMsgtype()==0x3F){
				msg.what = 1;
			}else{
				return;
			}
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onGetStateRequest(GetStateRequestData message) {
		if(message.getIEEE().equals(Utils.getIEEE(endpoint))){
            Message msg = handler.obtainMessage();
            msg.obj = message;
            // Only 0x40 replies for this IEEE are handed to the handler as what 2.
            if(message.getMsgtype() == 0x40){
            	msg.what = 2;
            }else{
            	return;
            }
            handler.sendMessage(msg);
		}
	}
	
	/**
	 * Bound to the looper of the thread that builds the view, so results from the worker threads
	 * and callbacks update views on that thread.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// 回调
			case 0:
				// 拿到回调结果
                Status ss = (Status) msg.obj;
				// A null or nonzero Status both show the timeout toast, and the wait dialog closes
				// in every case, so a later 0x3F reply only adds its own toast.
				if (ss != null) {
					int n = ss.getStatus();
					if (0 != n) {
						Utils.showToastContent(context, R.string.timeout_try_again);
					}
				} else {
					Utils.showToastContent(context, R.string.timeout_try_again);
				}
				wait.dismiss();
				break;
			case 1:
				if(!isSettingSuccess){
					isSettingSuccess = !isSettingSuccess;
					StatusData status = (StatusData)msg.obj;
					String content;
					if(status.getStatus() == 0){
						content = Utils.setToastContent(context, R.string.adv_z831_local_switch_mode, true);
						// On success the mode is queried again, so the label and oldMode end up as
						// the device reports them.
						GetLocalSwitchMode();
					}else{
						content = Utils.setToastContent(context, R.string.adv_z831_local_switch_mode, false);
					}
					Utils.showToastContent(context, content);
					wait.dismiss();
				}
				break;
			case 2:
				GetStateRequestData stateReturn = (GetStateRequestData)msg.obj;
				if(stateReturn!=null){
					int mode = stateReturn.getState();
					if(mode == 0){
						LocalSwitchMode = 0;
						tvLocalSwitchMode.setText(R.string.adv_z831_long_press);
					}else if(mode == 1){
						LocalSwitchMode = 1;
						tvLocalSwitchMode.setText(R.string.adv_z831_short_press);
					}
					// oldMode takes any reported value, even one outside 0 and 1, while the label
					// and LocalSwitchMode change only for 0 or 1.
					oldMode = mode;
				}
				break;

			}
		}
	};

}
