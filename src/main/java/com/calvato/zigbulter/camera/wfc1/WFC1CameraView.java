/*
 * Shows and controls one camera through the FosCameraManger singleton. play and stop set the
 * playing flag, listener registration and the VideoView's drawing, then make the manager calls on
 * fresh threads. The manager reports back through onEventHappen: event 0 for this view's VideoView
 * hides the loading indicator and sets showVideo, which gates screenshots, recording, talk and
 * quality changes. Touch swipes become pan/tilt commands, each followed by a stop command one
 * second later, and audio and talk calls also run off the calling thread.
 */
package com.calvato.zigbulter.camera.wfc1;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.fos.sdk.WifiConfig;
import com.fos.sdk.WifiSetting;
import com.calvato.zigbulter.camera.CameraViewBase;
import com.calvato.zigbulter.camera.TalkListener;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.dialog.TalkDialog;
import com.calvato.zigbulter.mobile.utils.VideoUtils;

public class WFC1CameraView extends CameraViewBase implements FosCameraListener,TalkListener {

	/**
	 * Public one-shot flags shared by every instance: a false value makes the next play or stop
	 * skip its manager call, and the worker thread then resets it to true.
	 */
	public static boolean needPlay = true;
	public static boolean needStop = true;
	private IpCameralInfo cameraInfo = new IpCameralInfo();

	public VideoView vv;

	public boolean playing = false;
	public long startTime = 0L;
	private boolean showVideo = false;
	public boolean send = true;
	Context context;
	
	public WFC1CameraView(Context context, String channel, IpCameralInfo camera) {
		super(context, channel, camera);
		this.context = context;
		this.cameraInfo = camera;
		setBackgroundColor(Color.BLACK);
	}

	@Override
	public boolean isPlaying() {
		return playing;
	}
	
	public void setPlaying(boolean playing){
		this.playing = playing;
	}

	@Override
	public void play() {
		Log.e("msg", "wfc1 play...");
		this.playing = true;
		showVideo = false;
		FosCameraManger.getInstance().addListener(this);
		showLoading(true);
		vv.setDraw(true);
		new Thread() {
			@Override
			public void run() {
				Log.e("needflag", "needPlay=>" + needPlay);
				if (needPlay) {

					FosCameraManger.getInstance().play(cameraInfo, false);
				}
				needPlay = true;

				// Re-reads playing after the possibly slow play call: if stop() ran in the
				// meantime, the camera is stopped rather than bound to the view.
				if (WFC1CameraView.this.playing)
					FosCameraManger.getInstance()
							.attachView(cameraInfo, vv);
				else
					FosCameraManger.getInstance().stop(cameraInfo);
			}
		}.start();
	}


	private int actWidth = 0;

	public int getActWidth() {
		return actWidth;
	}

	@Override
	public void setActWidth(int actWidth) {
		this.actWidth = actWidth;
	}

	private int actHeight = 0;

	public int getActHeight() {
		return actHeight;
	}

