/*
 * Shows one model of IP camera through the FSApi native SDK, with a snapshot fallback, recording,
 * audio, talk and pan-tilt control. play() works on a background thread: it replaces the snapshot
 * poller, then, if the network is up, claims the class-wide playing flag, waits, starts status
 * polling and logs in. onDestroy() undoes this under the same class lock. The snapshot poller
 * posts pictures to mStatusMsgHandler, which draws them and on message 1000 starts the stream,
 * talk and audio. playing, CURRENT, mTalk and mAudio are static, so all instances share one
 * playback state.
 */
package com.calvato.zigbulter.camera.p2401;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.ipc.sdk.FSApi;
import com.calvato.zigbulter.camera.CameraViewBase;
import com.calvato.zigbulter.camera.ICamera;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpcamPic;
import com.calvato.zigbulter.common.utils.Tools;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VideoUtils;

import java.io.File;

/*
 * 主要功能：p2401摄像头连接
 */

public class P2401CameraView extends CameraViewBase {
	public static P2401CameraView CURRENT;

	/**
	 * Assigned only in getVideoView; it has no initializer, so a value stored during the
	 * superclass constructor is kept.
	 */
	private VideoView vv;

	public P2401CameraView(Context context, IpCameralInfo cp) {
		super(context, "", cp);
		statusListener= new MyStatusListener(this, cp);
		// connectIpcInfo already exists here because field initializers run right after super()
		// returns; the web and media ports both come from the same camera port.
		connectIpcInfo.devType = 2;
		connectIpcInfo.devName = "FC2401P";
		connectIpcInfo.streamType = 0;
		connectIpcInfo.ip = cp.getIpcamip();
		connectIpcInfo.webport = cp.getIpcamport();
		connectIpcInfo.mediaport = cp.getIpcamport();
		connectIpcInfo.uid = cp.getUid();
		connectIpcInfo.userName = cp.getUser_name();
		connectIpcInfo.password = cp.getLogin_pwd();
		setBackgroundColor(Color.BLUE);
	}

	/**
	 * Static, so while any instance is playing, play() on every other instance returns at its
	 * first check.
	 */
	public static volatile boolean playing = false;

	@Override
	public boolean isPlaying() {
		return playing;
	}

	public void setPlaying(boolean playing) {
		P2401CameraView.playing = playing;
	}

	static Talk mTalk = new Talk();
	static Audio mAudio = new Audio();
	public static Object lock1 = new Object();
	public static Object lock2 = new Object();
	static {
		// Runs once when the class loads, before any instance can call the SDK.
		FSApi.Init();
	}
	private IPCameraInfo connectIpcInfo = new IPCameraInfo();
	float startX = 0;
	float startY = 0;
	float endX = 0;
	float endY = 0;
	float moveDistanceX = 0;
	float moveDistanceY = 0;
	double angel = 0;

	@Override
	public void play() {
		new Thread() {
			@Override
			public void run() {
				// Set before the playing check, so CURRENT moves to this view even when play()
				// then returns early.
				CURRENT = P2401CameraView.this;
				if (playing)
					return;
				// The snapshot poller is restarted and runs even when the network check below ends
				// play(), so a picture can still be shown without video.
				if (threadPic != null) {
					threadPic.stopPic();
				}
				threadPic = new PlayPictureThread();
				threadPic.playPic();

				Log.e("CAMERA", "play...");
				
				if (!HttpImpl.netConnect || !canBePlay) {
					return;
				}
				synchronized (P2401CameraView.class) {
					if (playing)
						return;
					// Set before the delay so that a second play() call returns early at the
					// playing check and a teardown during the delay still runs.
					playing = true;
				}
				if (isNeedDelay) {
					try {
						Thread.sleep(3000);
					} catch (Exception e) {
					}
				} else {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
				}
				synchronized (P2401CameraView.class) {
					// A teardown during the delay cleared playing, so no login then.
					if (!playing)
						return;
					// The status poller is started inside the lock, together with the login call,
					// so a teardown cannot slip in between them.
					startMsg();
					FSApi.usrLogIn(P2401CameraView.this.connectIpcInfo.devType,
							P2401CameraView.this.connectIpcInfo.ip,
							P2401CameraView.this.connectIpcInfo.userName,
							P2401CameraView.this.connectIpcInfo.password,
							P2401CameraView.this.connectIpcInfo.streamType,
							P2401CameraView.this.connectIpcInfo.webport,
							P2401CameraView.this.connectIpcInfo.mediaport,
							P2401CameraView.this.connectIpcInfo.uid, 0);
				}
			}
		}.start();
	}

