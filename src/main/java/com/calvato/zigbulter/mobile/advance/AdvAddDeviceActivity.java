/*
 * Lets the user type or scan a device address and submit it to add a device. Tapping the QR image
 * starts CaptureActivity for result with request code 1, and a scanned value that passes
 * Utils.isIEEEAddress is copied into the text field. Save upper-cases and checks the text, then
 * runs LoadData_AsyncTask. That task calls API.AddDevice with the shared ieee field off the UI
 * thread and shows a toast on it. A successful add sets the application flag "isChange" through
 * SPUtils.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class AdvAddDeviceActivity extends AdvBaseActivity{

	private ImageView ivQR = null;
	private TextView tvSave = null;
	private EditText etIeee = null;
	private LinearLayout lLayoutBg;
	/**
	 * Set by the save click just before the task is started and read later in doInBackground, so
	 * the value sent is the one that passed validation.
	 */
	private String ieee;
	
	/**
	 * Debounce for the scanner: a click clears it and delayHandler sets it back after 2000 ms, so
	 * taps within those 2 seconds start no second scanner.
	 */
	private boolean cameralBtnEnable = true;
	private Handler delayHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			cameralBtnEnable = true;
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_adddevice);
		
		ivQR = (ImageView) findViewById(R.id.imgQR);
		etIeee = (EditText) findViewById(R.id.etIEEE);
		tvSave = (TextView) findViewById(R.id.tvSave);
		lLayoutBg = (LinearLayout) findViewById(R.id.right);
		
		ivQR.setBackgroundResource(R.drawable.add_device_bar_code);
		ivQR.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(cameralBtnEnable){
					cameralBtnEnable = false;
					Message msg = delayHandler.obtainMessage();
					delayHandler.sendMessageDelayed(msg, 2000);
					
					Intent i = new Intent(AdvAddDeviceActivity.this, CaptureActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(i, 1);
				}
			}
		});
		
		tvSave.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Upper-casing before the checks means the validator and API.AddDevice both see
				// the same upper-case string.
				ieee = etIeee.getText().toString().toUpperCase();
				if(ieee.equals(""))
					Toast.makeText(AdvAddDeviceActivity.this, R.string.devicemng_ieeenonull, Toast.LENGTH_LONG).show();
				else if(!Utils.isIEEEAddress(ieee))
					Toast.makeText(AdvAddDeviceActivity.this, R.string.devicemng_ieeeerror, Toast.LENGTH_LONG).show();
				else {
					LoadData_AsyncTask addDevice = new LoadData_AsyncTask();
					addDevice.execute("addDevice");
				}
					
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Releases the bitmap behind the right-hand layout's background when the screen goes away.
		if(lLayoutBg != null)
			Utils.recycleBitMap(lLayoutBg.getBackground());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// the scanner reports its result with RESULT_CANCELED
		if(resultCode == RESULT_CANCELED && requestCode == 1 && data != null){
			// This local shadows the ieee field: a scan only fills the text box, and the field
			// changes only when Save is pressed.
			String ieee = data.getStringExtra("data");
			if(Utils.isIEEEAddress(ieee)){
				etIeee.setText(ieee);
				// Puts the cursor after the inserted address.
				etIeee.setSelection(ieee.length());
			}
		}
	}
	
	/**
	 * flag selects the work to do; only "addDevice" does anything, and any other flag leaves
	 * status null.
	 */
	public class LoadData_AsyncTask extends AsyncTask<Object, Integer, String>{
		private String flag = "";
		private com.calvato.zigbulter.common.func.model.Status status;
		int statusValue = -1;

		@Override
		protected String doInBackground(Object... params) {
			flag = (String)params[0];
			if("addDevice".equals(flag)){
				status = API.AddDevice(ieee);
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if("addDevice".equals(flag)){
				// A null status gives no toast. A non-zero error code gives the failure toast, and
				// a zero code with a status other than 0 gives no message at all.
				if(status != null){
					int code = status.getErrorCode();
					statusValue = status.getStatus();
					if(code != 0)
						Toast.makeText(AdvAddDeviceActivity.this, R.string.add_fail, Toast.LENGTH_LONG).show();
					else{
						if(statusValue == 0){
							SPUtils.setApplicationBooleanValue(AdvAddDeviceActivity.this, "isChange", true);
							Toast.makeText(AdvAddDeviceActivity.this, R.string.add_sucess, Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		}
	}
}
