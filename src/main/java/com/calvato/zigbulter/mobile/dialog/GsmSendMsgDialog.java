/*
 * Sends a text message through the device endpoint given by ieee and ep to a typed phone number. A
 * tap on ivSend first requires both the number and the content to be non-empty. Next, the content,
 * converted by Tools.GetZ602BMessageFormat, must be no longer than 63 characters. A worker thread
 * then calls API.SendMobilePhoneMessageData and posts the enum result to msgHandler, which shows a
 * toast for success, failure or no result.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.type.SendMobilePhoneMessageResult;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.utils.Tools;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog;
import com.calvato.zigbulter.mobile.listeners.MyTextChangeListener;
import com.calvato.zigbulter.mobile.utils.Utils;

public class GsmSendMsgDialog extends CustomDiaglog implements View.OnClickListener {
	private Context context = null;
	private String ieee = null, ep = null;
	private EditText etMsgContent = null;
	private EditText etPhoneNumber = null;
	private ImageView ivSend = null;
	
	public GsmSendMsgDialog(Context context, String ieee, String ep) {
		super(context, R.style.Theme_dialog, (int) (Application.width * 0.9), (int) (Application.width * 0.9 * 0.9), R.layout.gsm_send_msg_dialog);
		this.context = context;
		this.ieee = ieee;
		this.ep = ep;
		tvInfo.setVisibility(View.GONE);
		setTitle(R.string.send_msg);
		etMsgContent = (EditText) findViewById(R.id.etMsgContent);
		etPhoneNumber = (EditText) findViewById(R.id.etPhoneNumber);
		//判断电话号码长度应该小于15
		etPhoneNumber.addTextChangedListener(new MyTextChangeListener(context, etPhoneNumber, 15));
		ivSend = (ImageView) findViewById(R.id.ivSend);
		ivSend.setOnClickListener(this);
				
		show();
	}
	
	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
			case 1:
				SendMobilePhoneMessageResult result = (SendMobilePhoneMessageResult) msg.obj;
				// A null result is shown as a network error. Every enum value other than
				// Successful is shown as a send failure.
				if(result == null) {
					String alert = "" + context.getResources().getText(R.string.network_error);
					showToastMsg(alert);
				} else {
					if(result == SendMobilePhoneMessageResult.Successful) {
						String alert = "" + context.getResources().getText(R.string.send_msg_success);
						showToastMsg(alert);
					} else {
						String alert = "" + context.getResources().getText(R.string.send_msg_fail);
						showToastMsg(alert);
					}
				}
				break;
			}
		}
	};
	
	public void showToastMsg(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onClick(View v) {
		// Both fields are trimmed for this check, so input made only of spaces counts as empty.
		if(etPhoneNumber.getText().toString().trim().equals("") || etMsgContent.getText().toString().trim().equals("")) {
			String alert = "" + context.getResources().getText(R.string.number_msg_empty);
			showToastMsg(alert);
		} else {
			String contentOriginal = "" + etMsgContent.getText();
			// The length limit is applied to the converted form of the content. A message passes
			// only if the converted string has at most 63 characters.
			String sendContent = Tools.GetZ602BMessageFormat(contentOriginal);
			if(sendContent.length() > 63) {
				Toast.makeText(context, Utils.msgTooLarge(context, R.string.send_msg), Toast.LENGTH_SHORT).show();
			} else {
				if (v.getId() == R.id.ivSend) {
					new Thread() {
						@Override
						public void run() {
							// The API receives the original field text rather than sendContent,
							// together with the fixed encoding string "zh_CN.UTF-8". Both fields
							// are read when the thread runs.
							SendMobilePhoneMessageResult result = API.SendMobilePhoneMessageData(ieee, ep, ""+etPhoneNumber.getText(), 
									"zh_CN.UTF-8",
									""+etMsgContent.getText());
							Message msg = msgHandler.obtainMessage();
							msg.obj = result;
							msg.what = 1;
							msgHandler.sendMessage(msg);
						}
					}.start();
				}
			}
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute arg0) {
	}
}
