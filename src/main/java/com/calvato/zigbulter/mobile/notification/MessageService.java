/*
 * Foreground service that keeps a MessageReceiver running against HttpImpl.CGIAddress's ip on port
 * 5002 and restarts it on demand. onCreate registers a broadcast receiver for a custom action.
 * Each such broadcast, like each onStartCommand, stops the current receiver. It then starts a new
 * one only when NetType is 0 or 1 and CGIAddress is set. onDestroy unregisters the broadcast
 * receiver and stops the message receiver.
 */
package com.calvato.zigbulter.mobile.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;

public class MessageService extends Service {
    private MessageReceiver messageReceiver;
    private MyBroadcast receiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        receiver = new MyBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction(MyBroadcast.ACTION);
        registerReceiver(receiver, filter);// 注册广播
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        callMessageReceiverStart();
        
        Notification notification = new Notification(R.drawable.ic_launcher_notify_small,
                getText(R.string.app_notification_title), 0);
        Intent notificationIntent = new Intent(this, ZigBulterForMobileV2Activity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        notification.setLatestEventInfo(this, getText(R.string.app_notification_title),
                getText(R.string.app_notification_title), pendingIntent);
        startForeground(1, notification);
        
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Stops any previous receiver before checking the conditions. With any other NetType or a null
     * CGIAddress, a restart therefore leaves no receiver running.
     */
    private void callMessageReceiverStart() {
        if(messageReceiver!=null) {
            messageReceiver.stop();
        }
        
        if ((HttpImpl.NetType == 0 || HttpImpl.NetType == 1)&&HttpImpl.CGIAddress!=null&&HttpImpl.CGIAddress!=null){
            String ip = HttpImpl.CGIAddress.getIp();
            System.out.println("onStartCommand--ip:"+ip+" HttpImpl.NetType:"+HttpImpl.NetType);
            // The port is fixed at 5002; only the ip comes from HttpImpl.CGIAddress.
            messageReceiver = new MessageReceiver(ip,5002);
            messageReceiver.start();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no broadcast can restart the receiver after it is stopped
        // below.
        unregisterReceiver(receiver);
        receiver= null;
        if(messageReceiver!=null) {
            messageReceiver.stop();
        }
        
        Log.e("msg", "MessageService destory");
        super.onDestroy();
    }

    public class MyBroadcast extends BroadcastReceiver {// 自定义广播接收器，收到后重新启动消息接收
        /**
         * Senders must use exactly this string; it is the only action in the service's filter.
         */
        public static final String ACTION = "com.calvato.zigbulter.mobile.messageService.receiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("callMessageReceiverStart------");
            callMessageReceiverStart();
            
        }

    }
}
