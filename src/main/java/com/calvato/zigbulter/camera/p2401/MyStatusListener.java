/*
 * Passes FSApi status ids to a P2401CameraView's handler as message arg1 values. Any id other than
 * -1 is sent as itself. Id 0 also sends 1000 and starts or stops the channel 0 audio stream from
 * the stored sound flag of info's uuid, 4 also sends 1001, 16 starts audio and sends 1003, and 25
 * sends 1004.
 */
package com.calvato.zigbulter.camera.p2401;

import android.os.Message;
import android.util.Log;

import com.ipc.sdk.FSApi;
import com.ipc.sdk.StatusListener;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.mobile.utils.VideoUtils;

public class MyStatusListener implements StatusListener
{
	IpCameralInfo				info;
	P2401CameraView	cv;

	@Override
	public void OnStatusCbk(int statusID, int statusData1, int statusData2,
			int statusData3, int statusData4)
	{
		Log.d("moon", "callback, statusID:" + statusID);
		if (statusID != -1) {
			Message msg = cv.mStatusMsgHandler.obtainMessage();
			msg.arg1 = statusID;
			cv.mStatusMsgHandler.sendMessage(msg);
		}
		if (statusID == 0) {
			Message msg = cv.mStatusMsgHandler.obtainMessage();
			msg.arg1 = 1000;
			cv.mStatusMsgHandler.sendMessage(msg);
			if (VideoUtils.isEnableSound(info.getUuid())) {
				FSApi.startAudioStream(0);
			} else {
				FSApi.stopAudioStream(0);
			}
		} else if (statusID == 4) {
			Message msg = cv.mStatusMsgHandler.obtainMessage();
			msg.arg1 = 1001;
			cv.mStatusMsgHandler.sendMessage(msg);
		} else if (statusID == 16) {
			Log.e("2401P", "begin camera video.");
			FSApi.startAudioStream(0);
			Message msg = cv.mStatusMsgHandler.obtainMessage();
			msg.arg1 = 1003;
			cv.mStatusMsgHandler.sendMessage(msg);
			
		}else if(statusID ==25){
			Log.e("2401P", "reconnect camera.");
			Message msg = cv.mStatusMsgHandler.obtainMessage();
			msg.arg1 = 1004;
			cv.mStatusMsgHandler.sendMessage(msg);
		}
	}

	/**
	 * cv is read for every id other than -1, and info only for id 0.
	 */
	public MyStatusListener(P2401CameraView cv, IpCameralInfo info)
	{
		this.cv = cv;
		this.info = info;
	}
}