	public class PlayPictureThread extends Thread {
		public boolean running = false;

		public void playPic() {
			running = true;
			this.start();
		}

		/**
		 * Any exception from Thread.stop() is swallowed, so the cleared running flag is what ends
		 * the loop, after the current sleep.
		 */
		public void stopPic() {
			running = false;
			try {
				this.stop();
			} catch (Exception e) {
			}
		}

		@Override
		public void run() {
			while (running) {
				try {
					String uuid = P2401CameraView.this.cameraInfo.getUuid();
					// Takes the text after the last hyphen, e.g. "a-b-c" gives "c"; with no hyphen
					// lastIndexOf is -1, so the whole uuid is used.
					String macValue = uuid.substring(uuid.lastIndexOf("-") + 1);

					IpcamPic ip = API.zbGetIpCamSnapShot(macValue);
					// The handler switches on arg1, which is why it is set to 1002 as well as
					// what; any failure here, such as a null uuid or picture, is skipped and
					// retried after the 10 second wait.
					Message msg = mStatusMsgHandler.obtainMessage(1002);
					msg.what = 1002;
					msg.arg1 = 1002;
					msg.obj = ip.getPicture();
					msg.sendToTarget();
				} catch (Exception e) {
				}
				try {
					Thread.sleep(10000);
				} catch (InterruptedException e) {
				}
			}
		}
	}

	boolean hasTouchMoved;

	/**
	 * Created with no looper argument, so it is bound to the thread that constructs the view;
	 * ptzStopRunnable runs there.
	 */
	Handler ptzHandler = new Handler();

	/**
	 * 是否需要延迟操作
	 */
	private boolean isNeedDelay = false;

	public boolean isNeedDelay() {
		return isNeedDelay;
	}

	public void setNeedDelay(boolean isNeedDelay) {
		this.isNeedDelay = isNeedDelay;
	}

	/**
	 * Posted 1 second after a swipe starts a pan-tilt move, and removed when a newer swipe
	 * replaces it.
	 */
	Runnable ptzStopRunnable = new Runnable() {
		@Override
		public void run() {
			FSApi.ptzStopRun(0);
		}
	};

	public PlayPictureThread threadPic = null;
	private boolean canBePlay = true;
	@Override
	public void check(){
		canBePlay = true;
	}
	/**
	 * Stops the snapshot poller every time, but tears down video, status polling, login and audio
	 * only if playing is set, under the lock that play() also uses.
	 */
	public void onDestroy() {
		new Thread() {
			public void run() {
				if (threadPic != null) {
					threadPic.stopPic();
				}
				synchronized (P2401CameraView.class) {
					if (playing) {
						Log.e("CAMERA", "stop...");

						playing = false;
						vv.playStream = false;
						vv.stopVideoStream();
						vv.stop();
						stopMsg();
						FSApi.usrLogOut(0);
						mTalk.stop();
						mAudio.stop();
					}
				}
			};
		}.start();
	}

	private volatile boolean IsRun = false;
	/**
	 * Bound to the constructing thread's looper; codes 0 to 4 are only logged.
	 */
	public Handler mStatusMsgHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case 0:
				Log.e("camera", "login success");
				break;
			case 1:
				Log.e("camera", "login pwd error");
				break;
			case 2:
				Log.e("camera", "login access deny");
				break;
			case 3:
				Log.e("camera", "login max user");
				break;
			case 4:
				Log.e("camera", "login connect failed");
				break;

			case 1000:
				Log.e("camera", "start video stream..");
				vv.startVideoStream();
				vv.start();
				mTalk.start();
				mAudio.start();
				// The argument is ignored; enableSound re-applies the sound setting stored for
				// this camera.
				enableSound(false);
				vv.playStream = true;
				break;

