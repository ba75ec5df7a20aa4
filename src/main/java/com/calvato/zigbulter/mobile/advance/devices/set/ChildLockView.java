/*
 * Shows a child-lock toggle for one endpoint, seeded from a per-endpoint preference and refreshed
 * by a read request sent when the view is built. A tap flips the toggle at once, sends a setting
 * request through ChildLockTask and arms a ten-second timeout. Device replies reach childLockCB
 * from MessageReceiver and are forwarded to mHandler, which confirms or reverts the toggle and
 * keeps the preference as the last confirmed state. isAlreadyCallBack, reset whenever a task
 * starts, is shared by the task and handler so a setting reply that comes first stops the timeout
 * from reverting the toggle.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.ChildLockModel;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnChildLockListener;
import com.calvato.zigbulter.common.message.callback.ShadeCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.ChildLockCallBackType;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class ChildLockView extends BaseSetView implements  View.OnClickListener,OnChildLockListener {
	private String ieee;
	private String ep;
	private ToggleView toggleOnOff;
	private TextView tvName;
	private String actionName;//动作名称
	/**
	 * Opcodes and lock values put into ChildLockModel: OPT_READ with UNLOCK for the first read,
	 * OPT_SETTING with LOCK or UNLOCK on a tap.
	 */
	public static int OPT_SETTING=0; 
	public static int OPT_READ=1; 
	public static int UNLOCK=0; 
	public static int LOCK=1; 
	private String key;
	private ChildLockModel model;
	private WaitingDialog wait;
	/**
	 * Cleared in onPreExecute and set by the first setting reply; handler cases 1 and 3 both test
	 * it.
	 */
	private boolean isAlreadyCallBack = false;
	
	/**
	 * Created with no looper argument, so it runs on the thread that builds the view, and
	 * childLockCB uses it to move device replies onto that thread.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int value = msg.arg1;
			switch (msg.what) {
			// Setting reply: arg1 0 stores the toggle's new state as confirmed, any other value
			// restores the stored state; only the first reply after a task starts is handled.
			case 1:
				wait.dismiss();
				if(!isAlreadyCallBack){
					isAlreadyCallBack = true;
					if(value==0){
						SPUtils.setApplicationBooleanValue(getContext(), key,toggleOnOff.isYes);
						Utils.showOperationToast(getContext(), actionName, true);
					}else {
						toggleOnOff.setYes(SPUtils.getApplicationBooleanValue(getContext(), key, false));
						Utils.showOperationToast(getContext(), actionName, false);
					}
				}
				break;
			// Read reply: 0 and 1 set the toggle off or on, other values leave it, and the current
			// toggle state is stored either way.
			case 2:
				if(value==0){
					toggleOnOff.setYes(false);
				}else if(value==1){
					toggleOnOff.setYes(true);
				}
				SPUtils.setApplicationBooleanValue(getContext(), key,toggleOnOff.isYes);
				break;
			// Timeout ten seconds after a tap: if the dialog is still up or no setting reply came,
			// the toggle reverts to the stored state.
			case 3:
				if(wait.isShowing() || !isAlreadyCallBack){
					toggleOnOff.setYes(SPUtils.getApplicationBooleanValue(getContext(), key, false));
					Utils.showToastContent(getContext(), R.string.refresh_fail);
					wait.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};

	public ChildLockView(Context context,EndPointData ept) {
		super(context);
		this.setClickable(true);
		LayoutInflater.from(context).inflate(R.layout.ias_sound_op, this, true);
		toggleOnOff = (ToggleView) findViewById(R.id.toggleOnOff);
		tvName = (TextView) findViewById(R.id.tvToggleName);
		toggleOnOff.setOnClickListener(this);
		ieee = Utils.getIEEE(ept);
		ep = Utils.getEP(ept);
		// The key is derived from the endpoint, so each endpoint keeps its own stored lock state.
		key = SpKey.ChildLock.getKey(ept);
		boolean isLock = SPUtils.getApplicationBooleanValue(getContext(), key, false);
		toggleOnOff.setYes(isLock);
		actionName = getContext().getString(R.string.dev_child_lock);
		tvName.setText(actionName);
		model = new ChildLockModel(ieee, ep, OPT_READ, UNLOCK);
		wait = new WaitingDialog(getContext());
		// Removed again in both removeListeners and destory; the read below uses the same model
		// object that taps later change.
		MessageReceiver.addOnChildLockListener(this);
		new ChildLockTask().execute(model);
	}


	@Override
	public void runSave() {
	}

	@Override
	public void removeListeners() {
		MessageReceiver.removeOnChildLockListener(this);
	}
	
	@Override
	public void destory() {
		super.destory();
		MessageReceiver.removeOnChildLockListener(this);
	}

	@Override
	public void onClick(View v) {
		wait.show();;
		// The single model becomes a setting request with the opposite of the current toggle, e.g.
		// a toggle showing locked sends UNLOCK; the toggle flips before any reply, so failures
		// restore it from the preference.
		model.setOpt(OPT_SETTING);
		if(toggleOnOff.isYes){
			toggleOnOff.setYes(false);
			model.setDeviceLock(UNLOCK);
		}else{
			toggleOnOff.setYes(true);
			model.setDeviceLock(LOCK);
		}
		new ChildLockTask().execute(model);
		// Dropping a pending timeout before posting a new one keeps only the latest tap's
		// ten-second window.
		mHandler.removeMessages(3);
		mHandler.sendEmptyMessageDelayed(3, 10*1000);
	}
	
	private class ChildLockTask extends AsyncTask<ChildLockModel, Integer, com.calvato.zigbulter.common.func.model.Status>{
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			isAlreadyCallBack = false;
		}
		
		@Override
		protected void onCancelled() {
			super.onCancelled();
			wait.dismiss();
		}
		@Override
		protected com.calvato.zigbulter.common.func.model.Status doInBackground(ChildLockModel... params) {
			return API.ChildLockOperation(params[0]);
		}
		
		@Override
		protected void onPostExecute(com.calvato.zigbulter.common.func.model.Status result) {
			super.onPostExecute(result);
			// Only a null or failed request result is handled here; on success the outcome is left
			// to the device reply in childLockCB.
			if(result == null || result.getStatus() != 0){
				wait.dismiss();
				toggleOnOff.setYes(SPUtils.getApplicationBooleanValue(getContext(), key, false));
				Utils.showOperationToast(getContext(), actionName, false);
			}
		}
		
		
	}

	@Override
	public void childLockCB(ShadeCB childCB) {
		// Replies for other endpoints are ignored, as are callback types other than setting and
		// read.
		if (childCB.getIeee().equals(ieee) && childCB.getEp().equals(ep)) {
			int value = childCB.getValue();
			int calllBackType = childCB.getCallbackType();
			Message message = mHandler.obtainMessage();
			message.arg1 = value;
			if(calllBackType == ChildLockCallBackType.ChildLockSetting.getType()){
				message.what = 1;
				mHandler.sendMessage(message);
			}else if(calllBackType == ChildLockCallBackType.getChildLockSetting.getType()){
				message.what = 2;
				mHandler.sendMessage(message);
			}
		}
	}

}
