/*
 * Watches connectivity broadcasts and rebuilds the app's connection to the home router when Wi-Fi
 * comes up, or when mobile data follows Wi-Fi or no network. onReceive filters each broadcast
 * using the static previousNetType, then after two seconds posts message 100 to MyHandler, which
 * calls show. show tears down the API, starts the reconnect thread and, if one of the app's
 * activities is on top, shows the reconnect dialog. The thread logs in, points HttpImpl at the
 * router, connects and creates a new MessageReceiver. A failure posts message 4, which brings up
 * the connect-failed dialog whose button clears saved credentials and broadcasts the exit command.
 */
package com.calvato.zigbulter.mobile.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.dialog.CommonOneBtnDialog;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.notification.ZBNotificationService;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

public class ConnectionChangeReceiver extends BroadcastReceiver {
	
	/**
	 * Static, so a reconnect that is still running blocks another one from any receiver instance.
	 */
	private static Thread thread = null;
	/**
	 * Both dialogs are built once in the static initializer on the application context and shared
	 * by all instances.
	 */
	private static CommonOneBtnDialog reconnectDialog = null;
	private static CommonOneBtnDialog connectFailedDialog = null;
	private Handler handler = new MyHandler(this);
	/**
	 * Last network type seen as connected, or -1 after a disconnect; static so it carries over
	 * between broadcasts handled by different instances.
	 */
	private static int previousNetType = -1;

	static {
		String tip = VLCApplication.getAppResources().getString(R.string.net_reconnect);
		String success=VLCApplication.getAppResources().getString(R.string.net_reconnect_success);
		String failed=VLCApplication.getAppResources().getString(R.string.net_reconnect_failed);
		reconnectDialog = new CommonOneBtnDialog(VLCApplication.getAppContext());
		reconnectDialog.setTitle(R.string.tip);
		reconnectDialog.setTipMessage(tip);
		// TYPE_SYSTEM_ALERT lets a dialog built on the application context appear over any
		// activity.
		reconnectDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		reconnectDialog.setCanceledOnTouchOutside(false);

		connectFailedDialog = new CommonOneBtnDialog(VLCApplication.getAppContext());
		connectFailedDialog.setTitle(R.string.tip);
		connectFailedDialog.setTipMessage(R.string.connect_failed);
		connectFailedDialog.setSureText(R.string.exit);
		connectFailedDialog.setOnSureClickListener(new CommonOneBtnDialog.OnOneBtnSureClickListener() {

			@Override
			public void sureClick() {
				SPUtils.setApplicationStringValue(VLCApplication.getAppContext(), "curr_username", "");
				SPUtils.setApplicationStringValue(VLCApplication.getAppContext(), "curr_password", "");
				//退出应用
				Intent intent=new Intent(AppMessageReceiver.EXIT_ACTION);
				Bundle bundle=new Bundle();
				// The command goes in the "action" extra because AppMessageReceiver reads it from
				// there, not from the intent action.
				bundle.putString("action",AppMessageReceiver.EXIT_ACTION);
				intent.putExtras(bundle);
				VLCApplication.getAppContext().sendBroadcast(intent);
				
				if(ZBNotificationService.currentZBNotificationService!=null){
					ZBNotificationService.currentZBNotificationService.cancleAllNotification();
				}
			}
		});
		connectFailedDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		connectFailedDialog.setCanceledOnTouchOutside(false);
		connectFailedDialog.setCancelable(false);
	}
	

