/*
 * Shows how many fingerprint, password and card users a door lock endpoint holds and how many more
 * it can take. Each row opens the add-user screen for that kind. onStart sends a storage state
 * inquiry on a background thread. The lock's DoorlockStorageState reply arrives in onCallBack,
 * which posts it to msgHandler to fill the six counters.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.DoorLockStorageStateItem;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Advance Device --> Door Lock --> User Setting <br>
 */
public class DoorLockZB05AUserSettingActivity extends AdvBaseActivity
		implements OnDeviceCallBackListener , View.OnClickListener{
	/**
	 * Stays null if the "endpoint" extra fails to parse.
	 */
	private EndPointData endpoint;
	private TextView tvCurrentFingerPrintCount,
			tvCanAddFingerPrintCount,
			tvCurrentPasswordCount,
			tvCanAddPasswordCount,
			tvCurrentCardCount,
			tvCanAddCardCount;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_mng_zb05a_user_setting);
		String endpointStr = getIntent().getStringExtra("endpoint");
		try {
			Class<EndPointData> c = EndPointData.class;
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(c, obj, "");

		} catch (Exception e) {
			e.printStackTrace();
		}

		initUI();

		// Registered here and removed on back press or when the screen is destroyed.
		MessageReceiver.addDeviceCallBackListeners(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, including the return from the add-user screen, so the counts
		// refresh after a user is added. The reply is read in onCallBack, not here.
		new Thread() {
			@Override
			public void run() {
				API.DoorLockStorageStateInquiry(Utils.getIEEE(endpoint), Utils.getEP(endpoint), "0");
			}
		}.start();
	}

	private void initUI() {


		tvCurrentFingerPrintCount = (TextView) findViewById(R.id.tvCurrentFingerPrintCount);
		tvCanAddFingerPrintCount = (TextView) findViewById(R.id.tvCanAddFingerPrintCount);

		tvCurrentPasswordCount = (TextView) findViewById(R.id.tvCurrentPasswordCount);
		tvCanAddPasswordCount = (TextView) findViewById(R.id.tvCanAddPasswordCount);

		tvCurrentCardCount = (TextView) findViewById(R.id.tvCurrentCardCount);
		tvCanAddCardCount = (TextView) findViewById(R.id.tvCanAddCardCount);

		TableLayout tLayoutAddFingerPrint = (TableLayout)findViewById(R.id.tLayoutAddFingerPrint);
		tLayoutAddFingerPrint.setOnClickListener(this);

		TableLayout tLayoutAddPasswordUser = (TableLayout)findViewById(R.id.tLayoutAddPasswordUser);
		tLayoutAddPasswordUser.setOnClickListener(this);

		TableLayout tLayoutAddCardUser = (TableLayout)findViewById(R.id.tLayoutAddCardUser);
		tLayoutAddCardUser.setOnClickListener(this);

	}


	/**
	 * Built during construction with the no-argument Handler, so the counter updates run on the
	 * Looper of the thread that created the activity.
	 */
	private Handler msgHandler = new Handler() {
		

		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 1) {
				DoorLockCB dlcb = (DoorLockCB)msg.obj;
				if(dlcb != null) {
					ArrayList<DoorLockStorageStateItem> arr = dlcb.getDlssi();

					// Expects exactly three items in the order fingerprint, password, card. Any
					// other size leaves the counters as they were.
					if(arr != null && arr.size() == 3) {

						tvCanAddFingerPrintCount.setText(arr.get(0).getCurrentAllowance() + "");
						// Stored count is capacity minus allowance: with a max of 100 and an
						// allowance of 97, this shows 3 current and 97 that can be added.
						tvCurrentFingerPrintCount.setText((arr.get(0).getMaxStorageSpace() - arr.get(0).getCurrentAllowance()) + "");

						tvCanAddPasswordCount.setText(arr.get(1).getCurrentAllowance() + "");
						tvCurrentPasswordCount.setText((arr.get(1).getMaxStorageSpace() - arr.get(1).getCurrentAllowance()) + "");

						tvCanAddCardCount.setText(arr.get(2).getCurrentAllowance() + "");
						tvCurrentCardCount.setText((arr.get(2).getMaxStorageSpace() - arr.get(2).getCurrentAllowance()) + "");
						
					}
				}
			}
		}
	};
	

	@Override
	public void onCallBack(DeviceCB deviceCB) {
		// Accepts only storage state replies whose IEEE and EP match this endpoint.
		if(deviceCB instanceof DoorLockCB && ((DoorLockCB) deviceCB).getCallbackType() == DoorlockCallBackType.DoorlockStorageState.getType()&&
				((DoorLockCB)deviceCB).getIEEE().equals(Utils.getIEEE(endpoint)) && ((DoorLockCB)deviceCB).getEP().equals(Utils.getEP(endpoint))) {
			Message msg = msgHandler.obtainMessage(1);
			msg.obj = deviceCB;
			msgHandler.sendMessage(msg);
		}
	}
	

	public void onBackPressed() {
		super.onBackPressed();
		if(Application.MessageReceiver != null){
			Application.MessageReceiver.removeDeviceCallBackListeners(this);
		}
	}

	@Override
	protected void onDestroy() {
		// onBackPressed also removes the listener, so leaving with back removes it twice.
		if(Application.MessageReceiver != null){
			Application.MessageReceiver.removeDeviceCallBackListeners(this);
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		// All three rows build the same intent. The endpoint goes back out as JSON under the same
		// "endpoint" key that onCreate reads.
		Intent intent = new Intent(this, DoorLockZB05ARemoteUserActivity.class);
		Gson gson = new Gson();
		String endpointStr = gson.toJson(endpoint);
		intent.putExtra("endpoint", endpointStr);
		// If the target is already in the task, CLEAR_TOP closes the activities above it instead
		// of stacking another copy on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if(vid == R.id.tLayoutAddFingerPrint) intent.putExtra("input_type", 1); //自定义的input_type 1->指纹，2->密码，3->卡
		else if(vid == R.id.tLayoutAddPasswordUser)intent.putExtra("input_type", 2);
		else if(vid == R.id.tLayoutAddCardUser)intent.putExtra("input_type", 3);
		startActivity(intent);
	}
}
