/*
 * Asks the device endpoint given by ieee and ep to dial a phone number typed by the user. Tapping
 * ivDial with a non-empty number starts a thread that calls API.CallMobilePhnoeNumber. The thread
 * posts the resulting Status to msgHandler as message 1, and the handler turns it into a success,
 * failure or network-error toast. The dialog stays open after each attempt.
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
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog;
import com.calvato.zigbulter.mobile.listeners.MyTextChangeListener;

//写给网关拨打电话的对话框
public class GsmDialDialog extends CustomDiaglog implements View.OnClickListener {
	private Context context = null;
	private String ieee = null, ep = null;
	private EditText etPhoneNumber = null;
	private ImageView ivDial = null;
	
	public GsmDialDialog(Context context, String ieee, String ep) {
		// The height is 0.9 of the width, so a width of 1000 gives a dialog of 900 by 810.
		super(context, R.style.Theme_dialog, (int) (Application.width * 0.9), (int) (Application.width * 0.9 * 0.9), R.layout.gsm_dial_dialog);
		this.context = context;
		this.ieee = ieee;
		this.ep = ep;
		tvInfo.setVisibility(View.GONE);
		setTitle(R.string.call_phone);
		etPhoneNumber = (EditText) findViewById(R.id.etPhoneNumber);
		//输入判断长度应该小于15
		etPhoneNumber.addTextChangedListener(new MyTextChangeListener(context, etPhoneNumber, 15));
		ivDial = (ImageView) findViewById(R.id.ivDial);
		ivDial.setOnClickListener(this);
		show();
	}
	
	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
			case 1:
				Status stat = (Status) msg.obj;
				// A null Status means the call returned nothing and is shown as a network error.
				if(stat == null) {
					String alert = "" + context.getResources().getText(R.string.network_error);
					showToastMsg(alert);
				} else {
					// Success is recognised only by the exact text "start to set"; any other
					// status text is reported as a failed dial.
					if(stat.getStatusMsg().equals("start to set")) {
						String alert = "" + context.getResources().getText(R.string.dial_success);
						showToastMsg(alert);
					} else {
						String alert = "" + context.getResources().getText(R.string.dial_fail);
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
		// The empty check runs for every click, before the view id is tested.
		if(etPhoneNumber.getText().toString().trim().equals("")) {
			String alert = "" + context.getResources().getText(R.string.number_input_empty);
			showToastMsg(alert);
		} else {
			if (v.getId() == R.id.ivDial) {
				new Thread() {
					@Override
					public void run() {
						// The number is sent as typed, untrimmed, and is read when the thread
						// runs.
						Status status = API.CallMobilePhnoeNumber(ieee, ep, ""+etPhoneNumber.getText());
						Message msg = msgHandler.obtainMessage();
						msg.obj = status;
						msg.what = 1;
						msgHandler.sendMessage(msg);
					}
				}.start();
			}
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute arg0) {	
	}

}