	@Override
	public void setActHeight(int actHeight) {
		this.actHeight = actHeight;
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public void stop() {
		Log.e("msg", "wfc1 stop...");
		FosCameraManger.getInstance().removeListener(this);
		this.playing = false;
		showVideo = false;
		vv.setDraw(false);
		new Thread() {
			public void run() {
				Log.e("needflag", "needStop=>" + needStop);
				if (needStop)
					FosCameraManger.getInstance().stop(cameraInfo);
				needStop = true;
			}
		}.start();
		showLoading(true);
	}

	private Handler handle = new Handler() {
		public void handleMessage(android.os.Message msg) {
			showLoading(false);
		}
	};

	@Override
	protected View getVideoView(Context context, String channel,
			IpCameralInfo cameraif) {
		vv = new VideoView(context);
		return vv;
	}

	@Override
	public void onEventHappen(int eventcode, Object obj) {
		// Only event code 0 carrying this instance's own VideoView counts; events whose object is
		// any other view are ignored.
		if (obj == vv) {
			if (eventcode == 0) {
				Log.e("msg", "video start...");
				// Posts to the handler so showLoading(false) runs on the thread whose looper the
				// handler was created with, not the notifying thread.
				handle.obtainMessage().sendToTarget();
				showVideo = true;
			}
		}

	}

	@Override
	public boolean canPTZ() {
		return true;
	}

	@Override
	public void startAudio() {
		
		new Thread() {
            public void run() {
                FosCameraManger.getInstance().openAudio(cameraInfo, true);
            };
        }.start();
		
		
	}
	@Override
	public void stopAudio() {
		new Thread() {
            public void run() {
                FosCameraManger.getInstance().closeAudio(cameraInfo, true);
            };
        }.start();
	}

	float startX = 0f;
	float startY = 0f;
	float endX = 0f;
	float endY = 0f;
	float moveDistanceX = 0f;
	float moveDistanceY = 0f;
	double angel = 0;
	boolean hasTouchMoved;
	Handler ptzHandler = new Handler();
	/**
	 * Command 9 is the stop sent on touch-down and one second after each swipe command.
	 */
	Runnable ptzStopRunnable = new Runnable() {

		@Override
		public void run() {
			FosCameraManger.getInstance().PtzCmd(cameraInfo, 9, 1000);
		}
	};

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		super.onTouch(v, event);
		if (controlPanelBottom != null && controlPanelBottom.isPtzEnable()) {
			int action = event.getAction();
			Log.e("msg", "touch...");
			// A press stops any movement at once and records the start point; a move only flags
			// that the finger travelled.
			if (action == MotionEvent.ACTION_DOWN) {
				hasTouchMoved = false;
				startX = event.getX();
				startY = event.getY();
				// *************stop ptz move**********
				FosCameraManger.getInstance().PtzCmd(cameraInfo, 9, 1000);
			} else if (action == MotionEvent.ACTION_MOVE) {
				hasTouchMoved = true;
			} else if (action == MotionEvent.ACTION_UP) {
				if (hasTouchMoved) {
					endX = event.getX();
					endY = event.getY();
					moveDistanceX = endX - startX;
					moveDistanceY = endY - startY;
					// The squared distance must exceed 2500, so the swipe must be longer than 50
					// pixels; shorter drags send nothing.
					if (Math.abs(moveDistanceX * moveDistanceX)
							+ Math.abs(moveDistanceY * moveDistanceY) > 2500) {
						// Converts the swipe to degrees and adds 180, giving a range of 0 to 360:
						// a rightward swipe (dx 100, dy 0) gives 180 and sends command 2, while a
						// downward one (dx 0, dy 100) gives 270 and sends command 0.
						angel = (Math
								.atan2(moveDistanceY, moveDistanceX) / 3.14159 * 180)
								+ 180;
						// Cancels any pending stop from an earlier swipe so it cannot cut this
						// move short.
						ptzHandler.removeCallbacks(ptzStopRunnable);
						// Eight 45-degree sectors centred on multiples of 45 pick the command; the
						// last branch wraps around 0/360.
						if (angel >= 22.5 && angel < 67.5) {
							FosCameraManger.getInstance()
									.PtzCmd(cameraInfo, 7, 1000);
							Log.e("camera", "ptz...BottomRight");
						} else if (angel >= 67.5 && angel < 112.5) {
							FosCameraManger.getInstance()
									.PtzCmd(cameraInfo, 1, 1000);
							Log.e("camera", "ptz...MoveDown");
						} else if (angel >= 112.5 && angel < 157.5) {
							FosCameraManger.getInstance()
									.PtzCmd(cameraInfo, 5, 1000);
							Log.e("camera", "ptz...MoveBottomLeft");
						} else if (angel >= 157.5 && angel < 202.5) {
							FosCameraManger.getInstance()
									.PtzCmd(cameraInfo, 2, 1000);
							Log.e("camera", "ptz...MoveLeft");
						} else if (angel >= 202.5 && angel < 247.5) {
							FosCameraManger.getInstance()
									.PtzCmd(cameraInfo, 4, 1000);
							Log.e("camera", "ptz...MoveTopLeft");
						} else if (angel >= 247.5 && angel < 292.5) {
							FosCameraManger.getInstance()
									.PtzCmd(cameraInfo, 0, 1000);
							Log.e("camera", "ptz...MoveUp");
						} else if (angel >= 292.5 && angel < 337.5) {
							FosCameraManger.getInstance()
									.PtzCmd(cameraInfo, 6, 1000);
							Log.e("camera", "ptz...MoveTopRight");
						} else if (angel >= 337.5
								|| angel < 22.5) {
							FosCameraManger.getInstance()
									.PtzCmd(cameraInfo, 3, 1000);
							Log.e("camera", "ptz...MoveRight");
						}
						// 1s后停止
						ptzHandler.postDelayed(ptzStopRunnable, 1000);
					}
				}
			}
		}
		// Consumes every touch event, whether or not pan/tilt is enabled.
		return true;
	}

