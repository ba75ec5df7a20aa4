/*
 * Builds the translucent bottom control strip over a live camera view and turns its taps into
 * calls on the given ICamera, after first passing each tap to the optional ControlListener with
 * false. Sound toggles audio and the per-uuid flag in VideoUtils, refresh restarts playback at
 * most once per four seconds, and screenshot and full-screen go to the camera and
 * FullScreenVideoActivity. The VideoUtils sound flag is the shared state: the constructor, the
 * click path and the EventManager handler all read it to pick the icon, so the icon follows
 * changes made elsewhere for the same uuid.
 */
package com.calvato.zigbulter.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calvato.zigbulter.camera.wfc1.WFC1CameraView;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.mobile.FullScreenVideoActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.Panel;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventHandler;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;
import com.calvato.zigbulter.mobile.utils.VideoUtils;

import java.lang.ref.WeakReference;

/**
 * Bottom bar of a live camera view with sound, refresh, screenshot, collapse and full-screen
 * buttons. It starts hidden and registers with EventManager so its sound icon can follow changes
 * made elsewhere, while it is on a window: taking it off the window removes the handler, and
 * putting it back registers it again.
 */
public class NewControlPanelBottom extends RelativeLayout implements View.OnClickListener {

	private Context context = null;
	private ImageView ivRefresh;
	private ImageView ivSY;
	private ImageView ivTP;
	private ImageView ivZD;
	private ImageView ivMax;
	private LinearLayout lyControlPannelBottom;
	private LinearLayout lyPresetPointPannelBottom;

	private ControlListener controlListener;

	/**
	 * Starts false to match the GONE set in the constructor; toggleVisiable relies on the two
	 * agreeing.
	 */
	private boolean isVisiable = false;

	/**
	 * Cleared by a refresh tap and set back by MyHandler four seconds later, so refresh taps in
	 * between do nothing.
	 */
	private boolean canRefresh = true;

	/**
	 * Called for events EventManager dispatches, but only the two sound events change the icon; it
	 * re-reads the stored flag rather than the event, so the icon shows VideoUtils' state for this
	 * uuid.
	 */
	private EventHandler handler = new EventHandler() {
		@Override
		public void handleMessage(EventMessage message) {
			boolean res = VideoUtils.isEnableSound(uuid);
			if (message.what == Event.EVENT_MSG_ENABLE_CAM_SOUND || message.what == Event.EVENT_MSG_DISABLE_CAM_SOUND) {
				if (res) {
					ivSY.setImageResource(R.drawable.cam_sy);
				} else {
					ivSY.setImageResource(R.drawable.cam_jy);
				}
			}
		}
	};

	private ICamera camera;
	private String uuid;
	private boolean talkStatus = false;
	private boolean ptzEnable = false;

	public NewControlPanelBottom(Context context, ICamera camera, String uuid) {
		super(context);
		this.context = context;
		this.camera = camera;
		this.uuid = uuid;

		// Inflated without a parent, so the layout root's own params are not applied; the
		// MATCH_PARENT params below stretch it over this panel instead.
		View view = LayoutInflater.from(context).inflate(
				R.layout.new_camera_controlbottom, null);
		ViewGroup.LayoutParams params = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		addView(view, params);

		ivRefresh = (ImageView) view.findViewById(R.id.cam_refresh);
		ivSY = (ImageView) view.findViewById(R.id.cam_sy);
		ivTP = (ImageView) view.findViewById(R.id.cam_tp);
		ivZD = (ImageView) view.findViewById(R.id.cam_zd);
		ivMax = (ImageView) view.findViewById(R.id.cam_max);
		lyControlPannelBottom = (LinearLayout) view
				.findViewById(R.id.controlPanelBottom);
		lyPresetPointPannelBottom = (LinearLayout) view
				.findViewById(R.id.presetPointPanelBottom);

		ivSY = (ImageView) view.findViewById(R.id.cam_sy);

		ivRefresh.setOnClickListener(this);
		ivSY.setOnClickListener(this);
		ivTP.setOnClickListener(this);
		ivZD.setOnClickListener(this);
		ivMax.setOnClickListener(this);

		// Initial icon is cam_sy when sound is on for this uuid and cam_jy when it is off.
		boolean res = VideoUtils.isEnableSound(uuid);
		if (res) {
			ivSY.setImageResource(R.drawable.cam_sy);
		} else {
			ivSY.setImageResource(R.drawable.cam_jy);
		}

		// Alpha 0x66 is 102 of 255, about 40% opaque black behind the buttons.
		this.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
		this.setVisibility(View.GONE);
		// INVISIBLE keeps the button's space in the row, while setExpandOrcollapseVisiable hides
		// it with GONE, which removes that space.
		this.ivZD.setVisibility(View.INVISIBLE);
		EventManager.getInstance().addHandler(handler);
	}

