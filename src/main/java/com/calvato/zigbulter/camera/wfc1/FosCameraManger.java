/*
 * Wraps the camera SDK so callers work with camera info instead of native handles. play logs in
 * (LAN first, then WAN), opens video and audio, and starts a receive thread that draws frames into
 * views set by attachView. stop closes video and audio but keeps the login for reuse. Channels
 * live in connectedCameras keyed by camera uid, which the receive thread reads concurrently. init
 * must run before any SDK call, and destory logs everything out before deinitializing the SDK.
 * Control calls look up the channel by uid and return -1000 when there is none.
 */
package com.calvato.zigbulter.camera.wfc1;

import android.util.Log;

import com.fos.sdk.FosSdkJNI;
import com.fos.sdk.WifiConfig;
import com.fos.sdk.WifiSetting;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.mobile.utils.VideoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 * IP摄像头底层SDK控制类<br>
 * 
 */
public class FosCameraManger {
	/** 支持的最大通道数 */
	public final static int MAX_CHANNEL = 4;
	/**
	 * Singleton instance, created on the first getInstance call.
	 */
	public static FosCameraManger manager = null;
	private ArrayList<IpCameralInfo> cameraInfos = new ArrayList<IpCameralInfo>();
	private AudioPlayer audioPlayer;
	/**
	 * Channels keyed by camera uid and handed by reference to the receive thread, so replacing the
	 * map through setConnectedCameras does not change the map that an already running thread
	 * polls.
	 */
	public ConcurrentHashMap<String, Channel> connectedCameras = new ConcurrentHashMap<String, Channel>();
	private ArrayList<FosCameraListener> listeners = new ArrayList<FosCameraListener>();
	/**
	 * Time of the last stop; initially 0, so the first play never waits.
	 */
	private long lastPlayTime = 0;// 用于防乱序的最后播放时间

	/**
	 * 获取摄像头连接列表
	 * 
	 * @return
	 */
	public ConcurrentHashMap<String, Channel> getConnectedCameras() {
		return connectedCameras;
	}

	/**
	 * Uid of the camera most recently passed to play.
	 */
	private String currentUUID = "";
	public void setConnectedCameras(
			ConcurrentHashMap<String, Channel> connectedCameras) {
		this.connectedCameras = connectedCameras;
	}

	

