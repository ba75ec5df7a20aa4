/*
 * Controls a colour dimmable light with two sliders: lightness inside a SeekBarView and colour
 * temperature as a plain SeekBar. Lightness starts at the level stored in the endpoint's
 * ColorDimmableLight parameter and follows level attribute changes from API.getLevelCallBack. When
 * either slider is released, onStopTrackingTouch picks the matching request by view id and runs it
 * through BaseThread, so device calls stay off the UI thread.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.ColorDimmableLight;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.SeekBarView;
import com.calvato.zigbulter.mobile.utils.BaseThread;

/**
 * 彩灯界面
 */
public class ColorDimmableLightLevelControlView extends BaseBasicView implements
		SeekBar.OnSeekBarChangeListener{

	private EndPointData endpoint = null;
	private Context context;
	private SeekBar sbColorTem;
	private SeekBarView sbLightness;

	public ColorDimmableLightLevelControlView(Context context,EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.color_dimmable_light_level_control,this, true);
		this.context=context;
		this.endpoint = endpoint;
		TextView tvTitle1 = (TextView) findViewById(R.id.tvTitle1);
		tvTitle1.setTextColor(Color.BLACK);
		TextView tvTitle2 = (TextView) findViewById(R.id.tvTitle2);
		tvTitle2.setTextColor(Color.BLACK);
		sbLightness = (SeekBarView) findViewById(R.id.sbLightness);
		sbColorTem = (SeekBar) findViewById(R.id.sbColorTem);

		// The endpoint's device parameter must be a ColorDimmableLight, otherwise this cast
		// throws. The colour-temperature bar gets no starting value from it.
		ColorDimmableLight cdl = (ColorDimmableLight) endpoint.getDevparam();
		sbLightness.sb.setProgress(cdl.getLevel());
		sbLightness.sb.setOnSeekBarChangeListener(this);
		sbColorTem.setOnSeekBarChangeListener(this);

	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		int level = API.getLevelCallBack(endpoint, attribute);
		// A result of -1 is skipped, so attributes that yield no level leave the slider where it
		// is.
		if (level != -1) {
			sbLightness.sb.setProgress(level);
		}
	}
	
	@Override
	public void runSave() {
		
	}

	@Override
	public void removeListeners() {
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar v) {
		// The lightness control is matched by the id of SeekBarView's inner bar, R.id.sb, not by
		// sbLightness's own id. If that inner id changes, lightness releases are silently ignored.
		int vid = v.getId();
		int progress = v.getProgress();
		if (vid == R.id.sb) {
			new BaseThread(new MoveToLightnessThread(endpoint, progress)).runIt();
		}else if (vid == R.id.sbColorTem) {
			new BaseThread(new SetColorTemThread(endpoint, progress)).runIt();
		}

	}
	
	
	

	/**
	 * 发送移动到指定层请求
	 * 
	 */
	private class MoveToLightnessThread extends Thread{
		private EndPointData endpoint;
		private int newLevel;

		public MoveToLightnessThread(EndPointData endpoint,int newLevel) {
			this.endpoint = endpoint;
			this.newLevel = newLevel;
		}

		@Override
		public void run() {
			// The device request is issued before Thread.run, which does nothing here because no
			// target Runnable was given to this thread.
			API.MoveToLevelWithOnOFF(endpoint, newLevel, 0);
			super.run();
		}

	}
	
	
	
	/**
	 * 发送色温设置请求
	 */
	private class SetColorTemThread extends Thread{
		private EndPointData endpoint;
		private int newct;
		
		public SetColorTemThread(EndPointData endpoint,int newct){
			this.endpoint=endpoint;
			this.newct=newct;
		}
		
		@Override
		public void run() {
			API.MoveToColorTemperature(endpoint, newct, 0);
			super.run();
		}
	}

}
