/*
 * Lets the user change the arm/disarm password of the device endpoint given by ieee and ep.
 * Tapping OK validates the three fields, then a worker thread reads the device's current password
 * with API.GetPhoneMsg and posts it to msgHandler. The handler checks it against the typed old
 * password. On a match it starts a second thread that calls API.SetArmDisarmPassword and posts the
 * returned Status back. Each network call runs off the UI thread, and each outcome is shown as a
 * toast by msgHandler.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.PhoneMsg;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.CustomTextView;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog;
import com.calvato.zigbulter.mobile.listeners.MyTextChangeListener;
import com.calvato.zigbulter.mobile.utils.Utils;

public class GsmChangePasswordDialog extends CustomDiaglog implements View.OnClickListener {
	private Context context = null;
	private String ieee = null, ep = null;
	private EditText etOldPassword = null, etNewPassword = null, etNewPasswordForSure = null;
	private CustomTextView ctvOk = null, ctvCancle = null;
	/**
	 * Holds the password last read from the device; it is written only when message 1 arrives.
	 */
	private String oldPasswordFromThread = "";
	
	public GsmChangePasswordDialog(Context context, String ieee, String ep) {
		// The dialog is 90% of Application.width wide and 1.3 times that tall, so a width of 1000
		// gives 900 by 1170.
		super(context, R.style.Theme_dialog, (int) (Application.width * 0.9), (int) (Application.width * 0.9 * 1.3), R.layout.gsm_change_password);
		this.context = context;
		this.ieee = ieee;
		this.ep = ep;
		setTitle(R.string.change_password);
		tvInfo.setVisibility(View.GONE);
		
		etOldPassword = (EditText) findViewById(R.id.etOldPassword);
		etNewPassword = (EditText) findViewById(R.id.etNewPassword);
		etNewPasswordForSure = (EditText) findViewById(R.id.etNewPasswordForSure);
		
		//输入判断长度为4位
		etOldPassword.addTextChangedListener(new MyTextChangeListener(context, etOldPassword, 4));
		etNewPassword.addTextChangedListener(new MyTextChangeListener(context, etNewPassword, 4));
		etNewPasswordForSure.addTextChangedListener(new MyTextChangeListener(context, etNewPasswordForSure, 4));
		ctvOk = (CustomTextView) findViewById(R.id.ctvOk);
		ctvCancle = (CustomTextView) findViewById(R.id.ctvCancle);
		ctvOk.setOnClickListener(this);
		ctvCancle.setOnClickListener(this);
		
		// The constructor shows the dialog itself, so callers only need to create it.
		show();
	}
	
	/**
	 * Message codes are 1 for the password read from the device, 2 for the Status of the set call,
	 * and 3 when the password could not be read. A Handler built without a Looper is bound to the
	 * thread that constructs the dialog, so these toasts and the dismiss run there.
	 */
	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
			case 1:
				oldPasswordFromThread = (String) msg.obj;
		        // The raw text of the old-password field is compared, not the trimmed text that
		        // onClick checked for emptiness.
		        if(!etOldPassword.getText().toString().equals(oldPasswordFromThread)){
		        	String alert = "" + context.getResources().getText(R.string.old_password_input_error);
					Toast.makeText(context, alert, Toast.LENGTH_SHORT).show();
		        	
		        }else{
		        	Log.e("msg", "do change Passowrd");
			        new Thread () {
			        	@Override
			        	public void run() {
			        		// The new password is read from its field when this thread runs, not
			        		// when OK was tapped.
			        		Status status = API.SetArmDisarmPassword(ieee, ep, ""+etNewPassword.getText());
			        		Message msg = msgHandler.obtainMessage();
			        		msg.obj = status;
			        		msg.what = 2;
			        		msgHandler.sendMessage(msg);
			        	}
			        }.start();
		        }
		        break;
		    case 2:
		    	Status stat = (Status) msg.obj;
		        // A null Status is reported as a network error.
		        if(stat == null) {
		        	String alert = "" + context.getResources().getText(R.string.network_error);
		        	showToastMsg(alert);
		        } else {
		        	// Only the exact status text "start setup" counts as success and closes the
		        	// dialog; any other text is shown as a failure and leaves the dialog open for
		        	// another try.
		        	if(stat.getStatusMsg().equals("start setup")) {
		        		String alert = "" + context.getResources().getText(R.string.change_password_success);
		        		showToastMsg(alert);
		        		dismiss();
		        	} else {
		        		String alert = "" + context.getResources().getText(R.string.change_password_fail);
		        		showToastMsg(alert);
		        	}
		        }
		        break;
		    case 3:
		    	// This is posted when GetPhoneMsg returns null or its password is null.
		    	Utils.showToastContent(context, R.string.doorlock_password_cannot_get);
		    	break;
			}
		}
	};
	
	public void showToastMsg(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	protected void onAtrributeChange(ZBAttribute msgAttribute) {
		
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		// The checks run in order: old password, new password and confirmation must not be empty,
		// and then the trimmed new password and confirmation must match. Only the first failing
		// check is reported.
		if(vid == R.id.ctvOk) {
			if(etOldPassword.getText().toString().trim().equals("")) {
				String alert = "" + context.getResources().getText(R.string.input_old_password);
				Toast.makeText(context, alert, Toast.LENGTH_SHORT).show();
			} else if(etNewPassword.getText().toString().trim().equals("")) {
				String alert = "" + context.getResources().getText(R.string.input_new_password);
				Toast.makeText(context, alert, Toast.LENGTH_SHORT).show();
			} else if(etNewPasswordForSure.getText().toString().trim().equals("")) {
				String alert = "" + context.getResources().getText(R.string.input_new_passwordconfirm);
				Toast.makeText(context, alert, Toast.LENGTH_SHORT).show();
			} else if(!etNewPassword.getText().toString().trim().equals(etNewPasswordForSure.getText().toString().trim())) {
				Toast.makeText(context, R.string.doorlock_new_again_not_equal, Toast.LENGTH_SHORT).show();
			} else {
				// This is the first step of the chain: the device password is fetched, message 1
				// is posted, and only then can the set call happen.
				new Thread() {
					@Override
					public void run() {
						PhoneMsg  phoneMsg= API.GetPhoneMsg(ieee, ep);
						if(phoneMsg == null){
							msgHandler.sendEmptyMessage(3);
						}else{
							String str = phoneMsg.getPasswd();
							if(str == null){
								msgHandler.sendEmptyMessage(3);
							}else{
								Message msg = msgHandler.obtainMessage();
								msg.obj = str;
								msg.what = 1;
								msgHandler.sendMessage(msg);
							}
						}
					}
				}.start();
			}
		} else if (vid == R.id.ctvCancle) {
			dismiss();
		}
	}
}
