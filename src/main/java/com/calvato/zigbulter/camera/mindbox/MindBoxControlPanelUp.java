/*
 * Top control bar for a MindBox camera with talk, record, refresh, a quality picker and four
 * preset-point buttons; each tap is first passed to the optional ControlListener with true. The
 * constructor asks the camera for its quality on MindBoxAPI.channenID, and a GETQUALITY event
 * arriving through onEventHappen carries an Integer that indexes the four quality labels. The same
 * label list feeds the pull-down, whose chosen index is sent straight to camera.setQuality.
 * Refresh and record each use their own Handler to set a flag back after a delay.
 */
package com.calvato.zigbulter.camera.mindbox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvato.zigbulter.camera.CameraViewBase;
import com.calvato.zigbulter.camera.ControlListener;
import com.calvato.zigbulter.camera.ICamera;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.PullDownViewC;

import java.util.ArrayList;

public class MindBoxControlPanelUp extends RelativeLayout implements
		View.OnClickListener, PullDownViewC.OnPullDownItemClickListener, MindBoxEventListener {

	private Handler delayHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			canStopRecord = true;
		};
	};

	/**
	 * Re-enables refresh 4000 ms after a refresh tap.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			canRefresh = true;
			super.handleMessage(msg);
		}
	};

	private ICamera camera;
	private ControlListener controlListener;

	private ImageView ivDJ;
	private ImageView ivLX;
	private ImageView ivRefresh;
	private ImageView ivShowPresetPoint;
	private ImageView ivHidePresetPoint;
	private LinearLayout lyControlPannelUp;
	private LinearLayout lyPresetPointPannelUp;

	private ImageView ivPresetPoint0;
	private ImageView ivPresetPoint1;
	private ImageView ivPresetPoint2;
	private ImageView ivPresetPoint3;

	private TextView tvQuality;

	private PullDownViewC pullDown;

	private boolean canStopRecord;

	private boolean canRefresh = true;

	private ArrayList<String> arrayList;

	public MindBoxControlPanelUp(Context context, ICamera camera, String uuid) {
		super(context);
		this.camera = camera;
		View view = LayoutInflater.from(context).inflate(
				R.layout.mindbox_controlup, null);
		ViewGroup.LayoutParams params = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		addView(view, params);
		this.setBackgroundColor(Color.argb(0x66, 0, 0, 0));

		tvQuality = (TextView) view.findViewById(R.id.tvQuality);
		ivDJ = (ImageView) view.findViewById(R.id.cam_dj);
		ivLX = (ImageView) view.findViewById(R.id.cam_lx);
		ivRefresh = (ImageView) view.findViewById(R.id.cam_refresh);

		ivShowPresetPoint = (ImageView) view
				.findViewById(R.id.show_presetpoint);
		ivHidePresetPoint = (ImageView) view
				.findViewById(R.id.hide_presetpoint);
		lyControlPannelUp = (LinearLayout) view
				.findViewById(R.id.controlPanelUp);
		lyPresetPointPannelUp = (LinearLayout) view
				.findViewById(R.id.presetPointPanelUp);

		ivPresetPoint0 = (ImageView) view.findViewById(R.id.presetpoint0);
		ivPresetPoint1 = (ImageView) view.findViewById(R.id.presetpoint1);
		ivPresetPoint2 = (ImageView) view.findViewById(R.id.presetpoint2);
		ivPresetPoint3 = (ImageView) view.findViewById(R.id.presetpoint3);

		tvQuality.setOnClickListener(this);
		ivDJ.setOnClickListener(this);
		ivLX.setOnClickListener(this);
		ivPresetPoint0.setOnClickListener(this);
		ivPresetPoint1.setOnClickListener(this);
		ivPresetPoint2.setOnClickListener(this);
		ivPresetPoint3.setOnClickListener(this);
		ivShowPresetPoint.setOnClickListener(this);
		ivHidePresetPoint.setOnClickListener(this);
		ivRefresh.setOnClickListener(this);

		// Must follow setOnClickListener, which makes the view clickable again; without PTZ the
		// show button gets the disabled image and ignores taps.
		if (!camera.canPTZ()) {
			ivShowPresetPoint.setImageResource(R.drawable.show_presetpoint_disable);
			ivShowPresetPoint.setClickable(false);
		}

		this.setVisibility(View.GONE);

		// Runs last, so the label list exists before the quality request is sent.
		initMindBoxQuality();
	}

	private void initMindBoxQuality() {
		// Order matters: position 0 to 3 in this list is the quality index used by setQuality and
		// GETQUALITY.
		arrayList = new ArrayList<String>();
		Resources res = getResources();
		arrayList.add(res.getString(R.string.mindbox_pq));
		arrayList.add(res.getString(R.string.mindbox_bq));
		arrayList.add(res.getString(R.string.mindbox_gq));
		arrayList.add(res.getString(R.string.mindbox_cq));

		pullDown = new PullDownViewC(getContext());
		pullDown.setData(arrayList);
		pullDown.setOnPullDownItemClickListener(this);
		camera.getQuality(MindBoxAPI.channenID);
	}

	public ControlListener getControlListener() {
		return controlListener;
	}

	public void setControlListener(ControlListener controlListener) {
		this.controlListener = controlListener;
	}

	@Override
	public void onClick(View v) {
		// Tap ids are tested one after another and each id matches at most one branch; show and
		// hide preset point have no branch here, so only the listener reacts to them.
		if (controlListener != null)
			controlListener.onControl(v, true);
		if (v.getId() == R.id.tvQuality)
			pullDown.show(v);
		if (v.getId() == R.id.cam_dj) {
			camera.startTalk();
		}
		if (v.getId() == R.id.cam_refresh) {
			// Same throttle as the bottom panel: one stop-and-play per 4 s, with at most one reset
			// message pending.
			if (this.canRefresh) {
				this.canRefresh = false;
				handler.removeMessages(0);
				Message msg = handler.obtainMessage();
				msg.what = 0;
				handler.sendMessageDelayed(msg, 4000);
				camera.stop();
				camera.play();
			}
		}
		if (v.getId() == R.id.cam_lx) {
			// Cleared as recording starts; delayHandler sets it again after 3 s.
			canStopRecord = false;
			Message msg = delayHandler.obtainMessage();
			delayHandler.sendMessageDelayed(msg, 3000);
			camera.startRecord();

			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			String recordStr = getContext().getResources().getString(
					R.string.video_recording);
			String stopStr = getContext().getResources().getString(
					R.string.video_record_stop);
			// The shown path is the string resource with "calvato/video/" appended.
			String pathStr = getContext().getResources().getString(
					R.string.video_record_path)
					+ "calvato/video/";
			builder.setMessage(pathStr);
			builder.setTitle(recordStr);
			// Not cancelable, so the stop button is the only way to dismiss the dialog, and it
			// also stops the recording.
			builder.setCancelable(false);
			builder.setNegativeButton(stopStr,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							arg0.dismiss();
							camera.stopRecord();
						}
					});
			builder.create();
			builder.show();
		}

		// Each preset button maps to a fixed name, point0 to point3.
		if (v.getId() == R.id.presetpoint0) {
			gotoPresetPoint("point0");
		}
		if (v.getId() == R.id.presetpoint1) {
			gotoPresetPoint("point1");
		}
		if (v.getId() == R.id.presetpoint2) {
			gotoPresetPoint("point2");
		}
		if (v.getId() == R.id.presetpoint3) {
			gotoPresetPoint("point3");
		}
	}

	/**
	 * Runs the move on a new thread, off the UI thread; exceptions are dropped, so a failed move
	 * is silent.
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

	class GotoPresetPointThread extends Thread {
		public void run() {

		}
	}

	/**
	 * Same switch as the bottom panel; other values change nothing.
	 */
	public void showView(int view) {
		if (CameraViewBase.CONTROL_PANNEL == view) {
			this.lyControlPannelUp.setVisibility(View.VISIBLE);
			this.lyPresetPointPannelUp.setVisibility(View.GONE);
		} else if (CameraViewBase.PRESETPOINT_PANNEL == view) {
			this.lyControlPannelUp.setVisibility(View.GONE);
			this.lyPresetPointPannelUp.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPullDownItemClick(int index, int id) {
		camera.setQuality(index);
		tvQuality.setText(arrayList.get(index));
	}

	/**
	 * quality must be 0 to 3; anything else throws from ArrayList.get.
	 */
	public void setQualityText(int quality) {
		tvQuality.setText(arrayList.get(quality));
	}

	@Override
	public void onEventHappen(int msgId, Object obj) {
		// Only GETQUALITY is handled, and its payload must be an Integer.
		if (MindBoxAPI.GETQUALITY == msgId) {
			setQualityText((Integer)obj);
		}		
	}
}
