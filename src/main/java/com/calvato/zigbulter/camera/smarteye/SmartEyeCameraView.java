/*
 * Shows a P2P camera stream through a shared static CamObj and a TouchedView, and maps swipes to
 * pan/tilt commands. play() starts CallbackService, registers this view for its callbacks, passes
 * the camera credentials and connects. Connection status then arrives in onMsg, which posts 1 or 0
 * to mHandler to start or stop video and audio. pause, stop and destory all go through onDestroy,
 * which stops the streams, disconnects and stops the service. context is assigned only in
 * getVideoView, so that must run before play or onDestroy.
 */
package com.calvato.zigbulter.camera.smarteye;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.calvato.zigbulter.camera.CameraViewBase;
import com.calvato.zigbulter.camera.ICamera;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.mobile.utils.VideoUtils;
import com.p2p.MSG_CONNECT_STATUS;

public class SmartEyeCameraView extends CameraViewBase implements CallbackService.IMsg {

	private Context context;
	private IpCameralInfo info = new IpCameralInfo();

	/**
	 * Reset on ACTION_DOWN and set by any ACTION_MOVE, so a tap without movement never triggers a
	 * pan/tilt command.
	 */
	boolean hasTouchMoved;
	float startX = 0;
	float startY = 0;
	float endX = 0;
	float endY = 0;
	float moveDistanceX = 0;
	float moveDistanceY = 0;
	/**
	 * Swipe direction in degrees, shifted by +180 so it falls in 0..360 for the sector tests in
	 * onTouch.
	 */
	double angel = 0;
	private boolean playing = false;
	private boolean canBePlay = true;

	@Override
	public boolean isPlaying() {
		return playing;
	}
	public void setPlaying(boolean playing) {
		this.playing = playing;
	}

	private int actWidth = 0;
	private int actHeight = 0;

	public SmartEyeCameraView(Context context, IpCameralInfo info) {
		super(context, "", info);
		setBackgroundColor(Color.BLUE);
		// Replaces the default empty IpCameralInfo; play reads uid, user name and password from
		// this field.
		this.info = info;
	}
	
	/**
	 * Starts the service before registering, so onMsg callbacks can reach this view once
	 * connectDev runs.
	 */
	private void init() {
		Intent service = new Intent();
		service.setClass(context, CallbackService.class);
		context.startService(service);
		CallbackService.regIMsg(this);
	}
	
	/**
	 * Static, so it holds the last view whose play was called, across instances.
	 */
	public static SmartEyeCameraView CURRENT ;
	
	@Override
	public synchronized void play() {
		// Assigned before the playing check, so a repeated play call still marks this view as
		// current.
		CURRENT = this;
		if (playing)
			return;
		
		Log.e("CAMERA", "play...");

		// Set before connecting so a concurrent or repeated play returns early instead of
		// connecting twice.
		playing = true;
		
		init();
		m_objCam.setInfo(info.getUid(), info.getUser_name(),
				info.getLogin_pwd(), "", "");
		m_objCam.connectDev(true);
	}
	
	@Override
	public void check() {
		canBePlay = true;
	}

	/**
	 * Does nothing unless playing; it tears down in reverse order: view streams, camera streams,
	 * disconnect, then unregister and stop the service.
	 */
	public synchronized void onDestroy() {
		if (playing) {
			Log.e("CAMERA", "stop...");
			vv.stopVideo();
			vv.stopAudio();

			m_objCam.stopTalk();
			m_objCam.stopAudio();
			m_objCam.stopVideo();
			m_objCam.disconnectDev();
			
			CallbackService.unregIMsg(this);
			Intent service = new Intent();
			service.setClass(context, CallbackService.class);
			context.stopService(service);
			
			playing = false;
		}
	}
	public int getActWidth() {
		return actWidth;
	}
	@Override
	public void setActWidth(int actWidth) {
		this.actWidth = actWidth;
	}
	public int getActHeight() {
		return actHeight;
	}
	@Override
	public void setActHeight(int actHeight) {
		this.actHeight = actHeight;
	}

