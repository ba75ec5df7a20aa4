/*
 * Turns screen-off, screen-on and other broadcasts into messages on the handler given at
 * construction, so the owner of that handler reacts on its own thread. Screen-off always sends
 * code 0x1001. Screen-on sends 0x1002 only when the top activity is one of four listed screens.
 * Any other action sends 0x1003.
 */
package com.calvato.zigbulter.mobile.receiver;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.calvato.zigbulter.mobile.VLCApplication;

import java.util.List;

@SuppressLint("Instantiatable")
public class ScreenStatReceiver extends BroadcastReceiver{
	
	Handler handler = null;
	public ScreenStatReceiver(Handler handler) {
		this.handler = handler;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// With a null handler every broadcast is ignored.
		if (handler!=null) {
			if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
				Message msg = handler.obtainMessage();
				msg.what = 0x1001;
				msg.sendToTarget();
			} else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
				// Asks the activity manager for the single top running task and reads its top
				// activity.
				ActivityManager am = (ActivityManager)VLCApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
		        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
		        ComponentName cn = taskList.get(0).topActivity;
		        // A prefix match, so any class whose name starts with one of these four names also
		        // counts; a top activity outside the four sends nothing.
		        if (cn.getClassName().startsWith("com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity")) {
					Message msg = handler.obtainMessage();
					msg.what = 0x1002;
					msg.sendToTarget();
				} else if (cn.getClassName().startsWith("com.calvato.zigbulter.mobile.advance.VideoDetailsActivity")) {
					Message msg = handler.obtainMessage();
					msg.what = 0x1002;
					msg.sendToTarget();
				} else if (cn.getClassName().startsWith("com.calvato.zigbulter.mobile.advance.VideoBrowseActivity")) {
					Message msg = handler.obtainMessage();
					msg.what = 0x1002;
					msg.sendToTarget();
				} else if (cn.getClassName().startsWith("com.calvato.zigbulter.mobile.advance.VisitorManageActivity")) {
					Message msg = handler.obtainMessage();
					msg.what = 0x1002;
					msg.sendToTarget();
				}

			} else {
				Message msg = handler.obtainMessage();
				msg.what = 0x1003;
				msg.sendToTarget();
			}
		}
	}
}
