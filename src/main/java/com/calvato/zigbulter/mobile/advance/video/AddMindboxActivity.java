/*
 * Screen for adding a multi-channel video box: the user scans or types its code, picks a model
 * type from a popup and uses the header's left button. onCreate builds the views, wires listeners
 * and asks the shared MindBoxAPI for its device list. The scan result returns through
 * onActivityResult with request code 2, and a type pick through onTypeItemClick, which keeps the
 * chosen TypeModel in t_m. AddCamTsk runs an add call off the main thread, shows a toast and
 * closes the screen on success.
 */
package com.calvato.zigbulter.mobile.advance.video;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.camera.mindbox.MindBoxAPI;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.CaptureActivity;
import com.calvato.zigbulter.mobile.advance.video.model.AddMindBoxRes;
import com.calvato.zigbulter.mobile.advance.video.model.TypeModel;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.dialog.MyPopupWindow;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class AddMindboxActivity extends BaseActivity implements
		MyPopupWindow.onTypeItemClickListener, View.OnClickListener, HeadView.OnLeftViewClickListener {
	private ImageView ivGetBarcode;
	private EditText etQrcode, etName;
	private LinearLayout llType;
	private TextView tvType;
	private MyPopupWindow popWin = null;
	/**
	 * Stays null until a popup item is picked, and the add task reads its type from it.
	 */
	private TypeModel t_m;
	private HeadView headView;
	private MindBoxAPI instance;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_mindbox);
		initUI();
		setListener();
		MindBoxAPI.getInstance().getDeviceList();
	}

	private void initUI() {
		ivGetBarcode = (ImageView) findViewById(R.id.ivGetBarcode);
		llType = (LinearLayout) findViewById(R.id.llType);
		etQrcode = (EditText) findViewById(R.id.etQrcode);
		etName = (EditText) findViewById(R.id.etName);
		tvType = (TextView) findViewById(R.id.tvType);
		// The popup needs the type list at construction, so it is built here before setListener
		// attaches this activity to it.
		popWin = new MyPopupWindow(this, initType());
		headView = (HeadView) findViewById(R.id.hvHead);
	}

	private void setListener() {
		ivGetBarcode.setOnClickListener(this);
		llType.setOnClickListener(this);
		popWin.setListener(this);
		headView.setLeftViewClickListener(this);
	}

	/**
	 * Offers two fixed entries, each with a display name, a model code and a channel count of 4.
	 */
	private ArrayList<TypeModel> initType() {
		ArrayList<TypeModel> type = new ArrayList<TypeModel>();
		TypeModel m = new TypeModel("4路720(数字)","SWH-SL-SZ-4720P",4);
		type.add(m);
		TypeModel m1 = new TypeModel("4路1080(模拟)", "SWH-SL-MN-41080P",4);
		type.add(m1);
		return type;
	}

	@Override
	public void onTypeItemClick(TypeModel type) {
		t_m = type;
		tvType.setText(type.getTypeName());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The value 2 matches the request code getBarcode passes, so other results are ignored.
		if (requestCode == 2) {
			if (resultCode == 0 && data != null && data.getStringExtra("data") != null) {
				String resultData = data.getStringExtra("data");
				// strip the "00137A" prefix from scanned codes
				if(resultData.length()>6){
					if(resultData.substring(0, 6).equals("00137A")){
						resultData=resultData.substring(6,resultData.length());
					}
					etQrcode.setText(resultData);
				}else{
					etQrcode.setText(resultData);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivGetBarcode:
			getBarcode();
			break;
		case R.id.llType:
			int[] location = new int[2];
			tvType.getLocationOnScreen(location);
			// Places the popup at the type text's screen position, shifted down by its height so
			// it opens just below it.
			popWin.showAtLocation(tvType, Gravity.NO_GRAVITY, location[0], location[1]+tvType.getHeight());
			popWin.update();
			break;
		}
	}

	/**
	 * Cleared on each scan launch and set again two seconds later, so fast repeated taps start the
	 * scanner only once.
	 */
	private boolean cameralBtnEnable = true;

	private void getBarcode() {
		if (cameralBtnEnable) {
			cameralBtnEnable = false;
			headView.postDelayed(new Runnable() {

				@Override
				public void run() {
					cameralBtnEnable = true;
				}
			}, 2000);
			Intent i = new Intent(this, CaptureActivity.class);
			startActivityForResult(i, 2);
		}
	}

	/**
	 * doInBackground takes the device ID as its first argument and needs a type picked first;
	 * onPostExecute treats a null result or any ret other than 0 as failure.
	 */
	private class AddCamTsk extends AsyncTask<String, Void, AddMindBoxRes> {

		@Override
		protected AddMindBoxRes doInBackground(String... params) {
			String deviceId = params[0];
			return instance.addMindBox(deviceId,t_m.getType(), "00137A0000012345");
		}
		@Override
		protected void onPostExecute(AddMindBoxRes result) {
			super.onPostExecute(result);
			if(result!=null&&result.getRet()==0){
				Utils.showToastContent(AddMindboxActivity.this, R.string.add_success);
				finish();
			}else{
				Utils.showToastContent(AddMindboxActivity.this, R.string.add_fail);
			}
		}

	}

	@Override
	public void onLeftViewClick() {
		try {
			// The code text is parsed as a long; empty or non-numeric text throws, and the catch
			// only prints the stack trace, so nothing is requested.
			String deviceId = etQrcode.getText().toString();
			MindBoxAPI.getInstance().getChannelList(Long.parseLong(deviceId), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
