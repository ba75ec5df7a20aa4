/*
 * Opens a door lock remotely: the user types a PIN on an on-screen digit pad, and the unlock
 * button sends it to the lock endpoint given as JSON in the launching intent. The lock's IEEE and
 * EP values build per-lock preference keys for the stored PIN and for the remember flag. Results
 * come back through the shared device callback listener, which keeps only remote-open callbacks
 * for this lock and passes them to a main-thread handler. The handler shows the outcome and saves
 * the PIN. The activity registers with the receiver in setListener and unregisters in onDestroy.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.dialog.CommonOneBtnDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONObject;

public class DoorLockZB07OpenRemotectivity extends AdvBaseActivity implements View.OnClickListener,OnDeviceCallBackListener{
	
	private EditText etUserPwd;
	private TextView ivNumber0;
	private TextView ivNumber1;
	private TextView ivNumber2;
	private TextView ivNumber3;
	private TextView ivNumber4;
	private TextView ivNumber5;
	private TextView ivNumber6;
	private TextView ivNumber7;
	private TextView ivNumber8;
	private TextView ivNumber9;
	private LinearLayout ivDelete;
	private CheckBox checkBox;
	
	private ImageView ivUnLock;
	
	
	/**
	 * Parsed from the "endpoint" intent extra; stays null if the extra is missing or is not valid
	 * JSON, because initUI catches the exception.
	 */
	private EndPointData endpoint;
	/**
	 * Holds the PIN most recently read for sending, which is the value the handler saves after a
	 * successful unlock.
	 */
	private String userPwd = "";
	private String pwdkey;
	private String rememberkey;
	private String endpointStr = "";
	private boolean isRememberPwd=false;
	private CommonOneBtnDialog dialog;
	private CommonOneBtnDialog rememberDialog;
	private boolean isFirstTimeEnter = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_mng_doorlock_tab_switch);
		initUI();
		setListener();
		// initData needs the endpoint and checkBox set by initUI, so these calls must stay in this
		// order.
		initData();
	}
	
	private void initUI(){
		try {
			endpointStr = getIntent().getStringExtra("endpoint");
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class, new JSONObject(endpointStr), "");
		} catch(Exception e){
			e.printStackTrace();
		}
        
		etUserPwd = (EditText) findViewById(R.id.etUserPwd);
		ivUnLock = (ImageView) findViewById(R.id.ivUnLock);
		
		ivNumber0 = (TextView) findViewById(R.id.ivNumber0);
		ivNumber1 = (TextView) findViewById(R.id.ivNumber1);
		ivNumber2 = (TextView) findViewById(R.id.ivNumber2);
		ivNumber3 = (TextView) findViewById(R.id.ivNumber3);
		ivNumber4 = (TextView) findViewById(R.id.ivNumber4);
		ivNumber5 = (TextView) findViewById(R.id.ivNumber5);
		ivNumber6 = (TextView) findViewById(R.id.ivNumber6);
		ivNumber7 = (TextView) findViewById(R.id.ivNumber7);
		ivNumber8 = (TextView) findViewById(R.id.ivNumber8);
		ivNumber9 = (TextView) findViewById(R.id.ivNumber9);
		
		ivDelete = (LinearLayout) findViewById(R.id.ivDelete);
		checkBox = (CheckBox) findViewById(R.id.checkBox);
	}
	
	private void setListener(){
		ivNumber0.setOnClickListener(this);
		ivNumber1.setOnClickListener(this);
		ivNumber2.setOnClickListener(this);
		ivNumber3.setOnClickListener(this);
		ivNumber4.setOnClickListener(this);
		ivNumber5.setOnClickListener(this);
		ivNumber6.setOnClickListener(this);
		ivNumber7.setOnClickListener(this);
		ivNumber8.setOnClickListener(this);
		ivNumber9.setOnClickListener(this);
		
		ivDelete.setOnClickListener(this);
		ivUnLock.setOnClickListener(this);
		MessageReceiver.addDeviceCallBackListeners(this);
	}
	
	private void initData(){
		// The key is app-wide rather than per lock and defaults to true, so the setup tip appears
		// only on the first entry to any lock's screen.
		isFirstTimeEnter = SPUtils.getApplicationBooleanValue(DoorLockZB07OpenRemotectivity.this, "isFirst_time_enter", true);
		if(isFirstTimeEnter){
			showDialog();
			SPUtils.setApplicationBooleanValue(DoorLockZB07OpenRemotectivity.this, "isFirst_time_enter", false);
		}
		// For example, IEEE "00124B0001" and EP "1" give "00124B0001_1doorlock_pwd".
		pwdkey = Utils.getIEEE(endpoint)+"_"+Utils.getEP(endpoint)+"doorlock_pwd";
		rememberkey = Utils.getIEEE(endpoint)+"_"+Utils.getEP(endpoint)+"doorlock_remember";
		userPwd = SPUtils.getApplicationStringValue(DoorLockZB07OpenRemotectivity.this, pwdkey, "");
		isRememberPwd = SPUtils.getApplicationBooleanValue(DoorLockZB07OpenRemotectivity.this, rememberkey, false);
		// The stored PIN is always read, but it is shown only when the remember flag is set.
		if(isRememberPwd){
			checkBox.setChecked(true);
			etUserPwd.setText(userPwd);
		}else {
			checkBox.setChecked(false);
			etUserPwd.setText("");
		}
		
		// The listener is attached after the initial setChecked, so restoring the state neither
		// opens the tip nor rewrites the flag.
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton view, boolean isChecked) {
				// Checking the box only stores the flag and shows a tip; the PIN itself is written
				// only after a successful unlock.
				if(isChecked){
					rememberPwd();
					SPUtils.setApplicationBooleanValue(DoorLockZB07OpenRemotectivity.this, rememberkey, isChecked);
				}else {
					SPUtils.setApplicationBooleanValue(DoorLockZB07OpenRemotectivity.this, rememberkey, isChecked);
				}
			}
		});
		
	}
	
	private void rememberPwd(){
		// Built once and reused on later checks.
		if(rememberDialog == null){
			rememberDialog = new CommonOneBtnDialog(DoorLockZB07OpenRemotectivity.this);
			
			rememberDialog.setTitle(R.string.tip);
			rememberDialog.setTipMessage(R.string.doorlock_rember_pwd_tip);
			rememberDialog.setSureText(R.string.sure);
		}
		rememberDialog.show();
	}
	
	private void showDialog(){
		if(dialog == null){
			
			dialog = new CommonOneBtnDialog(DoorLockZB07OpenRemotectivity.this);
			// The user cannot dismiss this tip by tapping outside it; its only button opens the
			// remote user screen.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setTipMessage(R.string.doorlock_open_tip);
			dialog.setSureText(R.string.doorlock_goto_setting);
			dialog.setTitle(R.string.tip);
			dialog.setOnSureClickListener(new CommonOneBtnDialog.OnOneBtnSureClickListener() {
				
				@Override
				public void sureClick() {
					Intent intent = new Intent();
					intent.setClass(DoorLockZB07OpenRemotectivity.this, DoorLockZB07RemoteUserActivity.class);
					startActivity(intent);
				}
			});
		}
		dialog.show();
	}
	
	private void unLock(){
		userPwd = etUserPwd.getText().toString();
		// An empty PIN or one shorter than four characters is rejected with a toast: "123" is
		// refused and "1234" is sent. No upper length is checked here.
		if(StringUtil.isStringEmpty(userPwd))
			Utils.showToastContent(this, R.string.psw_no_null);
		else if(userPwd.length()<4)
			Utils.showToastContent(this, R.string.doorlock_input_password_scope);
		else
		new Thread(){
			public void run() {
				API.DoorLockOpenDoorRemote(endpoint, userPwd);
			};
		}.start();
	}
	
	@Override
	public void onClick(View v) {
		// Stays 0 for the delete key; it is appended only when a digit id matched.
		char num = 0 ;
		int viewId = v.getId();
		if(viewId==R.id.ivNumber0){
			num = '0';
		}else if( viewId==R.id.ivNumber1){
			num = '1';
		}else if( viewId==R.id.ivNumber2){
			num = '2';
		}else if(viewId== R.id.ivNumber3){
			num = '3';
		}else if( viewId==R.id.ivNumber4){
			num = '4';
		}else if( viewId==R.id.ivNumber5){
			num = '5';
		}else if(viewId== R.id.ivNumber6){
			num = '6';
		}else if( viewId==R.id.ivNumber7){
			num = '7';
		}else if( viewId==R.id.ivNumber8){
			num = '8';
		}else if(viewId== R.id.ivNumber9){
			num = '9';
		}else if(viewId== R.id.ivUnLock){
			// Returning here skips the text and caret update below.
			unLock();
			return ;
		}
		String passWord = etUserPwd.getText()+"";
		if(viewId== R.id.ivDelete){
			if(passWord.length()>0){
				passWord = passWord.substring(0, passWord.length()-1);
				etUserPwd.setText(passWord);
			}
		}else if(viewId != R.id.ivDelete && viewId != R.id.ivUnLock){
			etUserPwd.setText(passWord+String.valueOf(num));
		}
		// Moves the caret to the end so that new digits and deletions act on the last character.
		etUserPwd.setSelection(etUserPwd.getText().toString().length());
	
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes this activity from the shared receiver so that callbacks stop reaching it after
		// it is destroyed.
		MessageReceiver.removeDeviceCallBackListeners(this);
	}
	
	/**
	 * Created on the main thread during construction, so toasts and checkbox reads in
	 * handleMessage run on the UI thread.
	 */
	private Handler handler = new Handler() {
		
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			DoorLockCB data = (DoorLockCB) msg.obj;
			switch (msg.what) {
			case 0:
				if(data!=null){
					// An int value of 0 means the lock opened; any other value is reported as a
					// failure.
					if(data.getIntValue()==0){
						Utils.showToastContent(DoorLockZB07OpenRemotectivity.this, R.string.doorlock_open_success);
						// When the box is checked, the sent PIN is saved under this lock's key.
						// When it is unchecked, only the remember flag is cleared and the old PIN
						// stays stored.
						if(checkBox.isChecked()){
							SPUtils.setApplicationStringValue(DoorLockZB07OpenRemotectivity.this, pwdkey, userPwd);
						}else {
							SPUtils.setApplicationBooleanValue(DoorLockZB07OpenRemotectivity.this, rememberkey, false);
						}
					}else {
						Utils.showToastContent(DoorLockZB07OpenRemotectivity.this, R.string.doorlock_open_failed);
					}
				}
				break;
			}
		}
	};

	@Override
	public void onCallBack(DeviceCB device) {
		if(device instanceof DoorLockCB){
			// Matching both IEEE and EP ignores callbacks from other locks or other endpoints of
			// the same device.
			if(((DoorLockCB)device).getIEEE().equals(Utils.getIEEE(endpoint))&&((DoorLockCB)device).getEP().equals(Utils.getEP(endpoint))){
				Message msg = handler.obtainMessage();
				msg.obj = device;
				// Only remote-open results are forwarded; other door lock callback types are
				// dropped without being sent.
				if( ((DoorLockCB)device).getCallbackType()==DoorlockCallBackType.DoorLockOpenDoorRemote.getType()){
					msg.what = 0;
					handler.sendMessage(msg);
				}
			}
		}
	}
}
