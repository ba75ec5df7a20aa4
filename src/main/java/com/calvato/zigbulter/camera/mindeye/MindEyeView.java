/*
 * Plays one camera's stream through the shared EvmevexAPI client kept in TempValue.api and draws
 * it on a PlayView. play() reconnects and logs in on a worker thread if needed, then applyWatch()
 * asks for the stream. Frames then arrive through showVideoHandler and data-rate values through
 * msgRefreshHandler. stop() raises watchGeneration under the instance lock, so a watch result that
 * arrives after a stop cannot switch playing or isPlayVideo back on. isPlayVideo gates recording,
 * audio, talk and swipe-driven PTZ moves. A granted talk request opens a TalkDialog that calls
 * back into openTalk and closeTalk.
 */
package com.calvato.zigbulter.camera.mindeye;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.fos.sdk.WifiConfig;
import com.fos.sdk.WifiSetting;
import com.calvato.zigbulter.camera.CameraViewBase;
import com.calvato.zigbulter.camera.TalkListener;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpcamPic;
import com.calvato.zigbulter.common.utils.Tools;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.dialog.TalkDialog;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VideoUtils;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultApplyTalk;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultApplyWatch;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultScreenShot;
import com.evmevex.mindeye.mindeye_EvmevexAPI.EnumType.ConnectType;
import com.evmevex.mindeye.mindeye_EvmevexAPI.EnumType.DeviceType;
import com.evmevex.mindeye.mindeye_EvmevexAPI.EnumType.Resolution;
import com.evmevex.mindeye.mindeye_EvmevexAPI.EnumType.StreamType;
import com.evmevex.mindeye.mindeye_EvmevexAPI.EvmevexApiFactory;
import com.evmevex.mindeye.protocol.NodeInfo;

public class MindEyeView extends CameraViewBase implements TalkListener {
	/**
	 * Copied from nodeInfo each time applyWatch runs.
	 */
	private String deviceID;
	private String dpi;
	private int channelNo;
	/**
	 * Created lazily by getVideoView; the size setters and the handlers dereference it, so they
	 * rely on that having run first.
	 */
	private PlayView surfaceView_videoctrl;
	private IpCameralInfo info = null;
	
	/**
	 * Lets showVideo draw frames; it is set once a watch result arrives, whatever its code, and
	 * cleared by stop.
	 */
	private boolean playing = false;
	/**
	 * Cleared after the first tip, so showTip shows at most one tip over the view's lifetime.
	 */
	private boolean isShowingVideo = true;
	/**
	 * True only while the last watch request returned code 1 and no stop has followed;
	 * isVideoConnected reports this flag.
	 */
	private boolean isPlayVideo = false;
	/**
	 * Each stop increments this, which invalidates any applyWatch worker still waiting on a
	 * result.
	 */
	private int watchGeneration = 0;

	String savePath = Environment.getExternalStorageDirectory().getPath();
	
	/**
	 * Gesture state for onTouch: the down point, the up point and the angle of the swipe between
	 * them.
	 */
	boolean hasTouchMoved;
	float startX = 0;
	float startY = 0;
	float endX = 0;
	float endY = 0;
	float moveDistanceX = 0;
	float moveDistanceY = 0;
	double angel = 0;
	
