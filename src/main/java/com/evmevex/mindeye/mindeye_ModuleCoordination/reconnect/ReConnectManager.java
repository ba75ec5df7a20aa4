/*
 * Recovers from dropped connections by running each recovery on a new background thread once the
 * network is up. Re-login reads the last saved prefix, username and password and the saved server
 * list from MindeyeSharedPreferences, gives the servers to the ModuleManager and logs in again.
 * Video recovery stops the current watch, then asks for a new watch and restarts it only if the
 * control-center connection is still active. The User is the one held in ModuleManager.user when
 * this manager is built.
 */
package com.evmevex.mindeye.mindeye_ModuleCoordination.reconnect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.mindeye_ModuleCoordination.ModuleManager;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.User;
import com.evmevex.mindeye.mindeye_ModuleCoordination.store.MindeyeSharedPreferences;

import java.util.List;
import java.util.Map;


public class ReConnectManager {
    private ConnectivityManager connectivityManager;

    private Context context;
    private ModuleManager moduleManager;
    private User user;

    /**
     * These hold only the thread started most recently of each kind; a new start replaces the
     * reference without stopping an earlier thread.
     */
    private ReConnectVideoThread rcvt;
    private ReLoginThread rlt;

    public ReConnectManager(Context context, ModuleManager moduleManager) {
        this.context = context;
        this.moduleManager = moduleManager;
        this.user = ModuleManager.user;
    }

    public void startReLogin() {
        if (checkNetwork()) {
            MindeyeSharedPreferences msp = new MindeyeSharedPreferences(context);
            MindeyeSharedPreferences.RecentUser ru = msp.getFromSharedPrefRecentUser();
            String prefix = ru.getPrefix();
            String username = ru.getUsername();
            String password = ru.getPasswor();
            Log.d("MindeyeService", "prefix_1:" + prefix);
            Log.d("MindeyeService", "username_1:" + username);
            // Without a saved username and password there is nothing to log in with, for example
            // after clearRecentUserSharedPref, so no thread starts; a null prefix is still passed
            // on.
            if (username != null && password != null) {
                rlt = new ReLoginThread(prefix, username, password);
                rlt.start();
            }
        }
    }

    public void startReConnectVideo() {
        if (checkNetwork() && user != null) {
            if (user.getMindeyeApplyWatchManager() != null){
                System.out.println("ReConnectManager==isPlayingVideo: " + user.getMindeyeApplyWatchManager().isPlayingVideo());
                // Only a video that was playing is reconnected; if nothing was being watched, a
                // video disconnect is ignored.
                if (user.getMindeyeApplyWatchManager().isPlayingVideo()) {
                    rcvt = new ReConnectVideoThread();
                    rcvt.start();
                }
            }
        }
    }

    public boolean checkNetwork() {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network; otherwise it returns whether that network
        // is available.
        return connectivityManager.getActiveNetworkInfo() != null
                ? connectivityManager.getActiveNetworkInfo().isAvailable(): Boolean.FALSE;
    }

    class ReLoginThread extends Thread {
        private String prefix;
        private String account;
        private String pwd;

        public ReLoginThread(String prefix, String account, String pwd) {
            this.prefix = prefix;
            this.account = account;
            this.pwd = pwd;
        }

        @Override
        public void run() {
            super.run();
            System.out.println("ReConnectManager==ReLogin");

            while (moduleManager == null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            MindeyeSharedPreferences msp = new MindeyeSharedPreferences(context);
            List<Map<String, String>> serverList = msp.getFromSharedPrefServerList();
            moduleManager.setServerList(serverList);

            // The network is checked again because it may have dropped while the thread was
            // starting.
            if(checkNetwork()){
                moduleManager.login(prefix, account, pwd);
            }
        }
    }

    class ReConnectVideoThread extends Thread {
        @Override
        public void run() {
            super.run();
            System.out.println("ReConnectManager==ReConnectVideo");
            CommunicationManager cm60  = user.getCommunicationManager60();
            // The old watch is stopped even when no new one can be requested, so if a check below
            // fails, video stays stopped.
            user.getMindeyeApplyWatchManager().stop();
            if (cm60 != null && cm60.getConnector() != null && cm60.getConnector().isActive() && checkNetwork()) {
                // Only a result of 1 restarts the watch; any other value leaves it stopped.
                if (user.getMindeyeApplyWatchManager().applyWatch() == 1) {
                    user.getMindeyeApplyWatchManager().start();
                }
            }
        }
    }
}
