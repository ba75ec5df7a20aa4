/*
 * Builds the upper strip of a camera view from the camera_controlup layout, hidden over a
 * translucent black background until shown. A tap first goes to the optional ControlListener with
 * true, then is matched by view id to talk, refresh, recording or preset-point actions; the show
 * and hide preset icons have no branch here and reach only the listener. Two Handler subclasses
 * hold the panel through WeakReference and set a flag after a delay: MyHandler re-enables refresh
 * 4 s after a refresh, and DelayHandler sets canStopRecord 3 s after recording starts. showView
 * swaps the control row and the preset row.
 */
package com.calvato.zigbulter.camera;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.mobile.R;

import java.lang.ref.WeakReference;

public class ControlPanelUp extends RelativeLayout implements View.OnClickListener {
	private ICamera camera;
	private ControlListener controlListener;
	private String uuid;
	/**
	 * Both handlers are bound to the Looper of the thread that builds the panel, and pending
	 * delayed messages hold the panel only weakly.
	 */
	private Handler delayHandler = new DelayHandler(this);
	private boolean canStopRecord;
	/**
	 * Starts true so the first refresh tap runs at once.
	 */
	private boolean canRefresh = true;
	private Handler handler = new MyHandler(this);
	private boolean recordStatus;
	private boolean talkStatus;
	private ImageView ivXH;
	private ImageView ivLX;
	private ImageView ivDJ;
	private ImageView ivRefresh;
	private ImageView ivC;
	private ImageView ivShowPresetPoint;
	private ImageView ivHidePresetPoint;
	
	// 控制面板与预置点面板，通过 showView 切换
	private LinearLayout lyControlPannelUp;
	private LinearLayout lyPresetPointPannelUp;
	
	private ImageView ivPresetPoint0;
	private ImageView ivPresetPoint1;
	private ImageView ivPresetPoint2;
	private ImageView ivPresetPoint3;
	
	@SuppressLint("InflateParams")
	public ControlPanelUp(Context context, ICamera camera, String uuid) {
		super(context);
		this.camera = camera;
		this.uuid = uuid;
		View view = LayoutInflater.from(context).inflate(R.layout.camera_controlup, null);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT
				, LayoutParams.MATCH_PARENT);
		addView(view, params);
		setBackgroundColor(Color.argb(102, 0, 0, 0));
		ivXH = (ImageView) view.findViewById(R.id.cam_xh);
		ivDJ = (ImageView) view.findViewById(R.id.cam_dj);
		ivLX = (ImageView) view.findViewById(R.id.cam_lx);
		ivRefresh = (ImageView)view.findViewById(R.id.cam_refresh);
		ivShowPresetPoint = (ImageView) view.findViewById(R.id.show_presetpoint);
		ivHidePresetPoint = (ImageView) view.findViewById(R.id.hide_presetpoint);
		lyControlPannelUp = (LinearLayout) view.findViewById(R.id.controlPanelUp);
		lyPresetPointPannelUp = (LinearLayout) view.findViewById(R.id.presetPointPanelUp);
		ivPresetPoint0 = (ImageView) view.findViewById(R.id.presetpoint0);
		ivPresetPoint1 = (ImageView) view.findViewById(R.id.presetpoint1);
		ivPresetPoint2 = (ImageView) view.findViewById(R.id.presetpoint2);
		ivPresetPoint3 = (ImageView) view.findViewById(R.id.presetpoint3);
		ivXH.setOnClickListener(this);
		ivDJ.setOnClickListener(this);
		ivLX.setOnClickListener(this);
		
		ivPresetPoint0.setOnClickListener(this);
		ivPresetPoint1.setOnClickListener(this);
		ivPresetPoint2.setOnClickListener(this);
		ivPresetPoint3.setOnClickListener(this);
		
		ivShowPresetPoint.setOnClickListener(this);
		ivHidePresetPoint.setOnClickListener(this);
		ivRefresh.setOnClickListener(this);
		
