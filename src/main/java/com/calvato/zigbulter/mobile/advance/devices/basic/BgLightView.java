/*
 * Shows the indicator-light brightness of an endpoint as a seek bar and lets the user change it.
 * Construction registers for indicator-light replies and starts a background request with level 0
 * and opt 1. When the user releases the bar, the new level is sent with opt 0. Each reply whose
 * IEEE matches this endpoint is passed to myHandler, which moves the bar to the reported level on
 * the handler's thread. removeListeners must be called to unregister the indicator-light listener,
 * which the base class does not remove.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.IndicatorLightListener;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.callback.IndicatorLightCB;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class BgLightView extends BaseBasicView implements
		SeekBar.OnSeekBarChangeListener,IndicatorLightListener {

	private SeekBar sbLight;
	private EndPointData endpoint;
	public BgLightView(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		LayoutInflater.from(context).inflate(R.layout.bg_light, this, true);
		sbLight = (SeekBar) findViewById(R.id.sbLight);
		sbLight.setOnSeekBarChangeListener(this);
		MessageReceiver.addIndicatorLightListener(this);
		
		// Runs off the UI thread because the API call is a blocking device request; the resulting
		// level comes back through onIndicatorLightBack.
		new SetLightThread(endpoint, 0, 1).start();
		
	}
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		
	}

	@Override
	public void removeListeners() {
		MessageReceiver.removeIndicatorLightListener(this);
	}

	@Override
	public void runSave() {
		
	}
	
	/**
	 * Carries one ConfigureLevelOfIndicatorLight call with a fixed endpoint, level and opt. Each
	 * request gets its own thread.
	 */
	private class SetLightThread extends Thread{
		private EndPointData endpoint;
		private int level;
		private int opt;
		public SetLightThread(EndPointData endpoint,int level,int opt) {
			this.endpoint = endpoint;
			this.level = level;
			this.opt = opt;
		}
		
		@Override
		public void run() {
			super.run();
			API.ConfigureLevelOfIndicatorLight(Utils.getIEEE(endpoint), Utils.getEP(endpoint), level, opt);
		}
	}
	
	@Override
	public void onIndicatorLightBack(IndicatorLightCB lightCB) {
		// Matches on IEEE address only, so a reply for any endpoint of the same device also
		// updates this bar.
		if (lightCB.getIEEE().equals(Utils.getIEEE(endpoint))) {
			Message msg = myHandler.obtainMessage(0);
			msg.obj = lightCB;
			myHandler.sendMessage(msg);
		}
		
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
			// Sends only when the finger is lifted, so dragging produces a single request with the
			// final progress rather than one per step.
			int level = seekBar.getProgress();
			new SetLightThread(endpoint, level, 0).start();
	}
	
	/**
	 * Field initialisers run before the constructor body, so this handler exists before the
	 * initial request can produce a reply.
	 */
	private Handler myHandler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			IndicatorLightCB lcb = (IndicatorLightCB) msg.obj;
			sbLight.setProgress(lcb.getLevel());
		}
	};
		

}