	private int actWidth = 0;
	private int actHeight = 0;
	/**
	 * Code 1 from applyTalk means talk was granted and opens the talk dialog with this view as its
	 * listener; any other code shows the result message as a tip.
	 */
	Handler applyTalkTip = new Handler() {	
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				TalkDialog dialog = new TalkDialog(getContext());
				dialog.setOnTalkListener(MindEyeView.this);
				dialog.show();
			} else {
				showTip((String)msg.obj);
			}
		}
	};
	
	/**
	 * Treats msg.what as bytes per second and shows it in KB/S to one decimal, e.g. 1536 gives 1.5
	 * and "1.5KB/S". PlayView only stores the text, and it appears at the next redraw.
	 */
	Handler msgRefreshHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			float dataFlow = (float)msg.what / 1024;
			
			String frame = Math.round(dataFlow * 10) / 10.0F
					+ "KB/S";
			surfaceView_videoctrl.setFrame(frame);
		}
	};
	
	/**
	 * Decodes a hex string snapshot into a bitmap and shows it as the background; undecodable data
	 * is ignored, and the rate text is reset because no stream is feeding it.
	 */
	Handler picTransHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			byte[] bt = Tools.hexToBytes(msg.obj.toString());
			Bitmap bitMap= Utils.Bytes2Bitmap(bt);
			if (bitMap != null) {
				@SuppressWarnings("deprecation")
				BitmapDrawable drawable = new BitmapDrawable(bitMap);
				surfaceView_videoctrl.setBackgroundDrawable(drawable);
				surfaceView_videoctrl.setFrame("0KB/S");
			}	
		}
	};
	
	/**
	 * The API hands decoded frames to this handler, which passes them to showVideo on the
	 * handler's thread.
	 */
	public Handler showVideoHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bitmap bitmap = (Bitmap) msg.obj;
			showVideo(bitmap);
		}

	};
	
	public Handler refreshFlowUIHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Only result code 1 shows the toast, with "#" in the success text replaced by the screenshot
	 * folder.
	 */
	public Handler msgTipHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what != 1) {
				return;
			}
			String msgStr=getContext().getString(R.string.video_shot_success);
			Toast.makeText(getContext(), msgStr.replace("#", "calvato/camerashot/"), Toast.LENGTH_LONG).show();
		}
	};
	/**
	 * Identifies this camera in every API call; applyWatch also publishes it as
	 * TempValue.nodeInfo.
	 */
	private NodeInfo nodeInfo;
	
	public MindEyeView(Context context, String channel,
			 IpCameralInfo cameraif){

		super(context, channel,cameraif);
		
		this.info = cameraif;
		// Built from the camera UID plus a fixed dpi string.
		nodeInfo = new NodeInfo();
		nodeInfo.setDeviceID(cameraif.getUid());
		nodeInfo.setDpi("IPC_2|8,1|8,0|10");
	}
	
	@Override
	protected View getVideoView(Context context, String channel,
			 IpCameralInfo cameraif) {
		// Returns the same PlayView on later calls.
		if (surfaceView_videoctrl == null) {
			surfaceView_videoctrl = new PlayView(context);
		}
		
		return surfaceView_videoctrl;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		super.onTouch(v, event);
	
		// Swipes do nothing unless video is playing and the PTZ panel allows it, but the event is
		// still consumed.
		if (!isPlayVideo || controlPanelBottom == null || !controlPanelBottom.isPtzEnable()){
			return true;
		}
		int action = event.getAction();
		Log.e("msg", "touch...");

		if (action == MotionEvent.ACTION_DOWN) {

			hasTouchMoved = false;
			startX = event.getX();
			startY = event.getY();
			
			// A new gesture first stops any movement left over from an earlier one.
			TempValue.api.setStop(DeviceType.devicePTZ, nodeInfo);
			
		} else if (action == MotionEvent.ACTION_MOVE) {
			hasTouchMoved = true;
		} else if (action == MotionEvent.ACTION_UP){

			// A tap without movement sends no command.
			if (hasTouchMoved == false)
				return true;
			endX = event.getX();
			endY = event.getY();

			moveDistanceX = endX - startX;
			moveDistanceY = endY - startY;

			// 2500 is 50 squared, so swipes shorter than 50 pixels are ignored.
			if (Math.abs(moveDistanceX * moveDistanceX)
					+ Math.abs(moveDistanceY * moveDistanceY) <= 2500) {
			} else {
				// start slide
				angel = Math.atan2(moveDistanceY, moveDistanceX) / 3.14159
						* 180 + 180;
				// Adding 180 maps atan2 onto 0..360 and reverses the drag, so the camera moves
				// against the finger: a drag to the right (angle 0) gives 180, which is the left
				// band, and a downward drag gives 270, which is the up band. Each band is 45
				// degrees wide.
				if (angel >= 22.5 && angel < 67.5) {
					// Each direction runs on its own thread: move, sleep 500 ms, then stop, so one
					// swipe nudges the camera for half a second without blocking the UI thread.
					new Thread() {
						public void run() {
							TempValue.api.setRightDown(DeviceType.devicePTZ, nodeInfo);
							try {
								Thread.sleep(500);
							} catch (Exception e) {
							}
							TempValue.api.setStop(DeviceType.devicePTZ, nodeInfo);
							Log.e("camera", "ptz...BottomRight");
						}
					}.start();

				} else if (angel >= 67.5 && angel < 112.5) {
					new Thread() {
						public void run() {
							TempValue.api.setDown(DeviceType.devicePTZ, nodeInfo);
							try {
								Thread.sleep(500);
							} catch (Exception e) {
							}
							TempValue.api.setStop(DeviceType.devicePTZ, nodeInfo);
							Log.e("camera", "ptz...MoveDown");
						}
					}.start();
				} else if (angel >= 112.5 && angel < 157.5) {
					new Thread() {
						public void run() {

							TempValue.api.setLeftDown(DeviceType.devicePTZ, nodeInfo);
							try {
								Thread.sleep(500);
							} catch (Exception e) {
							}
							TempValue.api.setStop(DeviceType.devicePTZ, nodeInfo);
							Log.e("camera", "ptz...MoveBottomLeft");

						}
					}.start();
				} else if (angel >= 157.5 && angel < 202.5) {
					new Thread() {
						public void run() {
							TempValue.api.setLeft(DeviceType.devicePTZ, nodeInfo);
							try {
								Thread.sleep(500);
							} catch (Exception e) {
							}
							TempValue.api.setStop(DeviceType.devicePTZ, nodeInfo);
							Log.e("camera", "ptz...MoveLeft");
						}
					}.start();
				} else if (angel >= 202.5 && angel < 247.5) {

					new Thread() {
						public void run() {

							// Here the move call is inside the try as well, so if it throws, the
							// stop is still sent.
							try {

								TempValue.api.setLeftTop(DeviceType.devicePTZ, nodeInfo);

								Thread.sleep(500);
							} catch (Exception e) {
								e.printStackTrace();
							}
							TempValue.api.setStop(DeviceType.devicePTZ, nodeInfo);
							Log.e("camera", "ptz...MoveTopLeft");
						}
					}.start();

				} else if (angel >= 247.5 && angel < 292.5) {
					new Thread() {
						public void run() {
							TempValue.api.setTop(DeviceType.devicePTZ, nodeInfo);
							try {
								Thread.sleep(500);
							} catch (Exception e) {
							}
							TempValue.api.setStop(DeviceType.devicePTZ, nodeInfo);
							Log.e("camera", "ptz...MoveUp");
						}
					}.start();
				} else if (angel >= 292.5 && angel < 337.5) {
					new Thread() {
						public void run() {
							TempValue.api.setRightTop(DeviceType.devicePTZ, nodeInfo);

							try {
								Thread.sleep(500);
							} catch (Exception e) {
							}
							TempValue.api.setStop(DeviceType.devicePTZ, nodeInfo);
							Log.e("camera", "ptz...MoveTopRight");
						}
					}.start();
				} else if (angel >= 337.5 || angel < 22.5) {
					new Thread() {
						public void run() {
							TempValue.api.setRight(DeviceType.devicePTZ, nodeInfo);
							try {
								Thread.sleep(500);
							} catch (Exception e) {
							}
							TempValue.api.setStop(DeviceType.devicePTZ, nodeInfo);
							Log.e("camera", "ptz...MoveRight");
						}
					}.start();
				}
			}
		}
		return true;
	}
	
	public int getActWidth() {
		return actWidth;
	}

	@Override
	public void setActWidth(int actWidth) {
		// This changes the existing layout params in place, so the view must already have them;
		// the new size applies at the next layout pass.
		surfaceView_videoctrl.getLayoutParams().width = actWidth;
		this.actWidth = actWidth;
	}
	
	public int getActHeight() {
		return actHeight;
	}

	@Override
	public void setActHeight(int actHeight) {
		surfaceView_videoctrl.getLayoutParams().height = actHeight;
		this.actHeight = actHeight;
	}
	@Override
	public View getView() {
		return this;
	}

	@Override
	public void play() {
		// The 500 ms delay runs before the connection check. If TempValue.api is null, the check
		// throws and reconnecting is skipped; applyWatch then fails, and that failure is only
		// logged.
		new Thread(){
			public void run() {
				try {
					Thread.sleep(500);
					try {
						
						if (!TempValue.api.isConnectedControlCenter()) {
							// Replaces the shared client, so every view that uses TempValue.api
							// switches to the new connection.
							TempValue.api = EvmevexApiFactory.createApi("", VLCApplication.getAppContext());
							TempValue.api.setServerDefault();
							Utils.loginMidEye();
							Log.e("msg", "mindeye login...");
						}				
					} catch (Exception e) {
					}

					Log.e("msg", "play..." + nodeInfo.getDeviceID());
					applyWatch();
				} catch (Exception e) {
					Log.e("msg", e.toString());
				}
			}
		}.start();

	}
	
	/**
	 * Runs on play's worker thread and starts a second thread for the blocking watch request. The
	 * generation is read before that thread starts, so a stop() in between makes the result be
	 * ignored.
	 */
	private void applyWatch() {

		deviceID = nodeInfo.getDeviceID();
		channelNo = nodeInfo.getChannelNo();
		dpi = nodeInfo.getDpi();

		TempValue.nodeInfo = nodeInfo;
		TempValue.api.setShowVideo(true);
		final int generation;
		synchronized (this) {
			generation = watchGeneration;
		}

		new Thread(new Runnable() {

			public void run() {
				// Blocks until the server answers; frames and rate values then flow to the two
				// handlers passed in.
				ResultApplyWatch resultApplyWatch = TempValue.api.applyWatch(msgRefreshHandler,
						showVideoHandler, ConnectType.connectTransit, StreamType.subStream 
						 , nodeInfo);

				int resultCode = resultApplyWatch.getResultCode();
				String resultMsg = resultApplyWatch.getResultMsg();
                // The result code goes to msgRefreshHandler as msg.what, the same field it reads
                // as a byte rate.
                Message msg = msgRefreshHandler.obtainMessage(resultCode, resultMsg);
				Log.e("msg===>", resultMsg + "-" + resultCode);
				msgRefreshHandler.sendMessage(msg);
				
				// After the request, the stream is set to low-definition substream and audio
				// follows this camera's saved sound setting.
				TempValue.api.setResolution(nodeInfo, DeviceType.deviceChannel,
						StreamType.subStream, Resolution.lowDefinition);

				TempValue.api.setShowAudio(VideoUtils.isEnableSound(cameraInfo.getUuid()));

				synchronized (MindEyeView.this) {
					if (generation == watchGeneration) {
						playing = true;
						// playing is set whatever the code, but only code 1 marks the video as
						// connected.
						if (resultCode == 1) {
							isPlayVideo = true;
						}
					}
				}
			}
		}).start();

	}
	
	@Override
	public void stop() {
		// The flags are reset at once under the lock so the UI stops accepting frames and commands
		// before the teardown runs.
		synchronized (this) {
			watchGeneration++;
			playing = false;
			isPlayVideo = false;
		}
		
		// The teardown calls act on the shared client rather than on this node, and run off the UI
		// thread; their failures are ignored.
		new Thread() {
			@Override
			public void run() {
				if (TempValue.api != null) {
					try {
						Log.e("msg", "stop..." + nodeInfo.getDeviceID());
						TempValue.api.stopWatch();
						TempValue.api.stopTalk();
						TempValue.api.stopRecordVideo();
					} catch (Exception e) {
					}
				}
			}
		}.start();
	}
	
	@Override
	public void pause() {
		stop();
		super.pause();
	}

	@Override
	public void destory() {
		stop();
		super.destory();
		
	}

	/**
	 * 可以录屏......
	 */
	@Override
	public boolean canRecord() {

		return true;
	}

	@Override
	public void startRecord() {

		// The file is named by the current time in milliseconds, and its folder is VIDEO_PATH
		// relative to the SD card root.
		final String fileName = System.currentTimeMillis() + "";

		// When not connected, nothing happens and no toast is shown, unlike stopRecord.
		if (isVideoConnected()) {
			new Thread() {
				@Override
				public void run() {
					try {
						TempValue.api.startRecordVideo(VIDEO_PATH.replace(Utils.getSDPath(), ""), fileName);
					} catch (Exception e) {
					}
				}
			}.start();
		
		}
	}

	public boolean isVideoConnected() {
		
		return isPlayVideo;
	}

	@Override
	public void stopRecord() {
		
		if (isVideoConnected()) {
			new Thread() {
				@Override
				public void run() {
					try {
						TempValue.api.stopRecordVideo();
					} catch (Exception e) {
					}
				}
			}.start();

		} else {
			Toast.makeText(getContext(), R.string.camera_disconnected,
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void startAudio() {
		if (isVideoConnected()) {
			TempValue.api.setShowAudio(true);
		} else {
			Toast.makeText(getContext(), R.string.camera_disconnected,
					Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void stopAudio() {
		if (isVideoConnected()) {
			TempValue.api.setShowAudio(false);
			
		} else {
			Toast.makeText(getContext(), R.string.camera_disconnected,
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void startTalk() {
		if (!isVideoConnected()) {
			Toast.makeText(getContext(), R.string.camera_disconnected,
					Toast.LENGTH_SHORT).show();
		} else {
			// applyTalk blocks, so it runs on a worker, and its result goes to applyTalkTip, which
			// opens the dialog on code 1.
			new Thread(new Runnable() {

				@Override
				public void run() {
					ResultApplyTalk resultApplyTalk = TempValue.api
							.applyTalk(nodeInfo);
					int resultCode = resultApplyTalk.getResultCode();
					String resultMsg = resultApplyTalk.getResultMsg();
					Message msg = applyTalkTip
							.obtainMessage(resultCode, resultMsg);
					applyTalkTip.sendMessage(msg);
					Log.e("msg", "applyTalk==resultCode " + resultCode);
				}
			}).start();
		}
	}

	@Override
	public void stopTalk() {
		if (isVideoConnected()) {
			TempValue.api.stopTalk();
		} else {
			Toast.makeText(getContext(),
					R.string.camera_disconnected, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean canPTZ() {
		return true;
	}

	@Override
	public void moveBottomRight() {
		super.moveBottomRight();
	}

	@Override
	public void moveDown() {
		super.moveDown();
	}

	@Override
	public void moveBottomLeft() {
		super.moveBottomLeft();
	}

	@Override
	public void moveLeft() {
		super.moveLeft();
	}

	@Override
	public void moveTopLeft() {
		super.moveTopLeft();
	}

	@Override
	public void moveUp() {
		super.moveUp();
	}

	@Override
	public void moveTopRight() {
		super.moveTopRight();
	}

	@Override
	public void moveRight() {
		super.moveRight();
	}

	public void showTip(String tip) {
		// Empty tips are ignored, and only the first non-empty tip is ever shown, because nothing
		// in this class sets isShowingVideo back to true.
		if (isShowingVideo && !tip.equals("")) {
			Toast toast = Toast.makeText(getContext(), tip, Toast.LENGTH_SHORT);
			toast.show();
			toast.setGravity(Gravity.CENTER, 0, 0);
				
			isShowingVideo = false;
		}
	}
	
	/**
	 * Shares the instance lock with the generation logic; frames that arrive after stop are
	 * dropped. Setting the background also redraws the view, which refreshes the rate text.
	 */
	public synchronized void showVideo(Bitmap bitmap) {
		if (bitmap == null || !playing) {
			return;
		}
		
		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		surfaceView_videoctrl.setBackgroundDrawable(drawable);

	}

	@Override
	public void screenShot() {
		new Thread( new Runnable() {
			public void run() {
				try{
					// 拿到截屏之后的图片地址
					String fileName = System.currentTimeMillis() + "";
					// Uses the same SD-relative path handling as startRecord; the result code
					// reaches msgTipHandler, and only code 1 gives a toast.
					ResultScreenShot resultScreenShot = TempValue.api.screenShot(SHOT_PATH.replace(Utils.getSDPath(), ""), fileName);
					String imgPath = resultScreenShot.getImgPath();
					int resultCode = resultScreenShot.getResultCode();
					String resultMsg = resultScreenShot.getResultMsg();
					Message msg = msgTipHandler.obtainMessage(resultCode, resultMsg);
					msgTipHandler.sendMessage(msg);
					System.out.println("screenShot==imgPath "+imgPath);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}).start();

	}

	/**
	 * Called from the TalkDialog through TalkListener once talk has been granted.
	 */
	@Override
	public void openTalk() {
		if (TempValue.api != null) {
			TempValue.api.startTalk();
		}
	}

	@Override
	public void closeTalk() {
		if (TempValue.api != null) {
			TempValue.api.stopTalk();
		}
	}

	@Override
	public void recoveryAudio() {
		// Puts audio back to this camera's saved sound setting.
		TempValue.api.setShowAudio(VideoUtils.isEnableSound(cameraInfo.getUuid()));
	}

	@Override
	public int setQuality(int quality) {
		// Quality and Wi-Fi methods return fixed values without contacting the camera.
		return -1;
	}

	@Override
	public WifiConfig getWifiConfig(IpCameralInfo info) {
		return null;
	}

	@Override
	public int setWifiSetting(IpCameralInfo info, WifiSetting setting) {
		return 0;
	}

	@Override
	public int getQuality(long channelID) {
		return -1;
	}
	/**
	 * Polls a snapshot of the camera about every 10 seconds while running and sends the picture's
	 * hex string to picTransHandler. A Thread can only be started once, so playPic works once per
	 * instance.
	 */
	public class PlayPictureThread extends Thread{
        public boolean running = false;
        
        public void playPic(){

            running = true;
            start();
        }
        
        public void stopPic(){
        	// Clearing the flag ends the loop after the current sleep.
        	running = false;
            
            try {
            	stop();
			} catch (Exception e) {
			}
        	
        }
        
        @Override
        public void run() {
            while(running){
                try {
                	
                	Log.e("msg", "mindeye trans pic1...");
                	
					String uuid = cameraInfo.getUuid();
					// The key is the part after the last "-" of the UUID, e.g. "a-b-c" gives "c";
					// a UUID without "-" is used whole.
					String macValue = uuid.substring(uuid.lastIndexOf("-") + 1);
					IpcamPic zbGetIpCamSnapShot = API.zbGetIpCamSnapShot(macValue);
					
					// picTransHandler reads only msg.obj; the 1002 values are not checked.
					Message msg = picTransHandler.obtainMessage(1002);
					msg.what = 1002;     //消息标记
					msg.arg1 = 1002;
					msg.obj = zbGetIpCamSnapShot.getPicture();
			        msg.sendToTarget();   // 将Message对象加入到消息队列中
	                
			        Log.e("msg", "mindeye trans pic2...");
			        
                    // Exceptions skip this wait, and the loop carries on at once while the flag is
                    // set.
                    Thread.sleep(10000);
                } catch (Exception e) {
				}
            }
        }
    }
}