		// setClickable(false) comes after the listener above, because setOnClickListener would
		// make the icon clickable again.
		if(!camera.canPTZ()){
			ivShowPresetPoint.setImageResource(R.drawable.show_presetpoint_disable);
			ivShowPresetPoint.setClickable(false);
		}
		// The cam_xh icon is always disabled, whatever the camera supports.
		ivXH.setImageResource(R.drawable.cam_xh_disable);
		ivXH.setClickable(false);
		setVisibility(View.GONE);
	}

	public ControlListener getControlListener() {
		return controlListener;
	}

	public void setControlListener(ControlListener controlListener) {
		this.controlListener = controlListener;
	}

	@Override
	public void onClick(View v) {
		if (controlListener != null) {
			controlListener.onControl(v, true);
		}
		// Separate ifs rather than else-if; each view id matches at most one branch, so only one
		// action runs per tap.
		if (v.getId() == R.id.cam_dj) {
			camera.startTalk();
		}
		if (v.getId() == R.id.cam_refresh) {
			// 刷新后 4 秒内不允许再次刷新
			if(canRefresh){
				canRefresh = false;
				// Clearing any pending message first keeps one re-enable pending. Example: a tap
				// at t=0 restarts the stream, later taps do nothing, and at t=4 s canRefresh is
				// true again.
				handler.removeMessages(0);
				Message msg = handler.obtainMessage();
				msg.what = 0;
				handler.sendMessageDelayed(msg, 4000);
				// Stopping before playing makes this a full restart of the stream.
				camera.stop();
				camera.play();
			}
		}
		if(v.getId() == R.id.cam_lx){
				// Every tap starts a recording and opens a dialog. The stop button ends the
				// recording, and the message shows the path prefix plus "calvato/video/".
				canStopRecord = false;
				Message msg = delayHandler.obtainMessage();
				delayHandler.sendMessageDelayed(msg, 3000);
				camera.startRecord();
				AlertDialog.Builder builder = new AlertDialog.Builder(
						getContext());
				String recordStr = getContext().getResources().getString(R.string.video_recording);
				String stopStr = getContext().getResources().getString(R.string.video_record_stop);
				String pathStr = getContext().getResources().getString(R.string.video_record_path) + "calvato/video/";
				builder.setMessage(pathStr);
				builder.setTitle(recordStr);
				// A non-cancelable dialog can't be closed with back or an outside tap, so the stop
				// button is the only way out and always runs stopRecord.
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
		if(R.id.presetpoint0==v.getId()){
			gotoPresetPoint("point0");
		}
		if(R.id.presetpoint1==v.getId()){
			gotoPresetPoint("point1");
		}
		if(R.id.presetpoint2==v.getId()){
			gotoPresetPoint("point2");
		}
		if(R.id.presetpoint3==v.getId()){
			gotoPresetPoint("point3");
		}
		
		
	}
	
	/**
	 * Same background-thread pattern as the lower panel, with point0 to point3; exceptions are
	 * dropped.
	 */
	public void gotoPresetPoint(final String point){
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
	
	// 0：显示控制面板，1：显示预置点面板
	public void showView(final int view){
		// Other values leave both rows unchanged.
		if(view == CameraViewBase.CONTROL_PANNEL){
			lyControlPannelUp.setVisibility(VISIBLE);
			lyPresetPointPannelUp.setVisibility(GONE);
		}else if(CameraViewBase.PRESETPOINT_PANNEL==view){
			lyControlPannelUp.setVisibility(GONE);
			lyPresetPointPannelUp.setVisibility(VISIBLE);
		}
	}
	
	class GotoPresetPointThread extends Thread{
		public GotoPresetPointThread() {
		}

		@Override
		public void run() {
		}
	}
	
	
	// 延时后重新允许刷新
	private static final class MyHandler extends Handler{

		private final WeakReference<ControlPanelUp> mPanelUp;
		
		public MyHandler(ControlPanelUp panelUp){
			mPanelUp = new WeakReference<ControlPanelUp>(panelUp);
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(mPanelUp!=null){
				// get() returns null once the panel has been garbage-collected, and the message is
				// then ignored.
				ControlPanelUp panleUp = mPanelUp.get();
				if(panleUp!=null){
					panleUp.canRefresh = true;
				}
			}
		}
		
	}
	
	// 延时后允许停止录像
	private static final class DelayHandler extends Handler{

		private final WeakReference<ControlPanelUp> mPanelUp;
		
		public DelayHandler(ControlPanelUp panelUp){
			mPanelUp = new WeakReference<ControlPanelUp>(panelUp);
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(mPanelUp!=null){
				// As in MyHandler, a collected panel means the flag is simply not set.
				ControlPanelUp panelUp = mPanelUp.get();
				if(panelUp!=null){
					panelUp.canStopRecord = true;
				}
			}
		}
	}
}
