/*
 * An Android service that owns the control-center CommunicationManager and triggers automatic
 * re-login. A re-login starts on a restart with no intent, or when the service is started with the
 * flag "ConnectionChangeReceiver". Each re-login runs on its own thread, which waits until a bound
 * client supplies a ModuleManager through MyBinder and then hands off to ReConnectManager.
 * Destroying the service ends those waits, closes the connection and clears the saved user
 * credentials.
 */
package com.evmevex.mindeye.mindeye_ModuleCoordination.service;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.communication.entity.ConnectPurpose;
import com.evmevex.mindeye.mindeye_ModuleCoordination.ModuleManager;
import com.evmevex.mindeye.mindeye_ModuleCoordination.reconnect.ReConnectManager;
import com.evmevex.mindeye.mindeye_ModuleCoordination.store.MindeyeSharedPreferences;


public class MindeyeService extends Service {
    /**
     * This is set in onDestroy so that waiting re-login threads can exit; it is volatile so those
     * threads see the change.
     */
    volatile boolean threadDisable;
    private CommunicationManager communicationManager60;
    private ConnectivityManager connectivityManager;
    private ReConnectManager reConnectManager;
    /**
     * It is written by a binder call and read by re-login threads, which is why it is volatile.
     */
    private volatile ModuleManager mManager;
    int count;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("MindeyeService", "onCreate");
        communicationManager60 = new CommunicationManager(ConnectPurpose.connect_control_center);
    }

    @Override
    @Deprecated
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Log.d("MindeyeService", "onStart");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("MindeyeService", "onStartCommand");
        Log.d("MindeyeService", "onStartCommand intent：" + intent);
        Log.d("MindeyeService", "onStartCommand flags：" + flags);

        // A null intent means the system restarted the service after killing it, so the saved user
        // is logged in again.
        if (intent == null) {
            startReLogin();
        } else {
            String flag = intent.getStringExtra("flag");
            Log.d("MindeyeService", "intent flag:" + flag);
            System.out.println("cm60 ==intent flag:" + flag);
            // Any other start, including one with no flag, does not trigger a re-login.
            if (flag != null && flag.equals("ConnectionChangeReceiver")) {
                startReLogin();
            }
        }
        // 1 is Service.START_STICKY, so the system recreates the service after killing it and
        // calls this method again with a null intent.
        return 1;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("MindeyeService", "onBind");
        MyBinder mb = null;
        // mb is always null here, so each bind returns a new MyBinder tied to this service.
        if (mb == null)
            mb = new MyBinder();
        return mb;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d("MindeyeService", "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Log.d("MindeyeService", "onRebind");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("MindeyeService", "onDestroy");
        // This is set before logout so that waiting re-login threads stop instead of picking up a
        // ModuleManager later.
        threadDisable = true;
        logout();
    }

    private void startReLogin() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Waits until a bound client passes a ModuleManager through
                // MyBinder.setModuleManager. It polls every 100 ms until the service is destroyed.
                while (mManager == null && !threadDisable) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // mManager is still null only when the loop ended because the service was
                // destroyed.
                if (mManager == null) {
                    return;
                }
                // Each re-login builds a new ReConnectManager in place of the previous one, so it
                // takes the current ModuleManager.user.
                reConnectManager = new ReConnectManager(MindeyeService.this, mManager);
                reConnectManager.startReLogin();
            }
        }).start();

    }

    private void logout() {
        if(communicationManager60 != null){
            communicationManager60.closeConnection();
        }
        // With the recent user cleared, later ReConnectManager.startReLogin calls find no
        // credentials and skip the login.
        MindeyeSharedPreferences msp = new MindeyeSharedPreferences(this);
        msp.clearRecentUserSharedPref();
    }

    public boolean checkNetwork() {
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null
                ? connectivityManager.getActiveNetworkInfo().isAvailable(): Boolean.FALSE;
    }

    public class MyBinder extends Binder {
        public MindeyeService getService() {
            return MindeyeService.this;
        }

        public CommunicationManager getCommunicationManager60() {
            return communicationManager60;
        }

        /**
         * Re-login threads stay blocked until this has been called with a non-null value or the
         * service is destroyed.
         */
        public void setModuleManager(ModuleManager mModuleManager) {
            mManager = mModuleManager;
        }
    }

}
