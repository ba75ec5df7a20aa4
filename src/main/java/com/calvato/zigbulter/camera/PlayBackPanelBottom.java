/*
 * Bottom bar for playback that forwards play/pause, screenshot and maximise taps to an IPlayBack,
 * after first passing each tap to the optional ControlListener with false. The play button chooses
 * pause or play from MindBoxAPI's recording state, not from a flag kept here.
 */
package com.calvato.zigbulter.camera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calvato.zigbulter.camera.mindbox.MindBoxAPI;
import com.calvato.zigbulter.mobile.R;

public class PlayBackPanelBottom extends RelativeLayout implements
		View.OnClickListener {

	private View vSpan;
	private ImageView ivPlay;
	private ImageView ivShot;
	private ImageView ivMax;

	private IPlayBack listener;

	private ControlListener controlListener;

	public PlayBackPanelBottom(Context context, IPlayBack play) {
		super(context);
		this.listener = play;
		initView(context);
	}

	private void initView(Context context) {
		// Attached to this view at inflate time, so findViewById on this finds the buttons.
		LayoutInflater.from(context).inflate(R.layout.play_back_bottom, this,
				true);
		vSpan = findViewById(R.id.vSpan);
		ivPlay = (ImageView) findViewById(R.id.ivPlay);
		ivShot = (ImageView) findViewById(R.id.ivShot);
		ivMax = (ImageView) findViewById(R.id.ivMax);

		ivPlay.setOnClickListener(this);
		ivShot.setOnClickListener(this);
		ivMax.setOnClickListener(this);
	}

	/**
	 * In maximised mode the spacer and the maximise button are GONE, so the remaining buttons
	 * close up.
	 */
	public void changeToMax(boolean isMax) {
		if (isMax) {
			vSpan.setVisibility(View.GONE);
			ivMax.setVisibility(View.GONE);
		} else {
			vSpan.setVisibility(View.VISIBLE);
			ivMax.setVisibility(View.VISIBLE);
		}
	}

	public void setControlListener(ControlListener controlListener) {
		this.controlListener = controlListener;
	}
	

	@Override
	public void onClick(View v) {
		if (controlListener != null)
			controlListener.onControl(v, false);
		switch (v.getId()) {
		case R.id.ivPlay:
			// With no IPlayBack set, taps still reach the ControlListener but do nothing else.
			if (listener != null) {
				if (MindBoxAPI.getInstance().isRecording()) {
					listener.pause();
				} else {
					listener.play();
				}
			}
			break;
		case R.id.ivShot:
			if (listener != null)
				listener.screenShot();
			break;
		case R.id.ivMax:
			if (listener != null)
				listener.screenMax();
			break;
		}
	}

}
