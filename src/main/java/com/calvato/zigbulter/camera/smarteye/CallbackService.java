package com.calvato.zigbulter.camera.smarteye;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

/**
 * Hands the SmartEye camera's messages (connect status 256 and others) to the registered views
 * while it runs.
 */
public class CallbackService extends Service {

	public interface IMsg {
		void onMsg(String pDID, int nMsgType, byte[] pMsg, int nMsgSize, int pUserData);
	}

	private static ArrayList<IMsg> listeners = new ArrayList<IMsg>();

	public static synchronized void regIMsg(IMsg msg) {
		if (!listeners.contains(msg)) {
			listeners.add(msg);
		}
	}

	public static synchronized void unregIMsg(IMsg msg) {
		listeners.remove(msg);
	}

	static synchronized void dispatch(String pDID, int nMsgType, byte[] pMsg) {
		for (IMsg l : new ArrayList<IMsg>(listeners)) {
			l.onMsg(pDID, nMsgType, pMsg, pMsg.length, 0);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
