/*
 * A settings row that lets the user pick one of two relay states for an endpoint; relay is the
 * index into relays. Tapping the row opens a list dialog. Choosing an index other than oldRelay
 * shows it at once, sends SetRelayOnOff on RelayAsyncTask and arms a 10 s timeout (message 3). A
 * failed call status in onPostExecute, or a device reply with a nonzero status (message 1),
 * reverts the choice to oldRelay. Get replies (message 2) reload the value at startup. runSave
 * does nothing because writes happen on selection.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnRelayOperationListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.callback.ShadeCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.RelayOperationCallBackType;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.basic.BaseBasicView;
import com.calvato.zigbulter.mobile.dialog.SelectListDialog;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class DevOFFRelayView extends BaseBasicView implements OnRelayOperationListener {

	/**
	 * Index into relays: 0 is the on string and 1 is the off string.
	 */
	private int relay;
	private TextView tvName,tvValue,tvTipMessage;
	private WaitingDialog wait;
	private SelectListDialog selectDialog;
	private EndPointData endpoint;//当前节点
	private String[] relays;
	private String key;
	@SuppressLint("NewApi")
	public DevOFFRelayView(Context context,EndPointData endPoint) {
		super(context);
		this.endpoint = endPoint;
		initUI();
		initData();
	}

	private void initUI(){
		LayoutInflater.from(getContext()).inflate(R.layout.adv_value_set_item2,
				this, true);
		setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		tvName=(TextView) findViewById(R.id.tvName);
		tvValue=(TextView) findViewById(R.id.tvValue);
		tvTipMessage=(TextView) findViewById(R.id.tvTipMessage);
		this.setOnClickListener(reverseListener);
		MessageReceiver.addOnRelayOperationListener(this);
		wait=new WaitingDialog(getContext());
	}
	private String actionName;
	@SuppressLint("HandlerLeak")
	private void initData(){
		// Kept in a field because RelayAsyncTask uses it in its failure toast.
		actionName=getResources().getString(R.string.dev_detection_setting);
		tvName.setText(actionName);
		tvTipMessage.setText(R.string.dev_detection_setting_tip);
		relays=new String[2];
		relays[0]=getResources().getString(R.string.dev_relay_on);
		relays[1]=getResources().getString(R.string.dev_relay_off);
		key=SpKey.RelaySetting.getKey(endpoint);
		// The cached value, or 0 if none is stored, is used directly as an index into relays.
		relay=SPUtils.getApplicationIntValue(getContext(), key,0);
		oldRelay=relay;
		tvValue.setText(relays[relay]);
		// Fire-and-forget read; the device's answer comes back through onRelayOperationCB as
		// message 2.
		new AsyncTask<Void, Void, Void>(){

			@Override
			protected Void doInBackground(Void... params) {
				API.GetRelayOnOff(endpoint);
				return null;
			}
			
		}.execute();
	}
	
	private boolean isAlreadyCallBack = false;
	/**
	 * Last state confirmed by the device or the cache; failures revert relay to it.
	 */
	private int oldRelay=0;
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {//处理子线程传回消息
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			int value = msg.arg1;
			switch (msg.what) {
			case 1:// 设置结果返回
				wait.dismiss();
				// Only the first result after a write is applied, and the flag then stays true
				// until the next RelayAsyncTask clears it. The dialog is dismissed in every case.
				if(!isAlreadyCallBack){
					isAlreadyCallBack=!isAlreadyCallBack;
					String action=tvName.getText().toString();
					if (value == 0) {
						oldRelay=relay;
						SPUtils.setApplicationIntValue(getContext(), key, relay);
						Utils.showOperationToast(getContext(),action, true);
					} else {
						// Example: with oldRelay 0, the user picks 1 and the reply is 1, so relay
						// returns to 0 and the row shows relays[0] again.
						relay=oldRelay;
						tvValue.setText(relays[relay]);
						Utils.showOperationToast(getContext(),action, false);
					}
				}
				break;
			case 2:// 初始化
				// Only values up to 1 are applied; larger values leave the row and the cache
				// unchanged.
				if(value<=1){
					relay=value;
					tvValue.setText(relays[relay]);
					oldRelay=relay;
					SPUtils.setApplicationIntValue(getContext(), key, value);
				}
				break;
			case 3://设置超时
				// A pending message 3 is removed before each write, so only the latest one fires.
				// Once a reply has set the flag and closed the dialog, it does nothing. The shown
				// choice is not restored here.
				if (wait.isShowing()||!isAlreadyCallBack) {
					wait.dismiss();
					Utils.showToastContent(getContext(), R.string.refresh_fail);
				}
				break;
			default:
				break;
			}
		}

	};
	
	
	/**
	 * The dialog is built once and reused. Its data and select listener are set again on each tap,
	 * so the highlighted item follows the current relay.
	 */
	private OnClickListener reverseListener=new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(selectDialog==null){
				selectDialog = new SelectListDialog(getContext());
				selectDialog.settitle(tvName.getText().toString());
			}
			selectDialog.setData(relays, relay);//设置数据
			selectDialog.setOnListSelectListener(new SelectListDialog.onListSelectListener() {
				
				@Override
				public void onSelect(String result, int position) {
					// The row changes before the device confirms; it is reverted by a failed
					// result or status.
					relay = position;
					tvValue.setText(result);
					// Re-selecting the confirmed state sends nothing and arms no timeout.
					if(oldRelay!=relay){
						wait.show();
						new RelayAsyncTask().execute(relay);
						// Only the latest write's timeout stays pending.
						mHandler.removeMessages(3);
						mHandler.sendEmptyMessageDelayed(3, 10000);
					}
					
				}
			});
			
			selectDialog.show();
			
		}
	};
	
	@Override
	protected void onAtrributeChange(ZBAttribute attribut) {
		
	}

	@Override
	public void removeListeners() {
		// Only unregisters the listener; a RelayAsyncTask that is already running still finishes.
		MessageReceiver.removeOnRelayOperationListener(this);
	}
	
	@Override
	 public void destory(){
		super.destory();
		MessageReceiver.removeOnRelayOperationListener(this);
	 }

	@Override
	public void runSave() {
		
	}
	
	
	 /**
	  * SetRelayOnOff returns a Status synchronously, and onPostExecute handles a failed call. The
	  * device's own confirmation arrives separately through onRelayOperationCB.
	  */
	 private class RelayAsyncTask extends AsyncTask<Integer, Void, com.calvato.zigbulter.common.func.model.Status> {
		 com.calvato.zigbulter.common.func.model.Status status;
		 @Override
		 protected void onPreExecute() {
			 super.onPreExecute();
			 isAlreadyCallBack=false;
		 }
		 @Override
		 protected com.calvato.zigbulter.common.func.model.Status doInBackground(Integer... params) {
			 status=API.SetRelayOnOff(endpoint,params[0] );
			 return status;
		 }
		 @Override
		 protected void onCancelled() {
			 super.onCancelled();
			 wait.dismiss();
		 }
		 
		 @Override
		protected void onPostExecute(com.calvato.zigbulter.common.func.model.Status result) {
			super.onPostExecute(result);
			// A null or nonzero status reverts the choice and shows the failure toast. On success
			// the waiting dialog stays open until message 1 or the timeout.
			if(result==null|| result.getStatus()!=0 ){
				wait.dismiss();
				relay=oldRelay;
				tvValue.setText(relays[relay]);
				Utils.showOperationToast(getContext(), actionName, false);
			}
		}
	 }

	@Override
	public void onRelayOperationCB(ShadeCB relayCB) {
		// Callbacks from other endpoints are ignored.
		if(relayCB.getIeee().equals(Utils.getIEEE(endpoint))&&relayCB.getEp().equals(Utils.getEP(endpoint))){
			 int type=relayCB.getCallbackType();
			 int value=relayCB.getValue();
			 Message msg = mHandler.obtainMessage();
			 msg.arg1 = value;
			 // SetOFFRelay becomes message 1 and GetOFFRelay becomes message 2; other types are
			 // dropped.
			 if (type == RelayOperationCallBackType.SetOFFRelay.getType()) {
				msg.what = 1;
				mHandler.sendMessage(msg);
			 } else if (type == RelayOperationCallBackType.GetOFFRelay.getType()) {
				 msg.what = 2;
				 mHandler.sendMessage(msg);
			 }
		 }
		
	}

}
