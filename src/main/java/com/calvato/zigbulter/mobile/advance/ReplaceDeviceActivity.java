/*
 * Moves a device's identity to a new IEEE address. The user types or scans the old and new
 * addresses, onClick validates them, and ReplaceDeviceTask calls API.ReplaceDeviceIEEE in the
 * background while a waiting dialog shows. On status 0 it also copies local data keyed by the old
 * address to the new one. For a device whose endpoint 01 model ID starts with "Z211", that covers
 * the ir_easy_key flags, mode binding rows and custom JSON; for every device it covers home-page
 * shortcuts. The old_ieee and new_ieee fields are written by onClick and read later by the task.
 */
package com.calvato.zigbulter.mobile.advance;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ShortCutDevice;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @FileName: com.calvato.zigbulter.mobile.advance.ReplaceDeviceActivity.java
 * @Functiion: For replace device.
 * 替换设备
 */
public class ReplaceDeviceActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Request codes for the two scan launches. onActivityResult uses them to choose which field
	 * receives the scanned value.
	 */
	public static final int RESULT_SCAN_OLDDEVICE = 0;
	public static final int RESULT_SCAN_NEWDEVICE = 1;

	private EditText etOldIeee =null, etNewIeee =null;
	private ImageView ivScanOldDevice =null,ivScanNewDevice =null;
	private TextView tvReplace =null;
	/**
	 * Set in onClick just before the task starts, and read by ReplaceDeviceTask in both
	 * doInBackground and onPostExecute.
	 */
	private String old_ieee,new_ieee;
	
	private WaitingDialog waitingDialog = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_mng_replace_device);
		init();
		setListener();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Initialize UI elements
	 */
	private void init() {
		etOldIeee = (EditText) findViewById(R.id.etOldIeee);
		etNewIeee = (EditText) findViewById(R.id.etNewIeee);
		ivScanOldDevice = (ImageView) findViewById(R.id.ivScanOldDevice);
		ivScanNewDevice = (ImageView) findViewById(R.id.ivScanNewDevice);
		tvReplace = (TextView) findViewById(R.id.tvReplace);
		// Created only once per activity. It is shown in onPreExecute and dismissed in
		// onPostExecute.
		if (waitingDialog == null) {
			waitingDialog = new WaitingDialog(this);
		}
	}
	
	/**
	 * Initialize listener
	 */
	private void setListener() {
		ivScanOldDevice.setOnClickListener(this);
		ivScanNewDevice.setOnClickListener(this);
		tvReplace.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivScanOldDevice:{
			// Both scan buttons open the same CaptureActivity, so only the request code tells the
			// two results apart.
			Intent intentold = new Intent(this, CaptureActivity.class);
			startActivityForResult(intentold, RESULT_SCAN_OLDDEVICE);
			break;
		}
		case R.id.ivScanNewDevice:{
			Intent intentnew = new Intent(this, CaptureActivity.class);
			startActivityForResult(intentnew, RESULT_SCAN_NEWDEVICE);
			break;
		}
		case R.id.tvReplace:{
			// The first failing check shows its toast and breaks out of the switch. The equality
			// test is case-sensitive and comes before the length tests, so two identical values
			// are reported as equal even if they are not 16 characters long.
			old_ieee = etOldIeee.getText().toString();
			new_ieee = etNewIeee.getText().toString();
			if (old_ieee==null||StringUtil.isStringEmpty(old_ieee)) {
				Utils.showToastContent(this, R.string.devicemng_oldieee_nonull);
				break;
			}
			if (new_ieee==null||StringUtil.isStringEmpty(new_ieee)) {
				Utils.showToastContent(this, R.string.devicemng_newieee_nonull);
				break;
			}
			if (old_ieee.equals(new_ieee)) {
				Utils.showToastContent(this, R.string.devicemng_device_noequal);
				break;
			}
			// Each address must be exactly 16 characters, so "ABC" is rejected.
			if (old_ieee.length()!=16) {
				Utils.showToastContent(this, R.string.devicemng_device_nolength);
				break;
			}
			if (new_ieee.length()!=16) {
				Utils.showToastContent(this, R.string.devicemng_device_nolength);
				break;
			}
			if(!StringUtil.isStringEmpty(old_ieee)&& !StringUtil.isStringEmpty(new_ieee)){
				// The argument is ignored, because doInBackground reads the fields instead.
				new ReplaceDeviceTask().execute("");
			}
			break;
		}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The field is filled only when the result code is 0 and an Intent came back. The scanned
		// value is read from its "data" extra.
		if(resultCode == 0 && data != null){
			String IEEE = data.getStringExtra("data");
			if (requestCode==RESULT_SCAN_OLDDEVICE) {
				etOldIeee.setText(IEEE);
			}else if(RESULT_SCAN_NEWDEVICE == requestCode){
				etNewIeee.setText(IEEE);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	private class ReplaceDeviceTask extends AsyncTask<Object, Integer, Object>{
		
		/**
		 * Written in doInBackground and read in onPostExecute. AsyncTask orders these two calls,
		 * so the main thread sees the value. Null means the API gave no answer and is reported as
		 * a failure.
		 */
		private com.calvato.zigbulter.common.func.model.Status status = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			waitingDialog.show();
		}

		@Override
		protected Object doInBackground(Object... params) {
			status = API.ReplaceDeviceIEEE(old_ieee,new_ieee);
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			if (status == null) {
				Utils.showToastContent(ReplaceDeviceActivity.this,R.string.devicemng_replace_fail);
			} else {
				// 0 means success. -1 and -2 show the not-exist and already-exist messages, and
				// any other code shows the generic failure message.
				if (status.getStatus() == 0) {
					Utils.showToastContent(ReplaceDeviceActivity.this,R.string.devicemng_replace_success);
					//Move the mode binding relation and the quick button
					checkZ211Device(old_ieee.toUpperCase(),new_ieee.toUpperCase());
					// Both migrations receive upper-cased addresses, so a typed "00124b0001a2b3c4"
					// matches keys stored as "00124B0001A2B3C4".
					changePersonStrageHomeIrValue(old_ieee.toUpperCase(),new_ieee.toUpperCase());
				} else if (status.getStatus() == -1) {
					Utils.showToastContent(ReplaceDeviceActivity.this,
							R.string.devicemng_device_noexist);
				} else if (status.getStatus() == -2) {
					Utils.showToastContent(ReplaceDeviceActivity.this,
							R.string.devicemng_device_exist);
				} else {
					Utils.showToastContent(ReplaceDeviceActivity.this,R.string.devicemng_replace_fail);
				}
			}
			// Reached on every path, so the dialog closes after any outcome.
			waitingDialog.dismiss();
		}
	}
	
	/**
	 * 检查当前设备是否是Z211,是的话进行设备替换,表迁移
	 * @param oldIeee
	 * @param newIeee
	 */
	public void  checkZ211Device(String oldIeee,String newIeee){
		// Only endpoint "01" is examined. The table key has the form ieee_ep, for example
		// "00124B0001A2B3C4_01".
		String ep = "01";
		String epKey = oldIeee + "_" + ep;  						//ieee+"_"+ep
		EndPointData ed =  Application.AllEPTable.get(epKey);
		// If the old address has no endpoint 01 entry, nothing is migrated.
		if (ed ==null) return;
		String modelID = Utils.getModelId(ed);
		if (!modelID.startsWith("Z211")) return ;							//如果不是z211直接退出该函数
		
		// The flag keys have the form "ir_easy_key" + ieee + "_01_" + index, for example
		// "ir_easy_key00124B0001A2B3C4_01_3".
		String oldKeyPrefix = "ir_easy_key" + oldIeee+"_"+ep+"_";
		String newKeyPrefix = "ir_easy_key" + newIeee+"_"+ep+"_";
		
		boolean res = false;
		//处理快捷按键的新老关系表
		
		for (int i = 0; i <= 5; i++) {
			// Covers indices 0 to 5 inclusive, which is six slots. Only true flags are copied, so
			// a false old flag leaves any existing new flag untouched. Old keys are not removed.
			// homeDeviceReplaceOp runs for every index whatever the flag.
			res = SPUtils.getApplicationBooleanValue(VLCApplication.getAppContext(),oldKeyPrefix+i, false);
			if (res) {
				SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(),newKeyPrefix+i, true);
			}
			DBManager.getInstance().homeDeviceReplaceOp(oldIeee, ep, newIeee, i);//处理模式绑定表
		}
		
		//更改Z211设备所拥有的自定义模式的信息
		String json = SPUtils.getApplicationStringValue(ReplaceDeviceActivity.this, oldIeee+"_"+ep+"customir_easy", null);
		if (json != null) {
			SPUtils.setApplicationStringValue(ReplaceDeviceActivity.this, newIeee+"_"+ep+"customir_easy", json);
		}
	}
	/**
	 * Z211设备首页快捷按钮关系表
	 * @param oldIeee
	 * @param newIeee
	 */
	public void changePersonStrageHomeIrValue(String oldIeee,String newIeee){
		// The default "[]" means a missing preference parses to an empty list, so the loop does
		// nothing. The list is written back even when nothing changed.
		String deviceStr = SPUtils.getApplicationStringValue(VLCApplication
				.getAppContext(), "homepage_devices", "[]");
		
		ArrayList<ShortCutDevice> devices = (ArrayList<ShortCutDevice>) Utils.getJsonObject(deviceStr,
				new TypeToken<List<ShortCutDevice>>() {
				}.getType());
		// 将首页快捷设备中的旧IEEE替换为新IEEE
		for (ShortCutDevice shortCutDevice : devices) {
			// An exact, case-sensitive match against the upper-cased old address.
			if(shortCutDevice.getIeee().equals(oldIeee)){
				shortCutDevice.setIeee(newIeee);
			}
		}
		// Overwrites the whole stored shortcut list with the updated one.
		String str = Utils.toJson(devices);
		SPUtils.setApplicationStringValue(VLCApplication.getAppContext(), "homepage_devices", str);
	}
}
