/*
 * Lets the user set one light endpoint's colour with a picker and its brightness with a seek bar,
 * sending each change to the device on a background thread. The start values come from the
 * endpoint's ColorDimmableLight parameters when present. Colour changes are sent only while the
 * light is on, and brightness is sent once when the user lets go of the bar. Attribute callbacks
 * keep the on/off flag and the bar in step with the device, with level updates going through
 * myHandler1.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.annotation.SuppressLint;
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
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.basic.BaseBasicView;
import com.calvato.zigbulter.mobile.component.ColorPickerView;

public class ZL01GSetColorView extends BaseBasicView implements ColorPickerView.OnColorChangedListener,SeekBar.OnSeekBarChangeListener{
	private static final int STATUS_ON = 0;
    private static final int STATUS_OFF = 1;
	private EndPointData endpoint=null;
	private ColorPickerView cp1;
	private SeekBar sbLight; 
	/**
	 * Starts true, so colour changes are sent unless the device data or an attribute callback
	 * reports the light as off.
	 */
	private boolean isOpen=true;
	private Context context=null;

    

	public ZL01GSetColorView(Context context,EndPointData endpoint){
		super(context);
		this.endpoint=endpoint;
		this.context=context;
		LayoutInflater.from(context).inflate(R.layout.zl01g_set_color, this, true);
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		initUI();
	}
	
	@SuppressLint("NewApi") private void initUI() {
		cp1=(ColorPickerView)findViewById(R.id.cp1);
		sbLight=(SeekBar)findViewById(R.id.sbLight);
		cp1.setOnColorChangedListenner(this);
		sbLight.setOnSeekBarChangeListener(this);
		// For any other parameter type the bar keeps its layout default and isOpen stays true.
		if(endpoint.getDevparam() instanceof ColorDimmableLight){
			ColorDimmableLight light = (ColorDimmableLight)endpoint.getDevparam();
			sbLight.setProgress(light.getLevel());
			int status=light.getOn_off_status();
			if(OnOffStatus.ON.getValue()==status)
				isOpen=true;
			else if(OnOffStatus.OFF.getValue()==status)
				isOpen=false;
			cp1.reset(isOpen);
		}
	}

	/**
	 * Bound to the looper of the constructing thread; it saves the endpoint and moves the bar for
	 * each level reported in onAtrributeChange.
	 */
	private Handler myHandler1 = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				int level=msg.arg1;
				API.saveEndPoint(endpoint);
				sbLight.setProgress(level);
				break;
			default:
				break;
			}
		};
	};
	
	@Override
	public void runSave() {
		
	}

	@Override
	public void removeListeners() {
		
	}

	@Override
	public void onColorChanged(int color) {
		// While the light is off, picker changes are dropped without any request.
		if(isOpen){
			final int r = Color.red(color);
			final int g = Color.green(color);
			final int b = Color.blue(color);

			new Thread(){
				@Override
				public void run() {
					API.moveToColorRGB(endpoint, r, g, b, 1);
				}
			}.start();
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
		// Reading the progress only on release sends one MoveToLevel per drag; setProgress from
		// myHandler1 only reaches the empty onProgressChanged, so it sends nothing back.
		final int newLevel = seekBar.getProgress();
		new Thread(){
			@Override
			public void run() {
				API.MoveToLevel(endpoint, newLevel, 1);
			}
			
		}.start();
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// A status that is neither ON nor OFF leaves isOpen and the picker unchanged.
		OnOffStatus status= API.getOnOffStatusCallBack(endpoint, attribute);
		if(OnOffStatus.ON==status){
			isOpen=true;
			cp1.reset(isOpen);
		}else if(OnOffStatus.OFF==status){
			isOpen=false;
			cp1.reset(isOpen);
		}
		final int levelCallBack = API.getLevelCallBack(endpoint, attribute);
		// -1 means the attribute carried no level, so the bar is left where it is.
		if(levelCallBack!=-1){
				Message msg=myHandler1.obtainMessage(1); 
				msg.arg1=levelCallBack;
				myHandler1.sendMessage(msg);
			}
	}
}
