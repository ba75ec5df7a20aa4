/*
 * Turns the two ConnectListener disconnect callbacks into recovery actions: a lost control-center
 * link starts a re-login, and a lost video link starts a video reconnect. Both go through one
 * ReConnectManager made in the constructor, so they share its User snapshot and its network check.
 */
package com.evmevex.mindeye.mindeye_ModuleCoordination.reconnect;

import android.content.Context;

import com.evmevex.mindeye.communication.MindeyeInterface.ConnectListener;
import com.evmevex.mindeye.mindeye_ModuleCoordination.ModuleManager;

public class MindeyeConnectListener implements ConnectListener {
    private Context context;
    private ModuleManager moduleManager;
    private ReConnectManager reConnectManager;

    public MindeyeConnectListener(Context context, ModuleManager moduleManager) {
        this.context = context;
        this.moduleManager = moduleManager;
        this.reConnectManager = new ReConnectManager(context, moduleManager);
    }

    @Override
    public void disconnectControlCenter() {
        System.out.println("disconnectControlCenter");
        reConnectManager.startReLogin();
    }

    @Override
    public void disconnectVideo() {
        System.out.println("disconnectVideo");
        reConnectManager.startReConnectVideo();
    }

}