	@Override
	public synchronized void pause() {
		onDestroy();
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public ICamera getCurrent() {
		return this;
	}

	@Override
	public void stop() {
		onDestroy();
	}

	@Override
	public void destory() {
		onDestroy();
	}

	@Override
	public void enableSound(boolean flag) {}

	@Override
	public void setChannel(int channel) {}

	@Override
	public IpCameralInfo getInfo() {
		// Returns the base class cameraInfo, not the info field set in the constructor.
		return cameraInfo;
	}

	@Override
	public boolean canRecord() {
		return true;
	}

	@Override
	public void startRecord() {}

	@Override
	public void stopRecord() {}

	@Override
	public void startAudio() {
		m_objCam.startAudio();
		vv.startAudio();
		VideoUtils.enableSound(cameraInfo.getUuid(), true);
	}

	@Override
	public void stopAudio() {
		m_objCam.stopAudio();
		vv.stopAudio();
		VideoUtils.enableSound(cameraInfo.getUuid(), false);
	}

	@Override
	public void startTalk() {}

	@Override
	public void stopTalk() {}

	@Override
	public boolean canPTZ() {
		return true;
	}

	@Override
	public void moveBottomRight() {}

	@Override
	public void moveDown() {
		// PTZ codes used here: 1 up, 2 down, 3 left, 4 right.
		m_objCam.PTZCtrol(2); // 下
	}

	@Override
	public void moveBottomLeft() {}

	@Override
	public void moveLeft() {
		m_objCam.PTZCtrol(3); // 左
	}

	@Override
	public void moveTopLeft() {}

	@Override
	public void moveUp() {
		m_objCam.PTZCtrol(1); // 上
	}

	@Override
	public void moveTopRight() {}

	@Override
	public void moveRight() {
		m_objCam.PTZCtrol(4); // 右
	}
	
	@Override
	public boolean onTouch(View v, final MotionEvent event) {
		super.onTouch(v, event);
		if(controlPanelBottom.isPtzEnable() )
		{
			int action = event.getAction();
			Log.e("msg", "touch...");
			if (action == MotionEvent.ACTION_DOWN) {
				hasTouchMoved = false;
				startX = event.getX();
				startY = event.getY();
			} else if (action == MotionEvent.ACTION_MOVE) {
				hasTouchMoved = true;
			} else if (action == MotionEvent.ACTION_UP) {
				if (hasTouchMoved) {
					endX = event.getX();
					endY = event.getY();
					moveDistanceX = endX - startX;
					moveDistanceY = endY - startY;
					// Squared swipe length must exceed 2500, i.e. 50 pixels. Example: dx=30, dy=40
					// gives exactly 2500 and is ignored.
					if (Math.abs(moveDistanceX * moveDistanceX)
							+ Math.abs(moveDistanceY * moveDistanceY) > 2500) {
						// Example: a swipe to the right with dx=60, dy=0 gives atan2=0, angel=180,
						// so moveLeft runs. A swipe up (dy=-60) gives -90+180=90, so moveDown
						// runs. The four diagonal sectors only log.
						angel = Math.atan2(moveDistanceY, moveDistanceX) / 3.14159 * 180 + 180;
						if (angel >= 22.5 && angel < 67.5) {
							Log.e("camera", "ptz...BottomRight");
						} else if (angel >= 67.5 && angel < 112.5) {
							Log.e("camera", "ptz...MoveDown");
							moveDown();
						} else if (angel >= 112.5 && angel < 157.5) {
							Log.e("camera", "ptz...MoveBottomLeft");
						} else if (angel >= 157.5 && angel < 202.5) {
							Log.e("camera", "ptz...MoveLeft");
							moveLeft();
						} else if (angel >= 202.5 && angel < 247.5) {
							Log.e("camera", "ptz...MoveTopLeft");
						} else if (angel >= 247.5 && angel < 292.5) {
							Log.e("camera", "ptz...MoveUp");
							moveUp();
						} else if (angel >= 292.5 && angel < 337.5) {
							Log.e("camera", "ptz...MoveTopRight");
						} else if (angel >= 337.5 || angel < 22.5) {
							Log.e("camera", "ptz...MoveRight");
							moveRight();
						}
					}
				}
			}
		}
		// Always consumes the event, whether or not PTZ is enabled.
		return true;
	}
	
//==================Video===============================================================
	
	public static CamObj m_objCam = new CamObj();
	/**
	 * Both the connect-status handler and onDestroy drive this view's video and audio alongside
	 * m_objCam.
	 */
	private TouchedView vv;

	@Override
	protected View getVideoView(Context context, String channel, IpCameralInfo cameraif) {
		// Also captures context here, which init and onDestroy need to start and stop
		// CallbackService.
		vv = new TouchedView(context);
		this.context = context;
		return vv;
	}

	@Override
	public void onMsg(String pDID, int nMsgType, byte[] pMsg, int nMsgSize,
			int pUserData) {
		// Only type 256 is handled. Statuses 2 and 11 post 1 (start streams), statuses 4 through 8
		// and 10 post 0 (stop streams), and 0 only logs. Posting via mHandler moves the stream
		// calls onto the handler's thread instead of the callback thread.
		Message msg = new Message();
		// 256: connect status message
		if (nMsgType == 256) {
			MSG_CONNECT_STATUS stConnectStatus = new MSG_CONNECT_STATUS(pMsg);
			System.out
					.println("MainActivity] CONNECT_STATUS_CONNECTING, getConnectStatus="
							+ stConnectStatus.getConnectStatus());
			switch (stConnectStatus.getConnectStatus()) {
			case 0:
				System.out.println("MainActivity] CONNECT_STATUS_CONNECTING");
				break;
			case 2:
				msg.what = 1;
				mHandler.sendMessage(msg);
				System.out.println("MainActivity] CONNECT_STATUS_ONLINE");
				break;
			case 4:
				msg.what = 0;
				mHandler.sendMessage(msg);
				System.out.println("MainActivity] CONNECT_STATUS_DISCONNECT");
				break;
			case 5:
				msg.what = 0;
				mHandler.sendMessage(msg);
				System.out.println("MainActivity] CONNECT_STATUS_INVALID_ID");
				break;
			case 6:
				msg.what = 0;
				mHandler.sendMessage(msg);
				System.out.println("MainActivity] CONNECT_STATUS_DEVICE_NOT_ONLINE");
				break;
			case 7:
				msg.what = 0;
				mHandler.sendMessage(msg);
				System.out.println("MainActivity] CONNECT_STATUS_CONNECT_TIMEOUT");
				break;
			case 8:
				msg.what = 0;
				mHandler.sendMessage(msg);
				System.out.println("MainActivity] CONNECT_STATUS_WRONG_USER_PWD");
				break;
			case 10:
				msg.what = 0;
				mHandler.sendMessage(msg);
				System.out.println("MainActivity] CONNECT_STATUS_EXCEED_MAX_USER");
				break;
			case 11:
				System.out.println("MainActivity] CONNECT_STATUS_CONNECTED");
				msg.what = 1;
				mHandler.sendMessage(msg);
				break;
			default:
				break;

			}
		}
	}

	// Starts (1) or stops (0) video and audio on connect status changes
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Camera and view are switched together, so video and audio start or stop as a pair on
			// each status change.
			switch (msg.what) {
			case 0:
				m_objCam.stopVideo();
				vv.stopVideo();
				m_objCam.stopAudio();
				vv.stopAudio();
				break;
			case 1:
				m_objCam.startVideo();
				vv.startVideo();
				m_objCam.startAudio();
				vv.startAudio();
				break;

			default:
				break;
			}
			super.handleMessage(msg);
		}

	};

}
