/*
 * Broadcast receiver that turns the app's own NET_CHANGE broadcast into message 4100 on the
 * handler given at construction, and does nothing when that handler is null.
 */
package com.calvato.zigbulter.mobile.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class NetChangeReceiver extends BroadcastReceiver {
	public static final String ACTION_NET_CHANGE="com.calvato.zigbulter.mobile.action.NET_CHANGE";//网络切换的ACTION
	Handler handler=null;

	public NetChangeReceiver(Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(handler!=null&&intent.getAction().equals(ACTION_NET_CHANGE)){
			handler.obtainMessage(4100).sendToTarget();
		}
	}
	
}
