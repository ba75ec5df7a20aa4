/*
 * Polls every channel in a map shared with the manager and fetches video frames for channels that
 * have a view and a status of at least 3. Non-empty frames are handed to the view. The manager
 * sets the map and the running flag before start, and clears the flag to end the loop.
 */
package com.calvato.zigbulter.camera.wfc1;

import android.os.SystemClock;
import android.util.Log;

import com.fos.sdk.FosSdkJNI;
import com.fos.sdk.FrameData;
import com.fos.sdk.StrData;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 接受视频数据的线程<br>
 * 
 * 将各个connected的摄像头的数据通过videoview播放出来<br>
 * 
 */
public class ReceiveVideoThread extends Thread {

	private ConcurrentHashMap<String, Channel> channels = null;
	/**
	 * volatile, so a flag cleared from the manager's thread is seen by this loop.
	 */
	private volatile boolean runing = false;

	public boolean isRuning() {
		return runing;
	}

	public void setRuning(boolean runing) {
		this.runing = runing;
	}

	public ConcurrentHashMap<String, Channel> getChannels() {
		return channels;
	}

	public void setChannels(
			ConcurrentHashMap<String, Channel> channels) {
		this.channels = channels;
	}

	@Override
	public void run() {
		while (runing) {
			try {
				if (channels != null) {
					for (Iterator<Channel> iter = channels.values().iterator(); iter
							.hasNext();) {
						Channel chn = iter.next();
						VideoView vv = chn.getVideoView();
						Log.i("channelid", chn.getHandleNo() + "="
								+ chn.getStatus());
						// Channels without a view, or that have not reached status 3, are skipped
						// on each pass.
						if (!(vv == null) && chn.getStatus() >= 3) {

							// The frame object is reused for every fetch, and len reports how much
							// data arrived.
							FrameData mFrame = chn.getFrameData();
							new StrData();
							FosSdkJNI.GetVideoData(
									chn.getHandleNo(), mFrame, 2);
							Log.i("channelid",
									chn.getHandleNo() + "=" + mFrame.len
											+ "@" + vv.hashCode());
							// 如果不为0则播放
							if (mFrame.len > 0) {
								vv.showFrameData(mFrame, chn.getInfo().getUid());
							}

						}
					}

				}
				// A 5 ms pause after each pass and after any error keeps the loop from spinning,
				// and errors do not end the thread.
				SystemClock.sleep(5);
			} catch (Exception ee) {
				Log.e("channelid", "receive video failed", ee);
				SystemClock.sleep(5);
			}
		}
	}

}