	private void show() {
		try {
			ActivityManager manager =(ActivityManager) VLCApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);  
			ComponentName componentName = manager.getRunningTasks(1).get(0).topActivity;
			
			String className=componentName.getClassName();
			// Dialogs appear only when one of the app's own activities is in front; otherwise
			// reconnection runs silently.
			if(className.startsWith("com.calvato.zigbulter.mobile")){
				// A visible reconnect dialog or a live reconnect thread means a reconnect is
				// already under way, so nothing new starts.
				if(reconnectDialog != null && reconnectDialog.isShowing()){
					return;
				}
				try {
					if(thread != null && thread.isAlive()) return;
				} catch (Exception e) {}
				//uninit api and udp
				Application.uninit();
				reconnect(handler);
				// Any earlier failure dialog is closed before the reconnect dialog appears.
				connectFailedDialog.dismiss();
				//重连对话框
				reconnectDialog.setTipMessage(VLCApplication.getAppResources().getString(R.string.net_reconnect));
				reconnectDialog.setSureText(R.string.door_lock_sure);
				reconnectDialog.setTitle(R.string.tip);
				reconnectDialog.show();
			}else{
				Application.uninit();
				reconnect(handler);
			}
		} catch (Exception e) {
			
		}
	}
	
	private void reconnect(final Handler handler) {
		thread = new Thread() {
			@Override
			public void run() {
				try {
					//midEye
					Utils.loginMidEye();
					
					// The inner CGI address becomes the router IP on port 80; the login name and
					// password come from preferences, with the current HttpImpl values as
					// defaults.
					HttpImpl.config.CGIAddressInner.setIp(Application.RouterIP);
					HttpImpl.config.CGIAddressInner.setPort(80);
					HttpImpl.Login_UserName = SPUtils.getApplicationStringValue(
							VLCApplication.getAppContext(), "curr_username",
							HttpImpl.Login_UserName);
					HttpImpl.Login_Password = SPUtils.getApplicationStringValue(
							VLCApplication.getAppContext(), "curr_password",
							HttpImpl.Login_Password);
					HttpImpl.NetType = 0;
					// NetType is reset to 0 before connecting. The handler is passed to
					// API.connect, and MyHandler's case 5 closes both dialogs.
					boolean ret = API.connect(0, handler);
					if(ret){
						Application.setCacheIpInfo(HttpImpl.config);
					}
					// The cloud address is fetched from the agency only when NetType is still 0
					// and no cloud IP is set.
					if (HttpImpl.NetType == 0
							&& StringUtil.isStringEmpty(HttpImpl.config.CLOUDAddress
									.getIp())) {
						HttpImpl.getAddrFromAgency(null);
					}
					String ip = HttpImpl.config.CGIAddressInner.getIp();
					// A new MessageReceiver on port 5002 is created whether or not connect
					// succeeded, but the message-service broadcast goes out only on success.
					Application.MessageReceiver = new MessageReceiver(ip,
							5002);
					if(ret){
						Intent intent=new Intent();
						intent.setAction("com.calvato.zigbulter.mobile.messageService.receiver");
						VLCApplication.getAppContext().sendBroadcast(intent);
					}
					
				} catch (Exception e) {
					// Any exception during reconnection posts message 4, which shows the
					// connect-failed dialog.
					handler.obtainMessage(4).sendToTarget();
				}
			}
		};
		thread.start();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			
			ActivityManager manager =(ActivityManager) VLCApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);  
			ComponentName componentName = manager.getRunningTasks(1).get(0).topActivity;
			
			String className=componentName.getClassName();
			
			// Broadcasts that arrive while the guide or launcher activity is in front are ignored.
			if(	className.startsWith("com.calvato.zigbulter.mobile.GuideActivity") ||className.startsWith("com.calvato.zigbulter.mobile.LancherActivity")	 ){
				return;
			}
			
			NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
			NetworkInfo otherNetworkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
			boolean hasNoConnected = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
			boolean isFailover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);
			// Losing all connectivity resets previousNetType to -1 and stops. A non-failover
			// broadcast that names another network is ignored. Wi-Fi goes on only when it is newly
			// connected after a different type, and it also raises EVENT_NET_STATE_CHANGE. Any
			// other type goes on only when connected and the previous type was Wi-Fi or -1. For
			// example, a connected Wi-Fi after -1 triggers a reconnect, while a second
			// connected-Wi-Fi broadcast returns early.
			if (hasNoConnected) {
				previousNetType = -1;
				Log.e("msg","网络已断开,你已离线.");
			} else if (!isFailover && otherNetworkInfo != null) {
				return;
			} else {
				if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					if (previousNetType != ConnectivityManager.TYPE_WIFI && networkInfo.isConnected()) {
						previousNetType = ConnectivityManager.TYPE_WIFI;
						Log.e("msg","WIFI网络已启用");
						EventManager.getInstance().callback(Event.EVENT_NET_STATE_CHANGE,new EventMessage());
					} else {
						return;
					}
				} else {
					if(previousNetType != ConnectivityManager.TYPE_WIFI && previousNetType != -1 ){
						return;
					}else if (networkInfo.isConnected()) {
						previousNetType = ConnectivityManager.TYPE_MOBILE;
					} else {
						return;
					}
					Log.e("msg","3G网络已启用");
				}
				// reconnect after a short delay
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							// Two-second wait before asking the handler to reconnect; an interrupt
							// just ends the wait early.
							Thread.sleep(2000);
						} catch (InterruptedException e) {
						}
						handler.obtainMessage(100).sendToTarget();
					}
				}).start();
			}
		}
	}

	/**
	 * Holds the receiver weakly so pending messages do not keep it alive; messages that arrive
	 * after it is collected are dropped.
	 */
	private static final class MyHandler extends Handler {
		private final WeakReference<ConnectionChangeReceiver> mReceiver;

		public MyHandler(ConnectionChangeReceiver receiver) {
			mReceiver = new WeakReference<ConnectionChangeReceiver>(receiver);
		};

		@Override
		public void handleMessage(Message msg) {
			if (null == mReceiver)
				return;
			ConnectionChangeReceiver receiver = mReceiver.get();
			if (null == receiver)
				return;

			switch (msg.what) {
			case 4:
				reconnectDialog.dismiss();
				connectFailedDialog.setTipMessage(R.string.connect_failed);
				connectFailedDialog.setSureText(R.string.exit);
				connectFailedDialog.setTitle(R.string.tip);
				connectFailedDialog.show();
				break;
				case 5:
					connectFailedDialog.dismiss();
					reconnectDialog.dismiss();
					break;
			case 100:
				receiver.show();
				break;
			}
		}
	}

}
