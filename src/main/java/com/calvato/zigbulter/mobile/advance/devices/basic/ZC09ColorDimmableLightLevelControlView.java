/*
 * Controls a colour-temperature dimmable light with two sliders, one for brightness and one for
 * colour temperature. Both start from the endpoint's DimmableLight parameters, and device
 * attribute callbacks move them to the reported values. Releasing a slider sends the new
 * brightness or colour temperature on a background thread. Dragging the brightness slider only
 * moves its value label. The colour slider works in units shifted by offSet, so each value read
 * from or sent to the device is converted at that boundary.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DimmableLight;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.SeekBarView;
import com.calvato.zigbulter.mobile.utils.BaseThread;

/**
 *通用色温可调光型灯具（ZC09）
 */
public class ZC09ColorDimmableLightLevelControlView extends BaseBasicView implements SeekBar.OnSeekBarChangeListener{

	private EndPointData endpoint;
	//色温可调灯具的亮度滑动条
	private SeekBarView sbLightness;
	//色温可调灯具的色温滑动条
	private SeekBar sbColorTem;
	private Context context;
	//色温值最小为154，色温滑动条以此为偏移量
	private final int offSet=154;
	
	public ZC09ColorDimmableLightLevelControlView(Context context,
			EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.zc09_color_dimmable_light_level_control, this, true);
		this.context=context;
		this.endpoint = endpoint;
		TextView tvTitle1=(TextView)findViewById(R.id.tvTitle1);
		//设置色温可调光型灯具的亮度滑动条字体颜色为黑色
		tvTitle1.setTextColor(Color.BLACK);
		TextView tvTitle2=(TextView)findViewById(R.id.tvTitle2);
		//设置色温可调光型灯具的色温滑动条字体颜色为黑色
		tvTitle2.setTextColor(Color.BLACK);
		//设置色温可调光型灯具的亮度滑动条
	    sbLightness = (SeekBarView) findViewById(R.id.sbLightness);
		//设置色温可调光型灯具的色温滑动条
	    sbColorTem= (SeekBar) findViewById(R.id.sbColorTem);
		// The cast requires the endpoint's device parameter to be a DimmableLight; otherwise a
		// ClassCastException is thrown here.
		DimmableLight cdl = (DimmableLight) endpoint.getDevparam();
		sbLightness.sb.setProgress(cdl.getM_lightlevel());
		//色温滑动条初始值等于(色温值-154)
		sbColorTem.setProgress(cdl.getM_Colortemperature()-offSet);
		sbLightness.sb.setOnSeekBarChangeListener(this);
		sbColorTem.setOnSeekBarChangeListener(this);
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// Both parsers run on every attribute, and -1 from either means that value was not found,
		// so one attribute may update one slider, both or neither.
		int level = API.getLevelCallBack(endpoint, attribute);
		int levelColor = API.getColorLevelCallBack(endpoint,attribute);
		if(level != -1)
		{
			// The label position is set as well as the progress so the value text follows the
			// thumb.
			sbLightness.setViewPosition(level);
			sbLightness.sb.setProgress(level);
		}
		//回调的色温值减去154后更新色温滑动条
		if(levelColor != -1)
		{
			int nLevelColor = levelColor-offSet;
			sbColorTem.setProgress(nLevelColor);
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
		// The brightness bar is the inner bar sbLightness.sb, whose id is R.id.sb; only it has a
		// floating label to move.
		if(seekBar.getId() == R.id.sb)
		{
			sbLightness.setViewPosition(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar arg0) {
		if(arg0.getId() == R.id.sb)
		{
			sbLightness.tvContent.setVisibility(View.VISIBLE);
		}
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
		// Hidden for either bar, since within this class the label is shown only when brightness
		// tracking starts.
		sbLightness.tvContent.setVisibility(View.INVISIBLE);
		int vid = arg0.getId();
		int progress = arg0.getProgress();
		//改变亮度值
		if(vid == R.id.sb)
		{
			MoveToLightnessThread thread = new MoveToLightnessThread(endpoint, progress);
			new BaseThread(thread).runIt();
		
		}
		//改变色温值
		else if(vid==R.id.sbColorTem){
			// Converts back to a device value by adding offSet, so progress 0 sends 154 and
			// progress 100 sends 254.
			int newProgress=progress+offSet;
			SetColorTemThread thread = new SetColorTemThread(endpoint, newProgress);
			new BaseThread(thread).runIt();
		}
	}
	
	private class MoveToLightnessThread extends Thread{
		private EndPointData endpoint;
		private int newLevel;
		public MoveToLightnessThread( EndPointData endpoint,int newLevel) {
			this.endpoint = endpoint;
			this.newLevel = newLevel;
		}
		public void run() {
			API.MoveToLevelWithOnOFF(endpoint, newLevel, 0);
			super.run();
		}
	}
	
	
	private class SetColorTemThread extends Thread{
		private EndPointData endpoint;
		private int newct;
		public SetColorTemThread( EndPointData endpoint,int newct) {
			this.endpoint = endpoint;
			this.newct = newct;
		}
		public void run() {
			API.MoveToColorTemperature(endpoint, newct, 0);
			super.run();
		}
	}
}
