/*
 * Shows a live MindBox camera feed and routes its controls to the shared MindBoxAPI singleton.
 * play registers this view as an event listener, shows the loading overlay and starts streaming
 * into a VideoView. The overlay is hidden only when the API reports SHOWVIDEO for that same
 * VideoView, and stop, pause and destory remove the registration. Talk, audio, quality, screenshot
 * and recording calls go to the API, and touch swipes become pan-tilt commands.
 */
package com.calvato.zigbulter.camera.mindbox;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fos.sdk.WifiConfig;
import com.fos.sdk.WifiSetting;
import com.calvato.zigbulter.camera.CameraViewBase;
import com.calvato.zigbulter.camera.TalkListener;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.mobile.dialog.TalkDialog;

public class MindBoxView extends CameraViewBase implements TalkListener,MindBoxEventListener {
	VideoView videoView;
	public MindBoxView(Context context, String id,IpCameralInfo cameraif) {
		super(context, id,cameraif);
		info = cameraif;
	}
	/**
	 * The null initializer runs before the constructor body, so the camera info passed in is what
	 * this field holds once construction ends.
	 */
	IpCameralInfo info = null;
	@Override
	public int setQuality(int quality) {
		MindBoxAPI.getInstance().setQuality(info,quality);
		return 0;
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
	protected View getVideoView(Context context, String channel, IpCameralInfo cameraif) {
		videoView = new VideoView(context);
		return videoView;
	}

	@Override
	public void play() {
        // Registering before play puts onEventHappen in the listener set before streaming begins;
        // SHOWVIDEO later hides the overlay shown next.
        MindBoxAPI.getInstance().addListener(this);
		showLoading(true);
		MindBoxAPI.getInstance().play(videoView,info);
	}

	@Override
	public void startTalk() {
        TalkDialog dialog = new TalkDialog(getContext());
        dialog.setOnTalkListener(this);
        // The talk handle is created before the dialog appears; the dialog gets this view as its
        // TalkListener, whose talk methods forward to the API.
        MindBoxAPI.getInstance().createTalkHandle(info);
        dialog.show();
	}

	@Override
	public void openTalk() {
		MindBoxAPI.getInstance().openTalk();
	}

	@Override
	public void closeTalk() {
		MindBoxAPI.getInstance().closeTalk();
	}

	@Override
	public void stopTalk() {
		MindBoxAPI.getInstance().stopTalk();
	}

	@Override
	public void recoveryAudio() {
	}

	@Override
	public boolean canPTZ() {
		return true;
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public void startAudio() {
		MindBoxAPI.getInstance().startAudio();
	}

	@Override
	public void stopAudio() {
		MindBoxAPI.getInstance().stopAudio();
	}
	
	private boolean hasTouchMoved;
	private float startX = 0;
	private float startY = 0;
	private float endX = 0;
	private float endY = 0;
	private double angel = 0;
	private float moveDistanceX = 0;
	private float moveDistanceY = 0;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		super.onTouch(v, event);
		// With no bottom panel, or with PTZ off, the event is still consumed but no gesture is
		// tracked.
		if (controlPanelBottom == null || !controlPanelBottom.isPtzEnable())
			return true;
		int action = event.getAction();
		Log.e("msg","touch...");
		if (action == MotionEvent.ACTION_DOWN) {
			hasTouchMoved = false;
			startX = event.getX();
			startY = event.getY();
			// Each press sends command 14, the same command that follows every directional command
			// below.
			MindBoxAPI.getInstance().CtrlPTZ(14);
		} else if (action == MotionEvent.ACTION_MOVE) {
			hasTouchMoved = true;
		} else if (action == MotionEvent.ACTION_UP) {
			// A press and release with no move event in between counts as a tap and sends nothing
			// more.
			if (!hasTouchMoved) {
				return true;
			}
			endX = event.getX();
			endY = event.getY();
			moveDistanceX = endX - startX;
			moveDistanceY = endY - startY;
			// only swipes longer than 50 px steer the camera
			if ((Math.abs(moveDistanceX * moveDistanceX) + Math.abs(moveDistanceY * moveDistanceY)) > 2500) {
				// atan2 gives radians in (-π, π]; dividing by 3.14159 and multiplying by 180 gives
				// degrees, and adding 180 shifts them to about 0–360. Screen y grows downward, so
				// dx=100, dy=0 gives 180, the band sending 8, and dy=100, dx=0 gives 270, the band
				// sending 6.
				angel = Math.atan2(moveDistanceY, moveDistanceX) / 3.14159 * 180 + 180.0;
				if (angel >= 22.5 && angel < 67.5) {// bottom-right
					MindBoxAPI.getInstance().CtrlPTZ(13);
					Log.e("camera","ptz...BottomRight");
				} else if (angel >= 67.5 && angel < 112.5) {// down
					MindBoxAPI.getInstance().CtrlPTZ(7);
					Log.e("camera","ptz...MoveDown");
				} else if (angel >= 112.5 && angel < 157.5) {// bottom-left
					MindBoxAPI.getInstance().CtrlPTZ(12);
					Log.e("camera","ptz...MoveBottomLeft");
				} else if (angel >= 157.5&& angel < 202.5) {// left
					MindBoxAPI.getInstance().CtrlPTZ(8);
					Log.e("camera","ptz...MoveLeft");
				} else if (angel >= 202.5 && angel < 247.5) {// left-top
					MindBoxAPI.getInstance().CtrlPTZ(10);
					Log.e("camera","ptz...MoveTopLeft");
				} else if (angel >= 247.5 && angel < 292.5) {// up
					MindBoxAPI.getInstance().CtrlPTZ(6);
					Log.e("camera","ptz...MoveUp");
				} else if (angel >= 292.5 && angel < 337.5) {// top-right
					MindBoxAPI.getInstance().CtrlPTZ(11);
					Log.e("camera","ptz...MoveTopRight");
				} else if (angel >= 337.5 || angel < 22.5) {
					MindBoxAPI.getInstance().CtrlPTZ(9);
					Log.e("camera","ptz...MoveRight");
				}
				MindBoxAPI.getInstance().CtrlPTZ(14);
			}
		}
		return true;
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
	public void stop() {
		stopAudio();
		// Showing the overlay and dropping the listener means a later play starts from the loading
		// state.
		showLoading(true);
		MindBoxAPI.getInstance().removeListener(this);
	}

	@Override
	public void onEventHappen(int msgid, Object obj) {
		// Every listener on the singleton gets this event, so the object is compared with this
		// view's own VideoView.
		if (MindBoxAPI.SHOWVIDEO == msgid && videoView == obj) {
			showLoading(false);
		}
	}

	@Override
	public int getQuality(long channelID) {
		return MindBoxAPI.getInstance().getQuality(channelID);
	}

	@Override
	public void screenShot() {
		MindBoxAPI.getInstance().screenShoot(getContext(),MindBoxAPI.channenID,true);
	}

    @Override
    public boolean canRecord() {
        return true;
    }

    @Override
    public void startRecord() {
        // Uses fixed arguments 1L and 5, not this camera's info, then queries the status.
        MindBoxAPI.getInstance().SetRecordSwitchTime(1L,true, 5);
        MindBoxAPI.getInstance().QueryRecordStatus(1L);
    }

    @Override
    public void stopRecord() {
        MindBoxAPI.getInstance().SetRecordSwitchTime(1L,false, 5);
    }

}
