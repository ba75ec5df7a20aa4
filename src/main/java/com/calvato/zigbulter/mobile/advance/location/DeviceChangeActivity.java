/*
 * Edits the display name of one location device. The device arrives as Gson JSON in the "device"
 * extra, its name and ID are shown with the ID locked, and confirming sends the updated record to
 * the server on a worker thread. The worker reports only a "ChangeOk" or "ChangeError" tag through
 * MyHandler, which runs on the main thread and either returns to DeviceManagerActivity or shows a
 * failure toast. The screen is left by starting a new DeviceManagerActivity and finishing this
 * one, not by returning a result.
 */
package com.calvato.zigbulter.mobile.advance.location;

import com.calvato.zigbulter.common.func.model.LocationActiveInfo;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class DeviceChangeActivity extends Activity{
	private LinearLayout back;
	private LinearLayout sure;
	private TextView devicestate;
	private EditText inputname;
	private EditText id;
	
	private MyHandler myHandler;
	/**
	 * Written by the save thread and read right after in that same thread; it holds the last
	 * server reply.
	 */
	private Status status;
	private Gson gson = new Gson();

	private LocationActiveInfo deviceInfo;
	/**
	 * The save API takes a list, so the single edited device is wrapped in this reused list.
	 */
	private ArrayList<LocationActiveInfo> changedInfos = new ArrayList<LocationActiveInfo>();
	
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_devicechanger);
		
		devicestate = (TextView)findViewById(R.id.devicechangetitle);
		inputname = (EditText)findViewById(R.id.devicechangename);
		id = (EditText)findViewById(R.id.devicechangeid);
		
		myHandler = new MyHandler();
		
		Bundle bundle = getIntent().getExtras();
		// The screen depends on this extra holding a LocationActiveInfo serialised with Gson, as
		// DeviceManagerActivity.changedevice writes it.
		deviceInfo = gson.fromJson(bundle.getString("device"),LocationActiveInfo.class);

		// The title is picked from the type code; a type other than 10005, 10004, 10007 or 9999
		// leaves the layout's own title text.
		if(deviceInfo.getType()==10005)
			devicestate.setText("RFID基站配置");
		else if(deviceInfo.getType()==10004)
			devicestate.setText("RFID移动设备配置");
		else if(deviceInfo.getType()==10007)
			devicestate.setText("Ibeacon基站配置");
		else if(deviceInfo.getType()==9999)
			devicestate.setText("Zigbee移动设备配置");
		
		String devicename = deviceInfo.getName();
		String deviceid = deviceInfo.getActiveid();
		inputname.setText(devicename);
		id.setText(deviceid);
		
		id.setEnabled(false);//设置ID不可编辑
		
		
		//返回按钮监听
		back = (LinearLayout) findViewById(R.id.locationchangedeviceback);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(DeviceChangeActivity.this,
						DeviceManagerActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		//确定按钮监听，向服务器更改设备信息
		sure = (LinearLayout)findViewById(R.id.devicechangeok);
		sure.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(DeviceChangeActivity.this);
					if(inputname.getText().toString().equals("")){
						builder.setTitle("名字不能为空").setIcon(
								android.R.drawable.ic_dialog_info).setNegativeButton("确定", null);
							builder.create().show();
					}
					else{
						// The name is written into deviceInfo itself, so after a failed save the
						// edited name is still there for a retry.
						deviceInfo.setName(inputname.getText().toString());//更改设备名字；
						// Clearing first keeps the request at exactly one device even after
						// repeated presses.
						changedInfos.clear();
						changedInfos.add(deviceInfo);//将改变后的数据整合为ArraryList,向服务器发送
						
						//键盘隐藏
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
						
						//改变设备信息，成功则显示成功，否则显示失败
						new Thread(){
							public void run(){
								// Runs off the main thread because it is a network call; only
								// status 0 counts as success, while a null reply or any other code
								// is a failure.
								status = API.addLocationActiveInfo(gson.toJson(changedInfos));
								Message msg = new Message();
								Bundle b = new Bundle();
								if(status!=null){
									if(status.getStatus()==0)
										b.putString("msgtype", "ChangeOk");
									else 
										b.putString("msgtype", "ChangeError");
								}
								else 
									b.putString("msgtype", "ChangeError");
								msg.setData(b);
								// The handler was built on the main thread in onCreate, so
								// handleMessage runs there and may touch the UI.
								myHandler.sendMessage(msg);
							}
						}.start();
					
					}
				}
			});
		
	}
	
	class MyHandler extends Handler{

		public MyHandler() {
		}
		
		public MyHandler(Looper L){
			super(L);
		}
		
		@Override
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			Bundle b = msg.getData();
			// Success goes back to the device list so it reloads from the server; failure keeps
			// the form open with the typed name.
			if(b.getString("msgtype").equals("ChangeOk")){
					Toast.makeText(getApplicationContext(), "修改成功！",
							1).show();
					Intent intent = new Intent(DeviceChangeActivity.this,
							DeviceManagerActivity.class);
					startActivity(intent);
					finish();
			}
			else if(b.getString("msgtype").equals("ChangeError")){
				Toast.makeText(getApplicationContext(), "修改失败！请重新尝试!",
						1).show();
			}
		}
	}

}
