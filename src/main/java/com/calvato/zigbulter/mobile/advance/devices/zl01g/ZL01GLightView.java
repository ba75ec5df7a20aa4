/*
 * Builds the white-mode panel: a brightness bar with a level image and a color-temperature bar.
 * Both bars send their command only when released, and the temperature bar runs 153 below the
 * device value. Attribute changes for this endpoint update the bars on the main thread. A new
 * level is written into the endpoint's parameters and saved, and the temperature position is
 * cached in preferences. The panel registers as a listener when built, and removeListener
 * unregisters it.
 */
package com.calvato.zigbulter.mobile.advance.devices.zl01g;

import android.content.Context;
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
import com.calvato.zigbulter.mobile.home.epcontrol.common.LevelImageView;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class ZL01GLightView extends LinearLayout implements SeekBar.OnSeekBarChangeListener,OnZBAttributeChangeListener {
	
	private CustomSeekBar csbLight,csbTem;
	private LevelImageView lv;
	/**
	 * Maps bar progress to device temperature: progress 0 sends 153, and a device value of 400
	 * shows as progress 247.
	 */
	private final int offSet = 153;
	private Context context = null;
	private EndPointData endpoint = null;
	private ColorDimmableLight colorDimLight = null;

	public ZL01GLightView(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.zl01g_light, this, true);
		initUI();
	}

	private void initUI() {
		lv = (LevelImageView) findViewById(R.id.levelImageView1);
		csbLight = (CustomSeekBar) findViewById(R.id.csbLight);
		csbTem = (CustomSeekBar) findViewById(R.id.csbTem);
		csbLight.setOnSeekBarChangeListener(this);
		csbTem.setOnSeekBarChangeListener(this);
		MessageReceiver.addAttributeChangeListeners(this);
		if (endpoint != null && endpoint.getDevparam() instanceof ColorDimmableLight) {
			colorDimLight = (ColorDimmableLight) endpoint.getDevparam();
			csbLight.setProgress(colorDimLight.getLevel());
			lv.changePic(colorDimLight.getLevel());
		}
		// The key has the form "<IEEE><EP>colorLevel", without separators, unlike the color-mode
		// key. The default 0 stands for device value 153.
		int colorLevel = SPUtils.getApplicationIntValue(context,Utils.getIEEE(endpoint)+""+Utils.getEP(endpoint)+"colorLevel",0);
		csbTem.setProgress(colorLevel);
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
		// Both bars share this listener and are told apart by view id; any other id sends nothing.
		int sbId = seekBar.getId();
		final int level = seekBar.getProgress();

		if (sbId == R.id.csbTem) {
			new Thread() {
				@Override
				public void run() {
					API.MoveToColorTemperature(endpoint, level + offSet, 1);
				}
			}.start();
		} else if (sbId == R.id.csbLight) {
			new Thread() {
				@Override
				public void run() {
					API.MoveToLevelWithOnOFF(endpoint, level, 0);
				}
			}.start();
		}
	}

	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what 1 carries brightness and what 2 carries device temperature, as set in onChange.
			switch (msg.what) {
			case 1:
				int level = msg.arg1;
				if (colorDimLight != null) {
					// Keeps the cached endpoint parameters in step with the device so the next
					// panel built starts at this level.
					colorDimLight.setLevel(level);
					API.saveEndPoint(endpoint);
				}
				csbLight.setProgress(level);
				lv.changePic(level);
				break;
			case 2:
				int colorlevel = msg.arg1;
				// The offset is removed before display and caching; for example, a device value of
				// 300 sets progress 147 and stores 147.
				csbTem.setProgress(colorlevel - offSet);
				SPUtils.setApplicationIntValue(context, Utils.getIEEE(endpoint)+""+Utils.getEP(endpoint)+"colorLevel", colorlevel - offSet);
				break;
			}
		}
	};
	
	@Override
	public void onChange(ZBAttribute attribute) {
		// Both lookups run on every event, so one attribute can post a brightness message, a
		// temperature message, both or neither.
		int levelCallBack = API.getLevelCallBack(endpoint, attribute);
		if (levelCallBack != -1) {
			Message msg = myHandler.obtainMessage(1);
			msg.arg1 = levelCallBack;
			myHandler.sendMessage(msg);
		}
		int colorLevelCallBack = API.getColorLevelCallBack(endpoint, attribute);
		if (colorLevelCallBack != -1) {
			Message msg = myHandler.obtainMessage(2);
			msg.arg1 = colorLevelCallBack;
			myHandler.sendMessage(msg);
		}
	}
	
	public void removeListener(){
		MessageReceiver.removeAttributeChangeListeners(this);
	}
	
}
