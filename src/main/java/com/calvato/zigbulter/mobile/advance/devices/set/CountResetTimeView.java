/*
 * A settings row that edits an endpoint's count reset time in seconds. On construction it shows
 * the value cached in shared preferences (default 1) and asks the device for the current value on
 * a background task. Replies arrive through the simple-sensor listener, which keeps only those for
 * this endpoint's IEEE and EP and forwards them to mHandler as message 2 (read) or message 1
 * (write result). runSave writes only a changed value within 2..255 and arms a 10 s timeout
 * (message 3). oldTime holds the last confirmed value, and isAlreadyCallBack records whether a
 * write reply has arrived.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.ViewGroup;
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
import com.calvato.zigbulter.mobile.component.ContainsEmojiEditText;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * 计数复位时间,单位 s,范围 2~255s
 */
public class CountResetTimeView extends BaseBasicView implements OnSimpleSensorDataListener{
	
	private TextView tvName;//标题
	private ContainsEmojiEditText etValue;//设置值
	private TextView tvUnit;//单位
	private WaitingDialog wait;//等待框框
	
	private EndPointData endpoint;//当前节点
	/**
	 * Value most recently parsed from the field or received from the device; initData replaces the
	 * -1 with the cached value.
	 */
	private int time=-1;
	private String key;
	/**
	 * Last confirmed value. runSave compares against it to skip unchanged writes, and the timeout
	 * puts it back in the field.
	 */
	private int oldTime=0;
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {//处理子线程传回消息
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			int value = msg.arg1;
			switch (msg.what) {
			case 1:// 写入结果返回
				isAlreadyCallBack = true;
				String action=tvName.getText().toString();
				// Status 0 is success: the attempted value becomes the confirmed one and is
				// cached. For example, saving 30 with a reply of 0 sets oldTime to 30 and stores
				// 30 under key.
				if (value == 0) {
					oldTime = time;
					SPUtils.setApplicationIntValue(getContext(), key, time);
					Utils.showOperationToast(getContext(),action, true);
				} else {
					Utils.showOperationToast(getContext(),action, false);
				}
				wait.dismiss();
				break;
			case 2:// 初始化
				// A device read overwrites the current value, the confirmed value, the field and
				// the cache, including anything the user has typed.
				time=value;
				oldTime=time;
				etValue.setEditText(String.valueOf(time));
				SPUtils.setApplicationIntValue(getContext(), key, time);
				break;
			case 3:
				// Message 3 is posted after every save, replacing any still pending. After a reply
				// has set the flag and closed the dialog, it does nothing. On timeout the field falls
				// back to the last confirmed value.
				if (wait.isShowing()||!isAlreadyCallBack) {
					wait.dismiss();
					Utils.showToastContent(getContext(), R.string.refresh_fail);
					etValue.setEditText(String.valueOf(oldTime));
				}
				break;
			default:
				break;
			}
		}

	};

	@SuppressLint("NewApi")
	public CountResetTimeView(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		// initUI must run first because initData writes into the views that initUI looks up.
		initUI();
		initData();
	}

	private void initUI(){
		LayoutInflater.from(getContext()).inflate(R.layout.adv_value_edit_item,
				this, true);
		setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		tvName=(TextView) findViewById(R.id.tvName);
		etValue=(ContainsEmojiEditText) findViewById(R.id.etValue);
		tvUnit=(TextView) findViewById(R.id.tvUnit);
		wait=new WaitingDialog(getContext());
		MessageReceiver.addOnSimpleSensorDataListener(this);
	}
	private void initData(){
		tvUnit.setText("s");
		// Signed input is accepted here; negative numbers are rejected later by the range check in
		// runSave.
		etValue.setEditInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED);
		// The key is derived from the endpoint, so each endpoint keeps its own cached time.
		key=SpKey.CountResetTime.getKey(endpoint);
		tvName.setText(R.string.dev_count_reset_time);
		time=SPUtils.getApplicationIntValue(getContext(), key, 1);
		oldTime=time;
		etValue.setEditText(String.valueOf(time));
		getResetTime();
	}
	
	/**
	 * The request is sent without waiting for an answer; the value comes back through
	 * onSimpleSensorCallBack as message 2.
	 */
	private void getResetTime(){
		new AsyncTask<Void, Void, Void>(){

			@Override
			protected Void doInBackground(Void... params) {
				API.GetCountResetTime(endpoint);
				return null;
			}
			
		}.execute();
		
	}
	
	@Override
	protected void onAtrributeChange(ZBAttribute attribut) {
		
	}

	@Override
	public void removeListeners() {
		MessageReceiver.removeOnSimpleSensorDataListener(this);
		// cancel(true) may interrupt the write; the task's onCancelled then closes the waiting
		// dialog.
		if (asyncTask != null) {
			asyncTask.cancel(true);
			asyncTask = null;
		}
	}
	
	@Override
	 public void destory(){
		super.destory();
		MessageReceiver.removeOnSimpleSensorDataListener(this);
		if (asyncTask != null) {
			asyncTask.cancel(true);
			asyncTask = null;
		}
	 }
	
	
	private ResettimeAsyncTask asyncTask;
	@Override
	public void runSave() {
		// An empty or non-numeric entry makes parseInt throw, and the empty catch ignores it, so
		// nothing is sent. For example, "300" gets the range toast, while "30" with oldTime 10
		// starts a write.
		String strValue="";
		try{
			strValue =  etValue.getText().toString();
			// time is updated before the range check, so an out-of-range entry stays in time even
			// though nothing is sent.
			time=Integer.parseInt(strValue);
			if(oldTime!=time){
				if (time>=2&&time<=255) {
					asyncTask=new ResettimeAsyncTask();
					asyncTask.execute(time);
					// Any earlier timeout is dropped so that only the 10000 ms timer for this save
					// remains.
					mHandler.removeMessages(3);
					mHandler.sendEmptyMessageDelayed(3, 10000);
				} else {
					Utils.showToastContent(getContext(), R.string.dev_reset_time_scope);
				}
			}
		}catch (Exception e) {
		}

	}

	

	@Override
	public void onSimpleSensorCallBack(SimpleSensorData result) {
		// Callbacks for other endpoints are ignored. Matching ones are handed to mHandler so that
		// the views are updated in handleMessage.
		if(result.getIEEE().equals(Utils.getIEEE(endpoint))&&result.getEP().equals(Utils.getEP(endpoint))){
			int type=result.getCallbackType();
			int value=result.getValue();
			Message msg = mHandler.obtainMessage();
			msg.arg1 = value;
			// Only the set and get clear-time types are forwarded; any other type leaves the
			// obtained message unsent.
			if (type == SimpleSensorCallbackType.SetClearTime.getType()) {
				msg.what = 1;
				mHandler.sendMessage(msg);
			} else if (type == SimpleSensorCallbackType.GetClearTime.getType()) {
				msg.what = 2;
				mHandler.sendMessage(msg);
			}
		}
		
	}
	
	/**
	 * onPreExecute runs before the background write, showing the dialog and clearing the reply
	 * flag; the device's answer is handled as message 1.
	 */
	private class ResettimeAsyncTask extends AsyncTask<Integer, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			wait.show();
			isAlreadyCallBack = false;
		}

		@Override
		protected Void doInBackground(Integer... params) {
			API.SetCountResetTime(endpoint, params[0]);
			return null;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			wait.dismiss();
		}

	}

	/**
	 * Set to false when a write starts and to true when its result message arrives.
	 */
	private boolean isAlreadyCallBack = false;
}
