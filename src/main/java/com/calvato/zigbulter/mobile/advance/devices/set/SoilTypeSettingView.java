/*
 * A settings row that shows and changes the soil type of one endpoint. On construction it shows
 * the choice cached in app preferences (index 0 if none is stored) and sends a query from a
 * background thread. Tapping the row opens a list dialog, and a choice starts an AsyncTask that
 * sends the set request and posts a 10-second timeout message. Sensor callbacks that match this
 * endpoint's IEEE and EP become handler messages, so set results, queried values and the timeout
 * are all handled on the handler's thread, where they share soilType, isSettingBack and the
 * waiting dialog.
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

public class SoilTypeSettingView extends BaseBasicView implements OnSimpleSensorDataListener{
	private EndPointData endpoint;
	private TextView tvName,tvValue;
	private WaitingDialog wait;
	private String[] soilTypes;
	private SelectListDialog selectDialog;
	/**
	 * Starts at -1, but initData replaces it with the stored value or 0, so it is already an index
	 * into soilTypes when the row is first shown.
	 */
	private int soilType = -1;
	/**
	 * Becomes true once the result of the latest set request has been toasted; onSelect clears it
	 * for each new request.
	 */
	private boolean isSettingBack = false;
	private String key;
	
	/**
	 * Kept so destory can cancel a set request that is still running.
	 */
	private SoilTypeAsyncTask soilTypeTask;
	
	public SoilTypeSettingView(Context context,EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		
		// initUI must run first, because initData writes into the TextViews that initUI looks up.
		initUI();
		initData();
	}
	
	private void initUI(){
		LayoutInflater.from(getContext()).inflate(R.layout.adv_value_set_item, this, true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tvName = (TextView) findViewById(R.id.tvName);
		tvValue = (TextView) findViewById(R.id.tvValue);
		setOnClickListener(reverseListener);
		
		// Registered here and unregistered in both removeListeners and destory.
		MessageReceiver.addOnSimpleSensorDataListener(this);
		wait = new WaitingDialog(getContext());
	}
	
	private void initData(){
		tvName.setText(R.string.soil_type);
		soilTypes = getResources().getStringArray(R.array.soil_type);
		
		key = SpKey.SoilType.getKey(endpoint);
		// The only value written under this key comes from a query reply (handler case 2), which
		// stores nothing above 2.
		soilType = SPUtils.getApplicationIntValue(getContext(), key, -1);
		if(soilType == -1)
			soilType = 0;
		tvValue.setText(soilTypes[soilType]);
		
		// The reply is not returned here; it arrives later in onSimpleSensorCallBack as a
		// GetSoilType callback.
		new Thread(){
			public void run() {
				API.GetSoilType(endpoint);
			};
		}.start();
		
	}

	@Override
	protected void onAtrributeChange(ZBAttribute att) {
		
	}

	@Override
	public void removeListeners() {
		MessageReceiver.removeOnSimpleSensorDataListener(this);
	}

	@Override
	public void runSave() {}
	
	private OnClickListener reverseListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(selectDialog == null){
				selectDialog = new SelectListDialog(getContext());
				selectDialog.settitle(R.string.soil_type);
			}
			// The dialog is reused, but its data and listener are reset on each click so the
			// current soilType is the one preselected.
			selectDialog.setData(soilTypes, soilType);
			selectDialog.setOnListSelectListener(new SelectListDialog.onListSelectListener() {
				
				@Override
				public void onSelect(String content, int index) {
					// The label changes before the device answers, so it shows the new choice even
					// if the set later fails.
					soilType = index;
					tvValue.setText(content);
					isSettingBack = false;
					
					soilTypeTask = new SoilTypeAsyncTask();
					soilTypeTask.execute(soilType);
					
					// timeout check for the set request
					mHandler.sendEmptyMessageDelayed(3, 10000);
				}
			});
			selectDialog.show();
		}
	};
	
	private class SoilTypeAsyncTask extends AsyncTask<Integer, Void, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			wait.show();
		}
		
		
		@Override
		protected void onCancelled() {
			super.onCancelled();
			wait.dismiss();
		}

		@Override
		protected Void doInBackground(Integer... params) {
			// Sends the soilType field rather than the task parameter; both hold the same index
			// when execute is called from onSelect.
			API.SetSoilType(endpoint, soilType);
			return null;
		}
		
	}
	
	// 1: set result, 2: queried value, 3: set timeout
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// arg1 carries the status for a set result and the soil type index for a queried
			// value; the timeout message leaves it unset.
			int value = msg.arg1;
			String content;
			switch (msg.what) {
			case 1:
				wait.dismiss();
				// The flag is cleared in onSelect, so each set request gets one toast. Further
				// results for the same request just close the waiting dialog.
				if(isSettingBack)
					break;
				isSettingBack = !isSettingBack;
				// Status 0 gives the success toast, and any other value gives the failure toast.
				if(value == 0)
					content = Utils.setToastContent(getContext(), R.string.soil_type, true);
				else
					content = Utils.setToastContent(getContext(), R.string.soil_type, false);
				Utils.showToastContent(getContext(), content);
				break;
			case 2:
				// Queried values above 2 are dropped, e.g. a reply of 3 leaves the label and
				// preferences unchanged.
				if(value > 2)
					break;
				soilType = value;
				tvValue.setText(soilTypes[soilType]);
				SPUtils.setApplicationIntValue(getContext(), key, soilType);
				break;
			case 3:
				// Ten seconds after a selection, shows refresh_fail if the waiting dialog is still
				// up or no result has been handled for the latest request.
				if(wait.isShowing() || !isSettingBack){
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
	public void destory() {
		super.destory();
		if(soilTypeTask != null){
			// cancel(true) leads to onCancelled, which dismisses the waiting dialog.
			soilTypeTask.cancel(true);
			soilTypeTask = null;
		}
		MessageReceiver.removeOnSimpleSensorDataListener(this);
	}

	@Override
	public void onSimpleSensorCallBack(SimpleSensorData data) {
		// Callbacks for other devices or endpoints are ignored, since the receiver is shared by
		// all listeners.
		if(!data.getIEEE().equals(Utils.getIEEE(endpoint)) || !data.getEP().equals(Utils.getEP(endpoint)))
			return;
		
		int basicCallbackType = data.getCallbackType();
		int value= data.getValue();
		
		if(basicCallbackType == SimpleSensorCallbackType.SetSoilType.getType()){
			Message msg = mHandler.obtainMessage();
			msg.arg1 =value;
			msg.what = 1;
			mHandler.sendMessage(msg);
		}else if(basicCallbackType == SimpleSensorCallbackType.GetSoilType.getType()){
			Message msg = mHandler.obtainMessage();
			msg.arg1 = value;
			msg.what = 2;
			mHandler.sendMessage(msg);
		}
	}

}
