/*
 * Registers with MessageReceiver for poll data on each start command. Each message that carries an
 * IEEE value and whose data begins with a fixed prefix goes to a handler created with the service.
 * That handler opens PollDataActivity with the message's endpoint and network address. The
 * registration is dropped in onDestroy, and binding is not supported.
 */
package com.calvato.zigbulter.mobile.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.calvato.zigbulter.common.func.model.PollData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.PollDatatListener;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.advance.devices.PollDataActivity;

public class PollDataService extends Service implements PollDatatListener{

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					PollData pollData = (PollData) msg.obj;
					Intent intent = new Intent();
					intent.setClass(VLCApplication.getAppContext(), PollDataActivity.class);
					// The start comes from a service, not an activity, so Android requires a new
					// task.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("poll_ep", pollData.getEP());
					intent.putExtra("poll_nwk_addr", pollData.getNwkaddr());
					startActivity(intent);
					break;
				default:
					break;
			}
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Removing first keeps repeated start commands from registering this service more than
		// once.
		MessageReceiver.removePollDataCallBackListener(this);
		MessageReceiver.addPollDataCallBackListener(this);
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		MessageReceiver.removePollDataCallBackListener(this);
	}

	@Override
	public void onPollData(PollData message) {
		// All other poll data is dropped without any action.
		if (message.getIEEE()!=null && message.getData().startsWith("55AA0301")) {
			Message msg = handler.obtainMessage();
			msg.obj = message;
			msg.what = 1;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