	public void addListener(FosCameraListener listener) {
		// Duplicates are ignored, so each listener is notified once per event.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(FosCameraListener listener) {
		if (listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}
/**
 * 设置摄像头列表
 * @param cameraInfos
 */
	public void setCameraList(ArrayList<IpCameralInfo> cameraInfos) {
		this.cameraInfos = cameraInfos;
	}

	public static FosCameraManger getInstance() {

		if (manager == null) {
			manager = new FosCameraManger();
		}
		return manager;
	}

	private ReceiveVideoThread receiveThread;

	public void init() {
		// Initializes the SDK, then replaces any audio player, stopping the old one first.
		FosSdkJNI.Init();

		if (audioPlayer != null) {
			audioPlayer.StopRun();
		}
		audioPlayer = new AudioPlayer();
	}
	public String getCurrentUUID() {
		return currentUUID;
	}
	/**
	 * 启动RecvVideoTh，替换已有的接收线程
	 */
	private void startRecvTh() {
		// The old thread is only told to stop and leaves its loop at its next flag check, so the
		// two threads can briefly overlap.
		if (receiveThread != null) {
			receiveThread.setRuning(false);
		}
		receiveThread = new ReceiveVideoThread();
		receiveThread.setRuning(true);
		receiveThread.setChannels(connectedCameras);
		receiveThread.start();
	}
	/**
	 * 停止接收<br>
	 * 当已无本项目的摄像头浏览界面，则可执行此项操作
	 */
	private void stopRecvTh(){
		if (receiveThread != null) {
			receiveThread.setRuning(false);
		}
	}

	public void destory() {
		// Handles are logged out and released while the SDK is still initialized, and only then is
		// the SDK deinitialized.
		disConnectAll();
		FosSdkJNI.DeInit();
		stopRecvTh();
		listeners.clear();
	}

	public void connectAll() {
		// Logs in to listed cameras in order over LAN only and keeps at most 4 successful logins.
		// Failures do not count: with 6 cameras where the 2nd fails, channels are kept for the
		// 1st, 3rd, 4th and 5th, and the 6th is never tried.
		connectedCameras.clear();
		int index = 0;
		for (int i = 0; i < cameraInfos.size(); i++) {
			if (index == 4) {
				break;
			}
			IpCameralInfo info = cameraInfos.get(i);
			int mHandleNo = loginCam(info, false);
			if (mHandleNo != -1000) {
				Channel chn = new Channel();
				chn.setInfo(info);
				chn.setHandleNo(mHandleNo);
				connectedCameras.put(info.getUid(), chn);
				index++;
			}

		}
	}

	/**
	 * 登录摄像头逻辑
	 * 
	 * @param info
	 * @return
	 */
	private int loginCam(IpCameralInfo info, boolean isWan) {
		// Creates a LAN or WAN handle and logs in with a 5000 timeout. On a nonzero login result
		// the handle is released and -1000 is returned, so callers only keep handles that logged
		// in.
		int LOGIN_STATE = 0;
		//注意局域网跟外网要创建不同的handle
		int mHandlerNo = FosSdkJNI.Create(info.getIpcamip(), info.getUid(),
				info.getUser_name(), info.getLogin_pwd(),
				(short) info.getIpcamport(), (short) info.getIpcamport(), 0,isWan?1:0);
		int persissionFlag = -1;
		LOGIN_STATE = FosSdkJNI.Login(mHandlerNo, persissionFlag, 5000);

		Log.e("deng", "privileg-------->" + persissionFlag);
		Log.e("deng", "LOGIN_STATE-------->" + LOGIN_STATE);
		if (LOGIN_STATE != 0) {
			FosSdkJNI.Release(mHandlerNo);
			mHandlerNo = -1000;
		}
		return mHandlerNo;
	}

	public void disConnectAll() {
		// Each channel has its video and audio stopped and its view detached before logout and
		// release. The map is cleared only after the loop.
		Channel chn0;
		for (Iterator<Channel> iter = connectedCameras.values().iterator(); iter
				.hasNext();) {
			chn0 = iter.next();
			stop(chn0.getInfo());
			FosSdkJNI.Logout(chn0.getHandleNo(), 1000);
			FosSdkJNI.Release(chn0.getHandleNo());
		}

		connectedCameras.clear();
	}

	public void disConnect(String  uuid) {
		// Matches on the uid stored in each channel's info. An unknown uid returns without any
		// effect.
		Channel chn = null;
		for (Iterator<Channel> iter = connectedCameras.values().iterator(); iter
				.hasNext();) {
			Channel value = iter.next();
			if(value.getInfo().getUid().equals(uuid)){
				chn = value;
				break;
			}
		}
		if(null == chn){
			return;
		}
		stop(chn.getInfo());
		FosSdkJNI.Logout(chn.getHandleNo(), 1000);
		FosSdkJNI.Release(chn.getHandleNo());
		connectedCameras.remove(uuid);
	}

	public boolean play(IpCameralInfo info, boolean isWan) {

		try {
			// There is a fixed 100 ms pause before every play, plus the ordering wait below.
			Thread.sleep(100);
		} catch (Exception ee) {

		}
		// 防乱序
		long currentTime = System.currentTimeMillis();
		// If the last stop was at most 500 ms ago, play waits another 500 ms; a stop at t followed
		// by play at t+300 ms sleeps the extra 500 ms.
		if (currentTime - lastPlayTime <= 500) {
			try {
				Thread.sleep(500);
			} catch (Exception ee) {}
		}
		currentUUID = info.getUid();
		Log.e("deng", "play=>" + info.getUid());
		Channel channel = connectedCameras.get(info.getUid());
		//启动接受线程
		startRecvTh();
		// 播放摄像头时若不存在这个摄像头的channel
		if (channel == null) {
			// 如已达到最大的摄像头数 则先移除先开始的那个
			if (connectedCameras.size() >= MAX_CHANNEL) {
				// When 4 channels already exist, this evicts whichever key the map's iterator
				// yields first, logging out and releasing its handle.
				String key = connectedCameras.keySet().iterator().next();
				Channel value = connectedCameras.get(key);
				FosSdkJNI.Logout(value.getHandleNo(), 1000);
				FosSdkJNI.Release(value.getHandleNo());
				connectedCameras.remove(key);
				Log.e("deng", "camera list reach the max,logout the camera:" +key);
			}

			// 获取一个空闲的摄像头channel
			channel = new Channel();
			channel.setInfo(info);
			channel.setStatus(0);
			connectedCameras.put(info.getUid(), channel);

		}

		// The caller's value is later overwritten by whichever mode actually logged in.
		channel.setWan(isWan);
		// Only a fresh channel at status 0 logs in, trying LAN and then WAN. If both fail, the
		// channel is removed and its status stays 1, so no video is opened and play returns false.
		if (channel.getStatus() == 0) {// channel 状态为0则表明还未登录摄像头
			channel.setStatus(1);// 摄像头登录中

			int mHandlerNo = loginCam(info, false);
			if (mHandlerNo != -1000) {
				channel.setStatus(2);// 摄像头登录成功
				channel.setHandleNo(mHandlerNo);
				channel.setWan(false);// 标记本次登录是局域网模式
			} else {
				mHandlerNo = loginCam(info, true);
				if (mHandlerNo != -1000) {
					channel.setStatus(2);// 摄像头登录成功
					channel.setHandleNo(mHandlerNo);
					channel.setWan(true);// 标记本次登录是外网模式
				}else{
					connectedCameras.remove(info.getUid());
				}
			}

			Log.e("deng", "camera connected list ["
					+ connectedCameras.size()+"]"+(mHandlerNo != -1000 ? "login success" : "login failed"));
		}

		// Opens stream 0 with a 1000 timeout. On success, audio is opened as a non-user request,
		// which leaves the stored sound preference unchanged. Status 3 then lets the receive
		// thread pull frames once a view is attached. On failure status 4 blocks further opens
		// until stop resets it to 2.
		if (channel.getStatus() == 2) {
			int OPEN_VIDEO_STATE = -1000;
			int PLAY_CHN = 0;
			OPEN_VIDEO_STATE = FosSdkJNI.OpenVideo(channel.getHandleNo(),
					PLAY_CHN, 1000);
			if (OPEN_VIDEO_STATE == 0) {
				Log.e("deng", "open video success!");
				//audioplay start
				openAudio(info, false);
				channel.setStatus(3);
				return true;
			} else {
				// The handle check result is only logged.
				int res = FosSdkJNI.CheckHandle(channel.getHandleNo(), -1);
				Log.e("deng", "open video failed!" + OPEN_VIDEO_STATE + ":checkHandle=" + res);
			    channel.setStatus(4);
				
			}
		}
		return false;
	}

	public boolean stop(IpCameralInfo info) {
		// Records the stop time for play's ordering wait.
		lastPlayTime = System.currentTimeMillis();// 标记停止时间
		Log.e("deng", "stop=>" + info.getUid());

		// 重用一个channel对象，所以不能销毁它。
		stopRecvTh();
		Channel chn = connectedCameras.get(info.getUid());
		//remove the view
		unAttachView(info);
		// Only channels at status 3 or 4 close video and audio. They drop back to 2 and keep their
		// login and handle for the next play.
		if (chn != null && chn.getStatus() > 2) {
			chn.setStatus(2);
			FosSdkJNI.CloseVideo(chn.getHandleNo(), 1000);
			// close audio
			try {
				closeAudio(info, false);
			} catch (Exception ee) {

			}

			Log.e("deng", "camera has stop");
		} else {
			Log.e("deng", "camera is not playing");

		}

		return true;
	}

	public boolean attachView(IpCameralInfo info, VideoView v) {

		Log.e("deng", "attach=>" + info.getUid());
		// Fails when no channel exists yet, so play or connectAll must come first. On success,
		// listeners receive ON_SHOWVIDEO with the view.
		Channel chn = connectedCameras.get(info.getUid());
		if (chn != null) {
			chn.setVideoView(v);
			Log.e("deng", "attachView success");
			fireEvent(FosCameraListener.ON_SHOWVIDEO,chn.getVideoView());
			return true;
		} else {
			Log.e("deng", "attachView failed");
			return false;
		}

	}
	
	

	/**
	 * 清除视频容器<br>
	 * @param info
	 * @return
	 */
	public boolean unAttachView(IpCameralInfo info) {

		Log.e("deng", "unattach=>" + info.getUid());
		Channel chn = connectedCameras.get(info.getUid());
		if (chn != null) {
			// With no view set, the receive thread skips this channel.
			chn.setVideoView(null);
			Log.e("deng", "unattachView success");
			return true;
		} else {
			Log.e("deng", "unattachView failed");
			return false;
		}

	}

	private void fireEvent(int msg,Object obj) {
		// Listeners are called in order, and an exception from one is swallowed so the rest still
		// run.
		for (int i = 0; i < listeners.size(); i++) {
			try {
				listeners.get(i).onEventHappen(msg,obj);
			} catch (Exception ee) {
			}
		}
	}

	private TalkThread talkPlayer;

	// ///控制部分

	public int PtzCmd(IpCameralInfo info, int cmd, int timeout) {
		// Forwards the command to the SDK on this camera's handle and returns the SDK result, or
		// -1000 when not connected.
		Channel chn = connectedCameras.get(info.getUid());
		if (chn != null) {
			return FosSdkJNI.PtzCmd(chn.getHandleNo(), cmd, timeout);
		} else {
			return -1000;
		}
	}

	public int gotoPrePoint(IpCameralInfo info, String PrePointName) {
		final Channel chn = connectedCameras.get(info.getUid());
		if (chn != null) {
			return FosSdkJNI.PTZGoToPresetPoint(chn.getHandleNo(),
					PrePointName, 2000);
		} else {
			return -1000;
		}

	}

	public int startRecord(IpCameralInfo info, String path) {
		final Channel chn = connectedCameras.get(info.getUid());
		if (chn != null) {
			return FosSdkJNI.StartRecord(chn.getHandleNo(), 1, path);// 写死
		} else {
			return -1000;
		}
	}

	public int stopRecord(IpCameralInfo info) {
		final Channel chn = connectedCameras.get(info.getUid());
		if (chn != null) {
			return FosSdkJNI.StopRecord(chn.getHandleNo());
		} else {

			return -1000;
		}
	}

	public int screenShot(IpCameralInfo info, String path) {

		final Channel chn = connectedCameras.get(info.getUid());
		Log.e("msg", "shot path=>" + path);
		int ret = -1000;
		if (chn != null) {
			// The snapshot buffer is a fixed 524288 bytes (512 × 1024), and the full buffer is
			// written to the file.
			byte[] snap_data = new byte[1024 * 512];
			int snap_len_limited = 1024 * 512;
			ret = FosSdkJNI.NetSnap(chn.getHandleNo(), 3000, snap_data,
					snap_len_limited);

			// ret stays 0 only if the snap succeeded and the file was opened and written; any IO
			// failure turns it into -1000.
			if (ret == 0) {
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(new File(path));
					try {
						fos.write(snap_data);
					} catch (IOException e) {
						e.printStackTrace();
						ret = -1000;
					}

				} catch (FileNotFoundException e) {
					e.printStackTrace();
					ret = -1000;
				} finally {
					try {
						fos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			ret = -1000;
		}
		return ret;
	}

	// / /音频 对话
	public int openTalk(IpCameralInfo info) {
		final Channel chn = connectedCameras.get(info.getUid());
		int openTalk = -1000;

		if (chn != null) {
			// The talk thread is started whatever OpenTalk returns, and any previous talk thread
			// is stopped first. The new thread gets its handle, then init, startTalk and start, in
			// that order.
			openTalk = FosSdkJNI.OpenTalk(chn.getHandleNo(), 2000);

			if (talkPlayer != null) {
				talkPlayer.StopTalk();
			}
			talkPlayer = new TalkThread();
			talkPlayer.setRunning(true);
			talkPlayer.setHandlerNo(chn.getHandleNo());
			talkPlayer.init();
			talkPlayer.startTalk();
			talkPlayer.start();
		}
		return openTalk;
	}

	public int closeTalk(IpCameralInfo info) {
		final Channel chn = connectedCameras.get(info.getUid());
		int closeTalk = -1000;

		if (chn != null) {
			closeTalk = FosSdkJNI.CloseTalk(chn.getHandleNo(), 2000);
			if (talkPlayer != null) {
				talkPlayer.StopTalk();
			}
		}
		return closeTalk;
	}

	/**
	 * 当打开音频时
	 * 
	 * @param info
	 * @return
	 */
	public int openAudio(IpCameralInfo info, boolean fromUser) {
		// A user request is refused when sound is disabled for this camera. Calls from play skip
		// this check but still start the player only when sound is enabled.
		if (!VideoUtils.isEnableSound(info.getUuid()) && fromUser) {
			return -1000;
		}
		final Channel chn = connectedCameras.get(info.getUid());
		int openAudio = -1000;

		if (chn != null) {
			// The SDK audio stream is opened even when the local player is not started.
			openAudio = FosSdkJNI.OpenAudio(chn.getHandleNo(), 0, 2000);
			if (fromUser) {
				VideoUtils.enableSound(info.getUuid(), true);
			}
			boolean playAudio = VideoUtils.isEnableSound(info.getUuid());

			if (playAudio) {
				try {
					// audioplay
					if (audioPlayer != null) {
						// Replaces any existing player so that only one plays at a time.
						audioPlayer.StopRun();
					}
					audioPlayer = new AudioPlayer();
					audioPlayer.setHandlerNo(chn.getHandleNo());
					audioPlayer.setRunning(true);
					audioPlayer.init();
					audioPlayer.start();
				} catch (Exception ee) {
				}
				Log.e("deng", "open audio....");
			}
		}
		return openAudio;
	}

	public int closeAudio(IpCameralInfo info, boolean fromUser) {
		final Channel chn = connectedCameras.get(info.getUid());
		int closeAudio = -1000;

		if (chn != null) {
			closeAudio = FosSdkJNI.CloseAudio(chn.getHandleNo(), 2000);
			// Calls from stop pass false, which keeps the stored sound preference so the next play
			// restores it.
			if (fromUser) {
				VideoUtils.enableSound(info.getUuid(), false);
			}
			audioPlayer.setRunning(false);
			audioPlayer.StopRun();

			Log.e("deng", "close audio....");

		}
		return closeAudio;
	}

	public int setQuality(IpCameralInfo info, int quality) {
		final Channel chn = connectedCameras.get(info.getUid());
		int retcode = -1000;

		if (chn != null) {
			// quality is passed to the SDK unchanged, with a 1000 timeout.
			retcode = FosSdkJNI.SetMainVideoStreamType(chn.getHandleNo(),
					quality, 1000);

		}
		return retcode;

	}

	public int setWifiConfig(IpCameralInfo info, WifiSetting setting) {
		final Channel chn = connectedCameras.get(info.getUid());
		int setRet = -1000;

		if (chn != null) {
			setRet = FosSdkJNI.SetWifiSetting(chn.getHandleNo(), 3000, setting);

		}
		return setRet;
	}

	public WifiConfig getWifiConfig(IpCameralInfo info) {
		final Channel chn = connectedCameras.get(info.getUid());
		WifiConfig wifiConfig = null;
		if (chn != null) {
			// The SDK fills in this object. null is returned when the camera is not connected.
			wifiConfig = new WifiConfig();
			FosSdkJNI.GetWifiConfig(chn.getHandleNo(), 3000, wifiConfig);
		}
		return wifiConfig;

	}

}
