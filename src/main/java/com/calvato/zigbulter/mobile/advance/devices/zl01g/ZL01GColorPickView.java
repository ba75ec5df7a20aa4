/*
 * Builds the RGB panel: a color picker plus a brightness bar. Each picker change sends an RGB
 * command on its own thread, while brightness is sent only when the user releases the bar.
 * Attribute-change events that carry a level for this endpoint are posted to a main-thread Handler
 * that moves the bar. The panel registers as a listener when built, and removeListener unregisters
 * it.
 */
package com.calvato.zigbulter.mobile.advance.devices.zl01g;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.ColorDimmableLight;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.ColorPickerView;

public class ZL01GColorPickView extends LinearLayout implements ColorPickerView.OnColorChangedListener,SeekBar.OnSeekBarChangeListener,OnZBAttributeChangeListener{
	
	private ColorPickerView cp1;
	private CustomSeekBar sbLight;
	private EndPointData endpoint = null;

	public ZL01GColorPickView(Context context,EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		LayoutInflater.from(context).inflate(R.layout.zl01g_color_pick,this,true);
		initUI();
	}
	
	private void initUI(){
		cp1 = (ColorPickerView) findViewById(R.id.cp1);
		sbLight = (CustomSeekBar) findViewById(R.id.sbLight);
		cp1.setOnColorChangedListenner(this);
		sbLight.setOnSeekBarChangeListener(this);
		// The bar starts from the cached level only when the endpoint's parameters are a
		// ColorDimmableLight; otherwise it keeps the layout's default.
		if (endpoint.getDevparam() instanceof ColorDimmableLight) {
			ColorDimmableLight devparam = (ColorDimmableLight) endpoint.getDevparam();
			int level = devparam.getLevel();
			sbLight.setProgress(level);
		}
		MessageReceiver.addAttributeChangeListeners(this);
	}

	@Override
	public void onColorChanged(int color) {
		// Components range 0–255; for example, 0xFFFF8000 gives r 255, g 128, b 0. Every change
		// starts a new thread, so a fast drag can send many commands with no fixed order between
		// them.
		final int r = Color.red(color);
		final int g = Color.green(color);
        final int b = Color.blue(color);
		new Thread() {
			@Override
			public void run() {
				API.moveToColorRGB(endpoint, r, g, b, 1);
			}
		}.start();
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
		// Progress is read on the UI thread before the worker starts, so the thread sends the
		// value at release time.
		final int newLevel = seekBar.getProgress();
		new Thread() {
			@Override
			public void run() {
				API.MoveToLevelWithOnOFF(endpoint,newLevel,0);
			}
		}.start();
	}
	
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only arg1 is used; every message is treated as a brightness update.
			int level = msg.arg1;
			sbLight.setProgress(level);
		}
	};
	
	@Override
	public void onChange(ZBAttribute attribute) {
		int levelCallBack = API.getLevelCallBack(endpoint, attribute);
		// A result of -1 is skipped; any other value is posted so the bar is moved on the
		// Handler's thread.
		if (levelCallBack != -1) {
			Message msg = myHandler.obtainMessage();
			msg.arg1 = levelCallBack;
			myHandler.sendMessage(msg);
		}
	}
	
	public void removeListener(){
		MessageReceiver.removeAttributeChangeListeners(this);
	}
	
}
