/*
 * Shows and changes one device endpoint's power-up relay setting, where cboxOpen stands for 0 and
 * cboxClose for 1. Construction registers with MessageReceiver, loads the last stored value into
 * oldState and queries the device; each 0x3E reply updates the label, oldState and the stored
 * preference. Confirming a new choice in the dialog sends a set request: a null Status closes the
 * wait dialog with a timeout toast, and a 0x3D reply either re-queries on success or restores the
 * old label on failure. removeListeners must be called to unregister.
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

public class Z831PowerUpRelayStateView extends BaseSetView implements View.OnClickListener,StatusCallBackListener, GetStateRequestListener{

	private LinearLayout llPowerUpRelayState;
	private TextView tvPowerUpRelayState;
	private WaitingDialog wait;
	private CommonTwoBtnNoTitleDialog setPowerUpState;
	private CheckBox cboxOpen,cboxClose;
	private Context context;
	private EndPointData endpoint;
	private String ieee;
	private String ep;
	/**
	 * -1 until a box is tapped or a device reply sets 0 or 1; confirming while still -1 sends
	 * nothing.
	 */
	private int PowerUpRelayState = -1;
	/**
	 * Holds the last value the device reported, or the stored one until a reply arrives; it drives
	 * both the change check and the rollback on failure.
	 */
	private int oldState = -1;
	private String state ="";
	private String key;
	/**
	 * Cleared before each set request and set by the first 0x3D reply, so only that reply shows a
	 * toast.
	 */
	private boolean isSettingSuccess = false;
	
	public Z831PowerUpRelayStateView(Context context,EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.adv_z831_state, this, true);
		this.context = context;
		this.endpoint = endpoint;
		this.ieee = Utils.getIEEE(endpoint);
		this.ep = Utils.getEP(endpoint);
		initUI();
		initData();
	}
	
	private void initUI(){
		llPowerUpRelayState = (LinearLayout)findViewById(R.id.llPowerUpRelayState);
		tvPowerUpRelayState = (TextView)findViewById(R.id.tvPowerUpRelayState);
		llPowerUpRelayState.setOnClickListener(this);
		wait = new WaitingDialog(context);
		/** 添加监听 */
		MessageReceiver.addStatusCallBackListener(this);
		MessageReceiver.addGetStateRequestListener(this);
	}
	
	private void initData(){
		// Same key scheme per IEEE and endpoint; unlike the local switch mode view, this class
		// also writes it back in handler case 2.
		key = Utils.getIEEE(endpoint) + Utils.getEP(endpoint) + "_powerUpRelay";
		int state = SPUtils.getApplicationIntValue(context, key, -1);;
		oldState = state;
		
		// The query result comes back asynchronously as a 0x3E message handled in case 2.
		GetPowerUpRelayState();
	}
	
	@Override
	public void runSave() {
		
	}
	
	@Override
	public void removeListeners(){
		MessageReceiver.removeStatusCallBackListener(this);
		MessageReceiver.removeGetStateRequestListener(this);
	}
	
	private void SetPowerUpRelayState(){
		// Built once; later openings reuse the dialog and only re-sync the boxes through setCheck.
		if(setPowerUpState == null){
			setPowerUpState = new CommonTwoBtnNoTitleDialog(context);
			setPowerUpState.setCanceledOnTouchOutside(false);
			setPowerUpState.setTitleText(R.string.stop_bit_setup);
			View view = LayoutInflater.from(context).inflate(R.layout.dev_mng_z831_set_power_up_relay_state, null);
			cboxOpen = (CheckBox)view.findViewById(R.id.cboxOpen);
			cboxClose = (CheckBox)view.findViewById(R.id.cboxClose);
			setPowerUpState.setView(view);
			cboxOpen.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PowerUpRelayState = 0;
					state = getResources().getString(R.string.close_triggers_stop);
					cboxOpen.setChecked(true);
					cboxClose.setChecked(false);
				}
			});
			cboxClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PowerUpRelayState = 1;
					state = getResources().getString(R.string.off_tiggers_stop);
					cboxOpen.setChecked(false);
					cboxClose.setChecked(true);
					
				}
			});
			setPowerUpState.setOnSureClickListener(new CommonTwoBtnNoTitleDialog.onSureClickListener() {
				@Override
				public void sureClick() {
					if(PowerUpRelayState == -1){
						return;
					}
					if(PowerUpRelayState == 0){
						tvPowerUpRelayState.setText(R.string.close_triggers_stop);
					}else if(PowerUpRelayState == 1){
						tvPowerUpRelayState.setText(R.string.off_tiggers_stop);
					}
					// Example: oldState 0 and a tap on cboxClose give PowerUpRelayState 1, so the
					// wait dialog opens and the request is sent.
					if(oldState!=PowerUpRelayState){
						wait.show();
						isSettingSuccess = false;
						// The request's Status is posted back as what 0, which closes the wait
						// dialog when the request got no answer. Otherwise a 0x3D reply closes it.
						new Thread(){
							public void run() {
								Status st = API.SetPowerUpRelayStateRequest(ieee, ep, PowerUpRelayState);
								Message msg = handler.obtainMessage();
								msg.what = 0;
								msg.obj = st;
								handler.sendMessage(msg);
							};
						}.start();
					}
				}
			});
		}
		setCheck(PowerUpRelayState);
		setPowerUpState.show();
	}
	
	/**
	 * Any value other than 0 or 1 leaves both boxes unchanged.
	 */
	private void setCheck(int state){
		if(state == 0){
			cboxOpen.setChecked(true);
			cboxClose.setChecked(false);
		}else if(state == 1){
			cboxOpen.setChecked(false);
			cboxClose.setChecked(true);
		}
	}
	
	/**
	 * Sends the query without waiting; onGetStateRequest delivers the answer.
	 */
	private void GetPowerUpRelayState(){
		new Thread(){
			@Override
			public void run() {
				API.GetPowerUpRelayStateRequest(ieee,ep);
			}
		}.start();
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llPowerUpRelayState:
			SetPowerUpRelayState();
			break;
		}
	}

	@Override
	public void onStatusCallBack(StatusData message) {
		if(message.getIEEE().equals(Utils.getIEEE(endpoint))){
			Message msg = handler.obtainMessage();
			msg.obj = message;
			// Only 0x3D status messages for this IEEE continue to the handler; other types return
			// and the obtained Message is dropped.
			if(message.getMsgtype()==0x3D){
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
			// 0x3E replies carry the reported state and are handled as what 2.
			if(message.getMsgtype()==0x3E){
				msg.what = 2;
			}else{
				return;
			}
			handler.sendMessage(msg);
		}
	}
	
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
                Status ss = (Status) msg.obj;
				// A non-null Status is left alone so the wait dialog stays open until the 0x3D
				// reply closes it.
				if (ss == null) {
					Utils.showToastContent(context, R.string.timeout_try_again);
					wait.dismiss();
				}
				break;
			case 1:
				// Closed before the flag check, so even a repeated reply closes the dialog, but
				// only the first one shows a toast.
				wait.dismiss();
				if(!isSettingSuccess){
					isSettingSuccess = !isSettingSuccess;
					StatusData status = (StatusData)msg.obj;
					String content;
					if(status.getStatus() == 0){
						GetPowerUpRelayState();
						content = Utils.setToastContent(context, R.string.stop_bit_setup, true);
					}else{
						// Example: after choosing 1 with oldState 0, a nonzero reply puts back the
						// cboxOpen label and sets PowerUpRelayState to 0; with oldState -1 the
						// label stays as it is.
						if(oldState == 0){
							tvPowerUpRelayState.setText(R.string.close_triggers_stop);
						}else if(oldState == 1){
							tvPowerUpRelayState.setText(R.string.off_tiggers_stop);
						}
						PowerUpRelayState = oldState;
						content = Utils.setToastContent( context, R.string.stop_bit_setup, false);
					}
					Utils.showToastContent(context, content);
				}
				break;
			case 2:
				GetStateRequestData stateReturn = (GetStateRequestData)msg.obj;
				if(stateReturn!=null){
					int state = stateReturn.getState();
					if(state == 0){
						PowerUpRelayState = 0;
						tvPowerUpRelayState.setText(R.string.close_triggers_stop);
					}else if(state == 1){
						PowerUpRelayState = 1;
						tvPowerUpRelayState.setText(R.string.off_tiggers_stop);
					}
					oldState = state;
					// Stores the reported value so the next view built for this endpoint starts
					// with it as oldState.
					SPUtils.setApplicationIntValue(context, key, state);
				}
				break;
			default:
				break;
			}
		}
	};

}
