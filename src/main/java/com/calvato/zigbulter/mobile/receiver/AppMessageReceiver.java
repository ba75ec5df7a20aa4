/*
 * Broadcast receiver tied to one activity that carries out app-wide commands named in the intent
 * extras. The exit command releases the activity's bound service and receivers, stops the camera
 * daemon and the current camera view, disables two manifest receivers and disconnects cameras. It
 * then finishes the activity and kills the process. The recovery command hands the activity to
 * Utils.AppRecovery, and the play-camera command does nothing.
 */
package com.calvato.zigbulter.mobile.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.camera.wfc1.FosCameraManger;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;
import com.calvato.zigbulter.mobile.utils.Utils;

public class AppMessageReceiver extends BroadcastReceiver {

	public static final String EXIT_ACTION="android.intent.action.EXIT_APP";
	public static final String RECOVERY_ACTION="android.intent.action.RECOVERY_APP";
	public static final String PLAY_CAMERA="android.intent.action.PLAY_CAMERA";
	private Activity activity;
	public AppMessageReceiver(Activity activity) {
		this.activity=activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context context, Intent intent) {
		// The command comes from the "action" extra, not the intent action, so senders must put it
		// there as ConnectionChangeReceiver does; an intent with no extras makes getExtras return
		// null and this line throw.
		String action=intent.getExtras().getString("action");
		Log.e("msg",action);
		if(action.equals(EXIT_ACTION)){
			
			// Exit needs the held activity to be a ZigBulterForMobileV2Activity, otherwise the
			// cast throws.
			ZigBulterForMobileV2Activity  act=((ZigBulterForMobileV2Activity) activity);
			act.releaseBindServiceAndReceiver();
			Application.cameraDeamon.end();
			if(CameraView.CURRENT!=null){
				CameraView.CURRENT.pause();
			}
			//停掉recevier
			ComponentName receiver =new ComponentName(activity, ConnectionChangeReceiver.class);
			PackageManager pm=activity.getPackageManager();
			try {
				// DONT_KILL_APP keeps the system from killing the app in the middle of cleanup;
				// errors are ignored so that exit carries on.
				pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
			} catch (Exception e) {}
			
			//停掉recevier
			 receiver =new ComponentName(activity, ScreenStatReceiver.class);
			try {
				pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
			} catch (Exception e) {}
			
			 Log.e("msg","exit finally...");
			 try {
				FosCameraManger.getInstance().disConnectAll();
			} catch (Exception e) {
			}
			activity.finish();
			 // Killing the process comes last, after every cleanup step.
			 android.os.Process.killProcess(android.os.Process.myPid());
			 
		}else if(action.equals(PLAY_CAMERA)){
			
		}else if(action.equals(RECOVERY_ACTION)){
			Utils.AppRecovery(activity);
		}
	}
}
