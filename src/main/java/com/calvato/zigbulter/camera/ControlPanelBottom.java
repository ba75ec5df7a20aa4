/*
 * Builds the lower strip of a camera view from the camera_controlbottom layout. Every tap goes
 * through onClick, which first notifies the optional ControlListener and then acts on the tapped
 * icon: it toggles camera audio and its stored per-uuid flag, switches the enclosing
 * ScrollLayout's scrolling for PTZ mode, takes a screenshot, goes back, or sends a preset-point
 * request on a background thread. The sound icon follows VideoUtils.isEnableSound(uuid) at
 * construction, after a sound tap, and on enable or disable sound events. showView swaps the
 * control row and the preset row inside the panel, while toggleVisiable shows or hides the panel
 * as a whole.
 */
package com.calvato.zigbulter.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.Panel;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventHandler;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;
import com.calvato.zigbulter.mobile.utils.VideoUtils;

/**
 * Bottom overlay bar for one camera view. It starts hidden over a 40% black background and
 * registers its sound handler with EventManager when built and again whenever it is put on a
 * window; taking it off the window (its screen closing) removes the handler.
 */
public class ControlPanelBottom extends RelativeLayout implements
		View.OnClickListener {

	private Context context = null;
	private ICamera camera;
	private ControlListener controlListener;
	private boolean isVisiable = false;
	/**
	 * Key for the per-camera sound flag stored through VideoUtils; preset requests use
	 * camera.getInfo().getUuid() instead.
	 */
	private String uuid;
	private ImageView ivSY;
	private ImageView ivTP;
	private ImageView ivPTZ;
	private ImageView ivZD;
	private ImageView ivMax;
	private ImageView ivPresetpoint4;
	private ImageView ivPresetpoint5;
	private ImageView ivPresetpoint6;
	private ImageView ivPresetpoint7;
	private ImageView ivPresetpoint8;

	// 控制面板与预置点面板，通过 showView 切换
	private LinearLayout lyControlPannelBottom;
	private LinearLayout lyPresetPointPannelBottom;
	
	// 收到声音相关消息时刷新声音按钮图标
	private EventHandler handler = new EventHandler() {
		@Override
		public void handleMessage(EventMessage arg0) {
			// The icon comes from the stored flag, not from which of the two events arrived; any
			// other event code leaves the icon unchanged.
			boolean res = VideoUtils.isEnableSound(uuid);
			if (arg0.what == Event.EVENT_MSG_ENABLE_CAM_SOUND || arg0.what == Event.EVENT_MSG_DISABLE_CAM_SOUND) {
				if (res) {
					ivSY.setImageResource(R.drawable.cam_sy);
				} else {
					ivSY.setImageResource(R.drawable.cam_jy);
				}
			}
		}

	};

	public ControlPanelBottom(Context context, ICamera camera, String uuid) {
		super(context);
		this.context = context;
		this.camera = camera;
		this.uuid = uuid;
		// Inflating with a null root drops the layout root's own layout_ attributes, so the
		// MATCH_PARENT params below are what make it fill this panel.
		View view = LayoutInflater.from(context).inflate(R.layout.camera_controlbottom, null);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT
				, LayoutParams.MATCH_PARENT);
		addView(view, params);
		ivTP = (ImageView) view.findViewById(R.id.cam_tp);
		ivPTZ = (ImageView) view.findViewById(R.id.cam_ptz);
		ivZD = (ImageView) view.findViewById(R.id.cam_zd);
		ivMax = (ImageView) view.findViewById(R.id.cam_max);
		ivPresetpoint4 = (ImageView) view.findViewById(R.id.presetpoint4);
		ivPresetpoint5 = (ImageView) view.findViewById(R.id.presetpoint5);
		ivPresetpoint6 = (ImageView) view.findViewById(R.id.presetpoint6);
		ivPresetpoint7 = (ImageView) view.findViewById(R.id.presetpoint7);
		ivPresetpoint8 = (ImageView) view.findViewById(R.id.presetpoint8);
		ivPresetpoint4.setOnClickListener(this);
		ivPresetpoint5.setOnClickListener(this);
		ivPresetpoint6.setOnClickListener(this);
		ivPresetpoint7.setOnClickListener(this);
		ivPresetpoint8.setOnClickListener(this);
		
		lyControlPannelBottom = (LinearLayout) view.findViewById(R.id.controlPanelBottom);
		lyPresetPointPannelBottom = (LinearLayout) view.findViewById(R.id.presetPointPanelBottom);
		
		ivSY = (ImageView) view.findViewById(R.id.cam_sy);
		ivTP.setOnClickListener(this);
		ivPTZ.setOnClickListener(this);
		ivZD.setOnClickListener(this);
		ivSY.setOnClickListener(this);
		ivMax.setOnClickListener(this);
		// Stored flag true shows cam_sy and false shows cam_jy, the same mapping the handler uses.
		boolean res = VideoUtils.isEnableSound(uuid);
		if (res) {
			ivSY.setImageResource(R.drawable.cam_sy);
		} else {
			ivSY.setImageResource(R.drawable.cam_jy);
		}
		setBackgroundColor(Color.argb(102, 0, 0, 0));
		setVisibility(View.GONE);
		
		// setClickable(false) must come after setOnClickListener above, because setting a listener
		// makes the view clickable again.
		if (!camera.canPTZ()) {
			ivPTZ.setImageResource(R.drawable.cam_ptz_disable);
			ivPTZ.setClickable(false);
		}
		// INVISIBLE keeps the icon's space, whereas setExpandOrcollapseVisiable hides it with
		// GONE, which releases that space.
		ivZD.setVisibility(View.INVISIBLE);
		
		EventManager.getInstance().addHandler(handler);
	}
	
	// 0：显示控制面板，1：显示预置点面板
	public void showView(final int view){
		// Values other than CONTROL_PANNEL and PRESETPOINT_PANNEL leave both rows as they were.
		if(view == CameraViewBase.CONTROL_PANNEL){
			lyControlPannelBottom.setVisibility(VISIBLE);
			lyPresetPointPannelBottom.setVisibility(GONE);
		}else if(CameraViewBase.PRESETPOINT_PANNEL==view){
			lyControlPannelBottom.setVisibility(GONE);
			lyPresetPointPannelBottom.setVisibility(VISIBLE);
		}
	}

	public void setExpandOrcollapseVisiable(boolean visiable) {
		ivZD.setVisibility(visiable ? View.VISIBLE : View.GONE);
	}

	public ControlListener getControlListener() {
		return controlListener;
	}

	public void setControlListener(ControlListener controlListener) {
		this.controlListener = controlListener;
	}

	private boolean talkStatus = false;

	/**
	 * false means scrolling mode with the cam_slip icon, true means PTZ mode with parent scrolling
	 * off; setPtzEnable changes only this flag, not the icon or the scrolling.
	 */
	private boolean ptzEnable = false;

	public boolean isPtzEnable() {
		return ptzEnable;
	}

	public void setPtzEnable(boolean ptzEnable) {
		this.ptzEnable = ptzEnable;
	}

	@Override
	public void onClick(View v) {
		// The listener is told first, for every tapped view, with false marking the lower panel
		// (ControlPanelUp passes true).
		if (controlListener != null) {
			controlListener.onControl(v, false);
		}
		if (v == ivSY) {
			// Example: flag true gives icon cam_jy, audio stopped and flag stored false; the next
			// tap reverses all three.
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
			// Event code 106 is posted only after the new flag is stored, so a handler that
			// re-reads VideoUtils sees the updated value.
			EventManager.getInstance().callback(106, new EventMessage());
		} else if (v == ivPTZ) {
			// Leaving PTZ mode turns parent scrolling back on; entering it turns scrolling off so
			// drags reach the video instead of paging the layout.
			if (ptzEnable) {
				ivPTZ.setImageResource(R.drawable.cam_slip);
				setParentScrollable(true);
				ptzEnable = false;
			} else {
				ivPTZ.setImageResource(R.drawable.cam_ptz);
				setParentScrollable(false);
				ptzEnable = true;
			}
		} else if (v == ivZD) {
			setClosePanel();
		} else if (v == ivTP) {
			camera.screenShot();
		} else if (v == ivMax) {
			((Activity) getContext()).onBackPressed();
		} else if (v == ivPresetpoint4) {
			gotoPresetPoint("point4");
		} else if (v == ivPresetpoint5) {
			gotoPresetPoint("point5");
		} else if (v == ivPresetpoint6) {
			gotoPresetPoint("point6");
		} else if (v == ivPresetpoint7) {
			gotoPresetPoint("point7");
		} else if (v == ivPresetpoint8) {
			gotoPresetPoint("point8");
		}

	}

	/**
	 * Each call starts a new thread so the network request stays off the UI thread; any exception
	 * is swallowed, so a failed move gives no feedback. The lower panel sends point4 to point8.
	 */
	public void gotoPresetPoint(final String point) {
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

	/**
	 * Walks exactly four parents up, so the panel must be nested at that depth; a null parent at
	 * any level throws NullPointerException, and a non-ScrollLayout ancestor is left untouched.
	 */
	public void setParentScrollable(boolean flag) {
		ViewParent v = getParent().getParent().getParent().getParent();
		if (v instanceof ScrollLayout) {
			((ScrollLayout) v).setEnableScroll(flag);
		}
	}

	public void setClosePanel() {
		// Same pattern, eight levels up, for the enclosing Panel; the log line afterwards prints
		// the ancestor's class name whether or not it was a Panel.
		ViewParent v = getParent().getParent().getParent().getParent().getParent().getParent().getParent().getParent();
		if (v instanceof Panel) {
			((Panel) v).setOpen(false, true);
		}
		Log.e("此时的Parent名称", v.getClass().getSimpleName());
	}
	
	/**
	 * isVisiable starts false, matching the hidden panel. The first call therefore shows the
	 * panel and flips the flag, and the second call hides it.
	 */
	public void toggleVisiable() {
			if (!isVisiable) {
				this.setVisibility(View.VISIBLE);
			} else {
				this.setVisibility(View.GONE);
			}

			isVisiable = !isVisiable;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Re-adding on attach means a panel that is detached and then attached again receives
		// sound events once more.
		EventManager.getInstance().addHandler(handler);
	}

	@Override
	protected void onDetachedFromWindow() {
		// The handler is removed before super so no event reaches the icons of a view that is
		// leaving the window.
		EventManager.getInstance().removeHandler(handler);
		super.onDetachedFromWindow();
	}

}
