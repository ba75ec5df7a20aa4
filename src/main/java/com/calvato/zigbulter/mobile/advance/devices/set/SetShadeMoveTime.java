/*
 * Lets the user view and change a shade endpoint's move time, in seconds from 0 to 255, as a list
 * row with an editable number. The first value shown comes from a per-endpoint preference key, and
 * a background GetShadeMoveTime request then asks the device for its actual value. runSave sends a
 * changed value through MoveTimeAsyncTask and starts a 10-second timeout. Shade callbacks for this
 * endpoint go through onShadeCBCallBack to mHandler, which dismisses the waiting dialog, shows the
 * result and updates the stored value. The listener added in initUI is removed only by
 * removeListeners or destory.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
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
import com.calvato.zigbulter.mobile.component.ContainsEmojiEditText;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnWithEditTextDialog;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class SetShadeMoveTime extends BaseBasicView implements OnShadeCBListener{
	private ContainsEmojiEditText etValue;
	private TextView tvName,tvUnit;
	private WaitingDialog wait;
	private CommonTwoBtnWithEditTextDialog dialog;
	private EndPointData endpoint;
	/**
	 * moveTime holds the value last parsed in runSave; oldMoveTime is the value the device is
	 * believed to have and decides whether runSave sends anything.
	 */
	private int moveTime = 0,oldMoveTime=0;
	/**
	 * Reset to false before each send and set by the first set-result message, so that later
	 * duplicates of that result are ignored; the timeout also reads it.
	 */
	private boolean isSettingCallBack = false;

	private MoveTimeAsyncTask asyncTask;
	private String key;
	public SetShadeMoveTime(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		initUI();
		initData();
	}

	private void initUI() {
		LayoutInflater.from(getContext()).inflate(R.layout.adv_value_edit_item, this, true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tvName = (TextView) findViewById(R.id.tvName);
		etValue = (ContainsEmojiEditText) findViewById(R.id.etValue);
		tvUnit = (TextView) findViewById(R.id.tvUnit);
		wait = new WaitingDialog(getContext());
		MessageReceiver.addOnShadeCBListener(this);
	}

	private void initData() {
		tvUnit.setText("s");
		tvName.setText(R.string.dev_shade_move_time);
		etValue.setEditInputType(InputType.TYPE_CLASS_NUMBER);
		// A stored value of -1 means nothing has been stored yet, and it is shown as 0.
		key = SpKey.ShadeMoveTime.getKey(endpoint);
		moveTime = SPUtils.getApplicationIntValue(getContext(), key, -1);
		if(moveTime==-1){
			moveTime=0;
		}
		oldMoveTime=moveTime;
		etValue.setEditText(String.valueOf(moveTime));
		// The reply arrives as a GetShadeMoveTime callback and overwrites both the field and the
		// stored value.
		getMoveTime();
	}

	private void getMoveTime(){
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				API.GetShadeMoveTime(endpoint);
				return null;
			}
		}.execute();
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

	}

	@Override
	public void removeListeners() {
		MessageReceiver.removeOnShadeCBListener(this);
		if (asyncTask != null) {
			asyncTask.cancel(true);
			asyncTask = null;
		}
	}

	@Override
	public void destory() {
		super.destory();
		MessageReceiver.removeOnShadeCBListener(this);
		if (asyncTask != null) {
			asyncTask.cancel(true);
			asyncTask = null;
		}
	}

	/**
	 * Sends only when the entered number differs from oldMoveTime. Non-numeric input is ignored
	 * without a message. oldMoveTime advances when the device reports success or its move time.
	 */
	@Override
	public void runSave() {
		try{
			moveTime = Integer.parseInt(etValue.getText().toString().trim());
			// Unchanged input returns before the range check, so saving the same value shows
			// nothing.
			if(oldMoveTime==moveTime){
				return;
			}
			if(moveTime>=0 && moveTime<=255){
				asyncTask=new MoveTimeAsyncTask();
				asyncTask.execute(moveTime);
				// Only the newest timeout stays pending, so a quick second save is not failed
				// early by the first save's timer.
				mHandler.removeMessages(3);
				mHandler.sendEmptyMessageDelayed(3, 10000);
			}else{
				Utils.showToastContent(getContext(), R.string.dev_shade_move_time_scope);
			}
		}catch(Exception e){
		}
	}

	private class MoveTimeAsyncTask extends AsyncTask<Integer, Void, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Cleared before the request goes out, so the first set result after this point is the
			// one accepted.
			isSettingCallBack = false;
			wait.show();
		}

		@Override
		protected Void doInBackground(Integer... params) {
			API.SetShadeMoveTime(endpoint, params[0]);
			return null;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			// Cancelling through removeListeners or destory closes the dialog.
			wait.dismiss();
		}
	}

	@Override
	public void onShadeCBCallBack(ShadeCB shadeCB) {
		String zigbeeno = "";
		if (shadeCB.getIeee() != null) {
			zigbeeno = shadeCB.getIeee();
		} else {
			zigbeeno = shadeCB.getIEEE();
		}
		String ep = "";
		if (shadeCB.getEp() != null) {
			ep = shadeCB.getEp();
		} else {
			ep = shadeCB.getEP();
		}
		// Only callbacks for this endpoint's IEEE and EP go on; each id comes from whichever of
		// its two getters is non-null, trying the lower-case one first.
		if (!(ep.equals(Utils.getEP(endpoint)) && zigbeeno.equals(Utils
				.getIEEE(endpoint)))) {
			return;
		}
		int callbackType = shadeCB.getCallbackType();
		int value=shadeCB.getValue();
		Message message=mHandler.obtainMessage();
		// arg1 carries the device value: a result code for a set reply and the move time for a get
		// reply.
		message.arg1=value;
		
		if (callbackType == ShadeCallBackType.SetShadeMoveTime.getType()) {
			message.what=1;
			mHandler.sendMessage(message);
		} else if (callbackType == ShadeCallBackType.GetShadeMoveTime.getType()) {
			message.what=2;
			mHandler.sendMessage(message);
		}
	}
	
	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int value=msg.arg1;
			switch (msg.what) {
			case 1:
				wait.dismiss();
				// A repeated set result for the same send returns here after the dialog has
				// already been closed.
				if (isSettingCallBack) {
					return;
				}
				isSettingCallBack = !isSettingCallBack;
				String action = tvName.getText().toString();
				if (value == 0) {
					// 0 means the device accepted the value, so the sent value becomes the
					// baseline for the next runSave.
					oldMoveTime=moveTime;
					Utils.showOperationToast(getContext(), action, true);
				} else {
					Utils.showOperationToast(getContext(), action, false);
				}
				break;
			case 2:
				// A device report also updates the baseline and the cached preference, so the next
				// opening shows this value.
				etValue.setEditText(String.valueOf(value));
				oldMoveTime=value;
				SPUtils.setApplicationIntValue(getContext(), key, value);
				break;
			case 3:
				// timeout: report failure unless the set result already arrived
				if(wait.isShowing()||!isSettingCallBack){
					Utils.showToastContent(getContext(), R.string.refresh_fail);
					wait.dismiss();
				}
				break;

			default:
				break;
			}
		}
	};
}