	@Override
	public void screenShot() {
		if (isVideoConnected()) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Names the capture after the current time in milliseconds; a nonzero result
					// from the manager means failure and no toast is shown.
					String fileName = System.currentTimeMillis() + ".jpeg";
					if (FosCameraManger.getInstance().screenShot(cameraInfo,
							SHOT_PATH + fileName) != 0) {
						return;
					}

					Message msg = msgTipHandler.obtainMessage();
					msgTipHandler.sendMessage(msg);
				}
			}).start();

		}

	}

	@Override
	public void destory() {
		stop();
	}

	@Override
	public void pause() {
		stop();
	}

	@Override
	public void startRecord() {
		final String fileName = System.currentTimeMillis() + ".mp4";

		if (isVideoConnected()) {
			new Thread() {
				@Override
				public void run() {
					try {
						// Failures, whether a nonzero code or an exception, are only logged.
						if (FosCameraManger.getInstance().startRecord(cameraInfo,
								VIDEO_PATH + fileName) != 0) {
							Log.e("camera", "startRecord failed");
						}
					} catch (Exception e) {
						Log.e("camera", "startRecord failed", e);

					}
				}
			}.start();
		}
	}

	/**
	 * True only between event 0 for this view and the next play or stop, which both reset it.
	 */
	private boolean isVideoConnected() {

		return showVideo;
	}

	@Override
	public void stopRecord() {
		if (isVideoConnected()) {
			new Thread() {
				@Override
				public void run() {
					try {
						if (FosCameraManger.getInstance().stopRecord(cameraInfo) != 0) {
							Log.e("camera", "stopRecord failed");
						}
					} catch (Exception e) {
						Log.e("camera", "stopRecord failed", e);

					}
				}
			}.start();
		}

	}

	public Handler msgTipHandler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String str = getContext().getString(R.string.video_shot_success);
			// Substitutes the capture folder for the '#' placeholder in the success message.
			Toast.makeText(getContext(), str.replace("#", "calvato/camerashot/"),
					Toast.LENGTH_LONG).show();
		};
	};

	@Override
	public void startTalk() {
		if (isVideoConnected()) {
			TalkDialog talkDialog = new TalkDialog(getContext());
			talkDialog.setOnTalkListener(this);
			talkDialog.show();
		}

	}

	@Override
	public void stopTalk() {
		new Thread() {
			public void run() {
				try {
					FosCameraManger.getInstance().closeTalk(cameraInfo);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				
			}
		}.start();
	}

	@Override
	public void openTalk() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Closes listening audio before opening the talk channel; closeTalk reverses
					// this order and reopens audio.
					FosCameraManger.getInstance().closeAudio(cameraInfo, false);
					FosCameraManger.getInstance().openTalk(cameraInfo);
					Log.e("jerry", "****openTalk **********");
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}).start();

	}

	@Override
	public void closeTalk() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					FosCameraManger.getInstance().closeTalk(cameraInfo);
					FosCameraManger.getInstance().openAudio(cameraInfo, false);
					Log.e("jerry", "****closeTalk **********");
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}).start();
	}

	@Override
	public WifiConfig getWifiConfig(IpCameralInfo cameraInfo) {
		return FosCameraManger.getInstance().getWifiConfig(cameraInfo);
	}

	@Override
	public int setWifiSetting(IpCameralInfo cameraInfo, WifiSetting wifiConfig) {
		return FosCameraManger.getInstance().setWifiConfig(cameraInfo, wifiConfig);
	}

	@Override
	public void recoveryAudio() {
		// Restores listening audio from the per-camera sound setting, running synchronously on the
		// caller's thread.
		if (VideoUtils.isEnableSound(cameraInfo.getUuid())) {
			FosCameraManger.getInstance().openAudio(cameraInfo, false);
		} else {
			FosCameraManger.getInstance().closeAudio(cameraInfo, false);
		}
	}

	@Override
	public int setQuality(int quality) {
		// Returns -1000 without contacting the camera when video has not started.
		int code = -1000;
		if (isVideoConnected())
			code = FosCameraManger.getInstance().setQuality(cameraInfo, quality);
		return code;
	}

	@Override
	public int getQuality(long channelID) {
		// Reports -1 whatever the channel.
		return -1;
	}

}
