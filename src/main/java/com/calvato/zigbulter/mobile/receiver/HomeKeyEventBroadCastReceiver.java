package com.calvato.zigbulter.mobile.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvato.zigbulter.camera.wfc1.FosCameraManger;

/**
 * Registered by the main screen for ACTION_CLOSE_SYSTEM_DIALOGS. When the reason is the Home key
 * the app goes to the background, so the live camera streams are closed.
 */
public class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {

	private static final String SYSTEM_REASON = "reason";
	private static final String SYSTEM_HOME_KEY = "homekey";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
				&& SYSTEM_HOME_KEY.equals(intent.getStringExtra(SYSTEM_REASON))) {
			try {
				FosCameraManger.getInstance().disConnectAll();
			} catch (Exception e) {
			}
		}
	}
}