	/**
	 * Switches between the control row and the preset-point row; any other value leaves both as
	 * they are.
	 */
	public void showView(int view) {
		if (CameraViewBase.CONTROL_PANNEL == view) {
			this.lyControlPannelBottom.setVisibility(View.VISIBLE);
			this.lyPresetPointPannelBottom.setVisibility(View.GONE);
		} else if (CameraViewBase.PRESETPOINT_PANNEL == view) {
			this.lyControlPannelBottom.setVisibility(View.GONE);
			this.lyPresetPointPannelBottom.setVisibility(View.VISIBLE);
		}
	}

	public void setExpandOrcollapseVisiable(boolean visiable) {
		this.ivZD.setVisibility(visiable ? View.VISIBLE : View.GONE);
	}

	public ControlListener getControlListener() {
		return controlListener;
	}

	public void setControlListener(ControlListener controlListener) {
		this.controlListener = controlListener;
	}

	public boolean isPtzEnable() {
		return ptzEnable;
	}

	public void setPtzEnable(boolean ptzEnable) {
		this.ptzEnable = ptzEnable;
	}

	@Override
	public void onClick(View v) {
		if (controlListener != null)
			controlListener.onControl(v, false);
		if (v == ivSY) {
			// Flips the state: if sound is on, show cam_jy, stop audio and store false; otherwise
			// the reverse.
			boolean res = VideoUtils.isEnableSound(uuid);
			if (res) {
				ivSY.setImageResource(R.drawable.cam_jy);
				camera.stopAudio();
				VideoUtils.enableSound(uuid, false);
			} else {
				ivSY.setImageResource(R.drawable.cam_sy);
				camera.startAudio();
				VideoUtils.enableSound(uuid, true);
			}
			// Sent after the flag is stored, so handlers that re-read VideoUtils, like the one
			// above, see the new value.
			EventManager.getInstance().callback(106, new EventMessage());
		} else if (v == ivRefresh) {
			// A tap at 0 s stops and replays the stream and schedules the reset for 4 s; taps at 1
			// s or 3 s are ignored. removeMessages keeps at most one reset pending.
			if (this.canRefresh) {
				this.canRefresh = false;
				myhandler.removeMessages(0);
				Message msg = myhandler.obtainMessage();
				msg.what = 0;
				myhandler.sendMessageDelayed(msg, 4000);
				camera.stop();
				camera.play();
			}
		} else if (v == ivZD) {
			setClosePanel();
		} else if (v == ivTP) {
			camera.screenShot();
		} else if (v == ivMax) {
			IpCameralInfo info = camera.getInfo();
			// For cameras whose code equals CameraView.P2401, a static flag in WFC1CameraView is
			// cleared before the full-screen activity starts.
			if (info.getIpcamcode().equals(CameraView.P2401)) {
				WFC1CameraView.needStop = false;
			}
			Intent i = new Intent(getContext(), FullScreenVideoActivity.class);
			i.putExtra("info", info);
			getContext().startActivity(i);
		}
	}

	/**
	 * Sends the move on a new thread to keep the network call off the UI thread; any exception is
	 * dropped, so a failed move gives no feedback.
	 */
	public void gotoPresetPoint(String point) {
		new Thread() {
			@Override
			public void run() {
				try {
					API.gotoPresetPoint(point, camera.getInfo().getUuid());
				} catch (Exception e) {
				}
			}
		}.start();
	}

	private Handler myhandler = new MyHandler(this);

	/**
	 * Static, with a weak reference, so a pending reset message does not keep a detached panel
	 * alive; if the panel has been collected the message is ignored.
	 */
	private static final class MyHandler extends Handler {

		final WeakReference<NewControlPanelBottom> mView;

		public MyHandler(NewControlPanelBottom view) {
			mView = new WeakReference<NewControlPanelBottom>(view);
		}

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mView != null) {
				NewControlPanelBottom view = mView.get();
				if (view != null) {
					view.canRefresh = true;
				}
			}
		}
	}

	/**
	 * Goes exactly four parents up, and only if that ancestor is a ScrollLayout is its scrolling
	 * switched; changing how deeply this panel is nested changes which ancestor is found.
	 */
	public void setParentScrollable(boolean flag) {
		ViewParent view = this.getParent().getParent().getParent().getParent();
		if (view instanceof ScrollLayout) {
			((ScrollLayout) view).setEnableScroll(flag);
		}
	}

	/**
	 * Same walk as above, but eight levels up to reach the Panel, which is closed with
	 * setOpen(false, true); the ancestor's class name is logged whatever it is.
	 */
	public void setClosePanel() {
		ViewParent view = this.getParent().getParent().getParent().getParent()
				.getParent().getParent().getParent().getParent();
		if (view instanceof Panel) {
			((Panel) view).setOpen(false, true);
		}
		Log.e("此时的Parent名称", view.getClass().getSimpleName());
	}

	/**
	 * The flag holds the panel's current state, then flips. After construction, the first call
	 * shows the panel and the second hides it.
	 */
	public void toggleVisiable() {
		if (!isVisiable)
			this.setVisibility(View.VISIBLE);
		else
			this.setVisibility(View.GONE);
		isVisiable = !isVisiable;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		EventManager.getInstance().addHandler(handler);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removed before super so no sound event reaches the icon once the panel is off the
		// window.
		EventManager.getInstance().removeHandler(handler);
		super.onDetachedFromWindow();
	}
}
