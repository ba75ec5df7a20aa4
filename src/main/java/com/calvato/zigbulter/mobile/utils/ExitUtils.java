/*
 * Static helpers for leaving the app. exit blanks the stored login, broadcasts an EXIT_APP action
 * and shuts down notifications, camera connections, event handlers and the MindBox API. logout
 * cancels all notifications, opens the login screen, finishes the calling activity and disconnects
 * cameras and event handlers.
 */
package com.calvato.zigbulter.mobile.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calvato.zigbulter.camera.mindbox.MindBoxAPI;
import com.calvato.zigbulter.camera.wfc1.FosCameraManger;
import com.calvato.zigbulter.mobile.LoginSettingActivity;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.notification.ZBNotificationService;

public class ExitUtils {
	public static void exit(Context context){
		// The stored username and password are blanked before anything else.
		SPUtils.setApplicationStringValue(context, "curr_username", "");
		SPUtils.setApplicationStringValue(context, "curr_password", "");
		Intent intent = new Intent("android.intent.action.EXIT_APP");
		Bundle bundle = new Bundle();
		// The action is also put in the "action" extra for receivers that read the bundle.
		bundle.putString("action", "android.intent.action.EXIT_APP");
		intent.putExtras(bundle);
		context.sendBroadcast(intent);
		if(ZBNotificationService.currentZBNotificationService != null){
			ZBNotificationService.currentZBNotificationService.cancleAllNotification();
		}
		try {
			// Camera disconnect errors are swallowed so the remaining cleanup still runs.
			FosCameraManger.getInstance().disConnectAll();
		} catch (Exception e) {
		}
		EventManager.getInstance().removeAllHandler();
		MindBoxAPI.getInstance().destory();
	}
	
	/**
	 * The context must be an Activity, since it is cast and finished after the login screen
	 * starts.
	 */
	public static void logout(Context context){
		NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nManager.cancelAll();
		Intent intent = new Intent(context, LoginSettingActivity.class);
		// If the login activity is already in the task, the activities above it are cleared.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("isConfig", false);
		context.startActivity(intent);
		((Activity)context).finish();
		try {
			FosCameraManger.getInstance().disConnectAll();
		} catch (Exception e) {
		}
		EventManager.getInstance().removeAllHandler();
	}
	
}
