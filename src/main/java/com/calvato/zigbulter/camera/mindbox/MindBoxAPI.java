package com.calvato.zigbulter.camera.mindbox;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.mobile.advance.video.model.AddMindBoxRes;
import com.evmevex.qysdk.QYDaysIndex;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

/**
 * Facade of the MindBox recorder. It holds one TCP link to the recorder named by the camera info
 * (ipcamip:ipcamport, else localip:localport) and writes each command to it as one text line
 * ("PLAY", "PTZ 14", "QUALITY 2", "RECORD 1 5", ...). SHOWVIDEO is reported (with the video view)
 * once the link is up; when nothing answers, nothing is reported and the views keep loading.
 * Events go to the listeners on the main thread.
 */
public class MindBoxAPI {

	public static final int SHOWVIDEO = 1;
	public static final int GETQUALITY = 2;

	/** The channel being watched. */
	public static long channenID = 0;

	private static final int CONNECT_TIMEOUT = 3000;

	private static MindBoxAPI instance;

	private ArrayList<MindBoxEventListener> listeners = new ArrayList<MindBoxEventListener>();
	private Handler handler = new Handler(Looper.getMainLooper());
	private Socket socket;
	private int quality = 0;
	private boolean recording = false;
	private long recordTime = 0;

	public static synchronized MindBoxAPI getInstance() {
		if (instance == null) {
			instance = new MindBoxAPI();
		}
		return instance;
	}

	public void init() {
	}

	public void destory() {
		disconnect();
		listeners.clear();
	}

	public synchronized void addListener(MindBoxEventListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void removeListener(MindBoxEventListener listener) {
		listeners.remove(listener);
	}

	private void fireEvent(final int msgId, final Object obj) {
		handler.post(new Runnable() {
			public void run() {
				ArrayList<MindBoxEventListener> copy;
				synchronized (MindBoxAPI.this) {
					copy = new ArrayList<MindBoxEventListener>(listeners);
				}
				for (MindBoxEventListener l : copy) {
					l.onEventHappen(msgId, obj);
				}
			}
		});
	}

	// ---------------------------------------------------------------- link

	private synchronized boolean connect(IpCameralInfo info) {
		if (socket != null && socket.isConnected() && !socket.isClosed()) {
			return true;
		}
		String ip = info.getIpcamip();
		int port = info.getIpcamport();
		if (ip == null || ip.equals("") || port <= 0) {
			ip = info.getLocalip();
			port = info.getLocalport();
		}
		if (ip == null || ip.equals("") || port <= 0) {
			return false;
		}
		try {
			Socket s = new Socket();
			s.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
			socket = s;
			return true;
		} catch (Exception e) {
			Log.e("MindBoxAPI", "no recorder at " + ip + ":" + port);
			return false;
		}
	}

	private synchronized void disconnect() {
		if (socket != null) {
			try {
				socket.close();
			} catch (Exception e) {
			}
			socket = null;
		}
	}

	/** Writes one command line on a worker thread; dropped when there is no link. */
	private void send(final String command) {
		new Thread() {
			public void run() {
				synchronized (MindBoxAPI.this) {
					if (socket == null) {
						return;
					}
					try {
						OutputStream os = socket.getOutputStream();
						os.write((command + "\n").getBytes("UTF-8"));
						os.flush();
					} catch (Exception e) {
						disconnect();
					}
				}
			}
		}.start();
	}

	// ---------------------------------------------------------------- live view

	public void play(final VideoView videoView, final IpCameralInfo info) {
		new Thread() {
			public void run() {
				if (connect(info)) {
					send("PLAY " + channenID);
					fireEvent(SHOWVIDEO, videoView);
				}
			}
		}.start();
	}

	public void setQuality(IpCameralInfo info, int quality) {
		this.quality = quality;
		send("QUALITY " + quality);
	}

	/** The current quality (0..3), also reported to the listeners as GETQUALITY. */
	public int getQuality(long channelID) {
		fireEvent(GETQUALITY, Integer.valueOf(quality));
		return quality;
	}

	public void CtrlPTZ(int cmd) {
		send("PTZ " + cmd);
	}

	public void startAudio() {
		send("AUDIO 1");
	}

	public void stopAudio() {
		send("AUDIO 0");
	}

	public void createTalkHandle(IpCameralInfo info) {
		send("TALK_HANDLE");
	}

	public void openTalk() {
		send("TALK 1");
	}

	public void closeTalk() {
		send("TALK 0");
	}

	public void stopTalk() {
		send("TALK_STOP");
	}

	public void screenShoot(Context context, long channelID, boolean isLive) {
		send("SNAPSHOT " + channelID + " " + (isLive ? 1 : 0));
	}

	// ---------------------------------------------------------------- recording and playback

	public void SetRecordSwitchTime(long channelID, boolean on, int minutes) {
		send("RECORD " + (on ? 1 : 0) + " " + minutes);
	}

	public void QueryRecordStatus(long channelID) {
		send("RECORD_STATUS " + channelID);
	}

	public void createReplyHandle(long channelID) {
		send("REPLAY_HANDLE " + channelID);
	}

	public void getRecordTime(QYDaysIndex.Day day) {
		send("RECORD_TIME " + day.getYear() + "-" + day.getMonth() + "-" + day.getDay());
	}

	public void setRecordTime(long time) {
		recordTime = time;
	}

	public void recordPlay(VideoView videoView, long startTime) {
		recording = true;
		send("REPLAY_PLAY " + (recordTime > 0 ? recordTime : startTime));
	}

	public void recordPause(VideoView videoView, long startTime) {
		recording = false;
		send("REPLAY_PAUSE " + startTime);
	}

	/** True while a recording is being played back. */
	public boolean isRecording() {
		return recording;
	}

	// ---------------------------------------------------------------- recorders

	public void getDeviceList() {
		send("DEVICE_LIST");
	}

	public void getChannelList(long deviceId, int start) {
		send("CHANNEL_LIST " + deviceId + " " + start);
	}

	/**
	 * Adds a recorder by its device id to the house. Recorders are registered through the
	 * vendor's cloud, which cannot be reached here, so the result is a failure (ret -1).
	 */
	public AddMindBoxRes addMindBox(String deviceId, int type, String houseIeee) {
		return new AddMindBoxRes(-1);
	}
}