			case 1002:
				// The picture arrives as a hex string, is turned into bytes and then a bitmap; a
				// null bitmap is skipped.
				byte[] result = Tools.hexToBytes(msg.obj.toString());
				Bitmap bitmap = Utils.Bytes2Bitmap(result);
				if (bitmap != null) {
					vv.drawBitmap(bitmap);
				}
				break;
			case 1003:
				if (threadPic != null) {
					threadPic.stopPic();
				}
				threadPic = null;
				break;
			case 1004:
				if (threadPic != null)
					threadPic.stopPic();
				threadPic = new PlayPictureThread();
				threadPic.playPic();

				break;
			default:
				break;
			}
		}
	};

	MyStatusListener statusListener;

	/**
	 * Reads status ids for indexes 0 to 3 on each pass until stopMsg clears IsRun; a negative id
	 * costs a 50 ms sleep, and any other id goes to statusListener with its index.
	 */
	public void startMsg() {

		IsRun = true;
		new Thread(new Runnable() {
			public void run() {
				while (IsRun) {
					for (int i = 0; i < 4; i++) {
						int res = 0;
						if ((res = FSApi.getStatusId(i)) < 0) {
							try {
								Thread.sleep(50);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						} else {
							statusListener.OnStatusCbk(res, i, 0, 0, 0);
						}
					}
				}
			}
		}).start();
	}

	public void stopMsg() {

		IsRun = false;
	}

	private int actWidth = 0;

	public int getActWidth() {
		return this.actWidth;
	}

	/**
	 * Keeps the video view's current height and changes only its width.
	 */
	@Override
	public void setActWidth(int width) {
		vv.setVVMetric(width, vv.getVvHeight());
		this.actWidth = width;
	}

	private int actHeight = 0;

	public int getActHeight() {
		return this.actHeight;
	}

	/**
	 * Keeps the video view's current width and changes only its height.
	 */
	@Override
	public void setActHeight(int iHeight) {
		vv.setVVMetric(vv.getWidth(), iHeight);
		this.actHeight = iHeight;
	}

	@Override
	public void pause() {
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

	/**
	 * Ignores flag; the per-camera setting from VideoUtils decides whether audio is started or
	 * stopped.
	 */
	@Override
	public void enableSound(boolean flag) {
		boolean res = VideoUtils.isEnableSound(cameraInfo.getUuid());
		Log.e("msg", "sound flag = " + res);
		if (res) {
			startAudio();
		} else {
			stopAudio();
		}
	}

	@Override
	public void setChannel(int channel) {
	}

	@Override
	protected View getVideoView(Context context, String uuid,
			IpCameralInfo cameraif) {
		vv = new VideoView(context, 300, 300);
		return vv;
	}

	@Override
	public IpCameralInfo getInfo() {
		return cameraInfo;
	}

	@Override
	public boolean canRecord() {
		return true;
	}

	/**
	 * Records into a video folder under external storage, creating it if needed, with a file named
	 * by the current time in milliseconds plus ".avi".
	 */
	@Override
	public void startRecord() {
		String SDPATH = Environment.getExternalStorageDirectory().toString();
		SDPATH = SDPATH + "/calvato/video";
		File file = new File(SDPATH);
		if (!file.exists()) {
			file.mkdirs();
		}
		String name = System.currentTimeMillis() + ".avi";
		FSApi.StartRecord(SDPATH + "/", name, 0);
	}

	@Override
	public void stopRecord() {
		FSApi.StopRecord(0);
	}

	/**
	 * Sets the shared audio flag and stores the choice for this camera, so enableSound later
	 * restores it.
	 */
	@Override
	public void startAudio() {
		mAudio.enableSound = true;
		VideoUtils.enableSound(cameraInfo.getUuid(), true);
	}

	@Override
	public void stopAudio() {
		mAudio.enableSound = false;
		VideoUtils.enableSound(cameraInfo.getUuid(), false);
	}

	@Override
	public void startTalk() {
		mTalk.startTalk(connectIpcInfo.devType);
	}

	@Override
	public void stopTalk() {
		mTalk.stopTalk();
	}

	@Override
	public boolean canPTZ() {
		return true;
	}

	/**
	 * The button moves start a continuous move with no timed stop; only swipes schedule
	 * ptzStopRunnable.
	 */
	@Override
	public void moveBottomRight() {
		FSApi.ptzMoveBottomRight(0);
	}

	@Override
	public void moveDown() {
		FSApi.ptzMoveDown(0);
	}

	@Override
	public void moveBottomLeft() {
		FSApi.ptzMoveBottomLeft(0);
	}

	@Override
	public void moveLeft() {
		FSApi.ptzMoveLeft(0);
	}

	@Override
	public void moveTopLeft() {
		FSApi.ptzMoveTopLeft(0);
	}

	@Override
	public void moveUp() {
		FSApi.ptzMoveUp(0);
	}

	@Override
	public void moveTopRight() {
		FSApi.ptzMoveTopRight(0);
	}

	@Override
	public void moveRight() {
		FSApi.ptzMoveRight(0);
	}
	/**
	 * Always returns true, consuming every event; pan-tilt gestures are handled only while the
	 * bottom panel enables them.
	 */
	@Override
	public boolean onTouch(View v,MotionEvent event){
		super.onTouch(v, event);
		if (controlPanelBottom.isPtzEnable()) {
			int action = event.getAction();
			Log.e("msg", "touch...");
			if (action == MotionEvent.ACTION_DOWN) {
				hasTouchMoved = false;
				
				startX = event.getX();
				startY = event.getY();
				// Touching down stops any move in progress before a new swipe starts.
				FSApi.ptzStopRun(0);

			} else if (action == MotionEvent.ACTION_MOVE) {
				hasTouchMoved = true;
			} else if (action == MotionEvent.ACTION_UP) {
				if (hasTouchMoved) {
					endX = event.getX();
					endY = event.getY();
					moveDistanceX = endX - startX;
					moveDistanceY = endY - startY;
					// Squared length above 2500 means a swipe longer than 50 px; shorter swipes do
					// nothing.
					if (Math.abs(moveDistanceX * moveDistanceX)
							+ Math.abs(moveDistanceY * moveDistanceY) > 2500) {
						// 判断角度
						angel = Math.atan2(moveDistanceY, moveDistanceX) / 3.14159 * 180 + 180;
						// The angle runs from 0 to 360 degrees: a 100 px swipe to the right (dx
						// 100, dy 0) gives 0 + 180 = 180, so ptzMoveLeft; a downward swipe (dx 0,
						// dy 100) gives 90 + 180 = 270, so ptzMoveUp.
						ptzHandler.removeCallbacks(ptzStopRunnable);
						if (angel >= 22.5 && angel < 67.5) {
							FSApi.ptzMoveBottomRight(0);
							Log.e("camera", "ptz...BottomRight");
						} else if (angel >= 67.5 && angel < 112.5) {
							FSApi.ptzMoveDown(0);
							Log.e("camera", "ptz...MoveDown");
						} else if (angel >= 112.5 && angel < 157.5) {
							FSApi.ptzMoveBottomLeft(0);
							Log.e("camera", "ptz...MoveBottomLeft");
						} else if (angel >= 157.5 && angel < 202.5) {
							FSApi.ptzMoveLeft(0);
							Log.e("camera", "ptz...MoveLeft");
						} else if (angel >= 202.5 && angel < 247.5) {
							FSApi.ptzMoveTopLeft(0);
							Log.e("camera", "ptz...MoveTopLeft");
						} else if (angel >= 247.5 && angel < 292.5) {
							FSApi.ptzMoveUp(0);
							Log.e("camera", "ptz...MoveUp");
						} else if (angel >= 292.5 && angel < 337.5) {
							FSApi.ptzMoveTopRight(0);
							Log.e("camera", "ptz...MoveTopRight");
						} else if (angel >= 337.5
								|| angel < 22.5) {
							FSApi.ptzMoveRight(0);
							Log.e("camera", "ptz...MoveRight");
						}
						ptzHandler.postDelayed(ptzStopRunnable, 1000);
					}
				}
			}
		}
		return true;
	}
}
