/*
 * Home-screen square that controls a shade endpoint through a seek bar and an open/close toggle.
 * The constructor seeds both from the endpoint's Shade parameters and registers with
 * MessageReceiver. User actions send API commands from new threads. Attribute reports come back
 * through onChange, which posts to the changeBg handler so the widgets are updated on that
 * handler's thread. Tapping the icon opens ShadeActivity with the endpoint as JSON, and destory
 * unregisters the listener.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Shade;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.epcontrol.dialog.ShadeActivity;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VibratorUtils;

public class ShadeSquare extends AbstractSquare implements SeekBar.OnSeekBarChangeListener,View.OnClickListener,OnZBAttributeChangeListener {

	public static final int THUNB_SIZE = 107;
	
	private EndPointData endpoint = null;
	private SeekBar sbSetLevel = null;
	private ImageView ivTurnOff = null;
	private TextView tvPower = null;
	 private LinearLayout lLDeviceIcon = null;
	private Context context;
	private ImageView ivTurnOn = null;
	private TextView tvEpName = null;
	private TextView tvWUnit;
	private ShadeSquare shadeSquare;
	private ToggleView toggleRemPsw;
	/**
	 * Created without a Looper argument, so it binds to the constructing thread's looper. Message
	 * codes: 3 sets the seek bar progress from arg1 and 4 sets the power text from arg1; 0
	 * switches the toggle on and 1 switches it off.
	 */
	Handler changeBg = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			
			case 3:
				sbSetLevel.setProgress(msg.arg1);
				break;
			case 4:
				tvPower.setText(msg.arg1+"");
				break;
			
			case 0:
				toggleRemPsw.setYes(true);
				break;
				
				
			case 1:
				toggleRemPsw.setYes(false);
				break;

			}
		};
	};
	
	
	public ShadeSquare(Context context, EndPointData endpoint) {
		super(context, endpoint);

		this.context = context;
		this.endpoint = endpoint;
		shadeSquare = this;
		//设置布局文件
		this.setContentView(R.layout.v2_dimmablelight_item);
		
		Shade dl = (Shade) endpoint.getDevparam();
		tvPower = (TextView) findViewById(R.id.tvPower);
		tvPower.setText(dl.getM_Power()+"");
		tvWUnit = (TextView) findViewById(R.id.tv1);
		tvEpName = (TextView) findViewById(R.id.tvDeviceName);
		ivTurnOff = (ImageView) findViewById(R.id.ivTurnOff);
		ivTurnOn = (ImageView) findViewById(R.id.ivTurnOn);
		lLDeviceIcon = (LinearLayout) findViewById(R.id.lLDeviceIcon);
		toggleRemPsw = (ToggleView) findViewById(R.id.tgOpenClose);
		
		toggleRemPsw.setOnClickListener(this);
		ivTurnOff.setOnClickListener(this);
		ivTurnOn.setOnClickListener(this);
		
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		lLDeviceIcon.addView(getIcon(), params);
		tvEpName.setText(Utils.getName(endpoint));
		
		sbSetLevel = (SeekBar) findViewById(R.id.sbSetLevel);
		
		DisplayMetrics dm = Utils.getDisplayMetrics(getContext());
		
		// The thumb side scales with screen height against 1280, and multiplying before dividing
		// keeps integer precision, e.g. a 1920-pixel height gives 1920*107/1280 = 160 pixels.
		Bitmap bmp = Utils.convertResToBm(context,
				R.drawable.v2_level_control_thumb,
				dm.heightPixels*THUNB_SIZE/1280,
				dm.heightPixels*THUNB_SIZE/1280);
		Drawable d = new BitmapDrawable(bmp);
		sbSetLevel.setThumb(d);
		sbSetLevel.setThumbOffset(0);
		
		int level = dl.getM_shadelevel();
		TextView view = (TextView) findViewById(R.id.tv1);
		// A level of -1 leaves the toggle as the layout set it; any positive level shows it on and
		// 0 shows it off.
		if(level!=-1){			
			if(level>0){
				toggleRemPsw.setYes(true);
			}else{
				toggleRemPsw.setYes(false);
			}
		}
		sbSetLevel.setProgress(level);
		sbSetLevel.setOnSeekBarChangeListener(this);

		// Power and its unit are hidden, though onChange still writes power reports into tvPower.
		tvPower.setVisibility(View.GONE);
		tvWUnit.setVisibility(View.GONE);
		
		lLDeviceIcon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
	

				OnIconClick(shadeSquare);
			}
		});
		
		MessageReceiver.addAttributeChangeListeners(this);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {

		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {


	}

	/**
	 * Sends one MoveToLevel only when the drag ends, not on every progress step; progress is read
	 * here on the calling thread and captured as final for the worker.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		int sbId = seekBar.getId();
		final int progress  = seekBar.getProgress();
		if(sbId==R.id.sbSetLevel){
			new Thread(){
				@Override
				public void run() {
					API.MoveToLevel(endpoint, progress, 0);
				}
			}.start();
					
		}
		
	}

	/**
	 * Every registered view vibrates on click, but only tgOpenClose sends a command. The toggle is
	 * not flipped here: the command is TurnOff if it is currently on and TurnOn otherwise, and the
	 * shown state changes only when onChange reports the new level.
	 */
	@Override
	public void onClick(View v) {

		int vid = v.getId();
		VibratorUtils.vibrateDeviceControl();
		if(vid==R.id.tgOpenClose){
			new Thread(){
				@Override
				public void run() {
					
					if(toggleRemPsw.isYes){
						
						API.TurnOff(endpoint);
					}else
					{
						API.TurnOn(endpoint);
					}
					
				}
			}.start();
	
		}
	}

	@Override
	public int getSpace() {

		return 41;
	}

	@Override
	public void onChange(ZBAttribute attribute) {
		
		int level = API.getLevelCallBack(endpoint, attribute);
		if(level != -1)
		{

			// Progress is updated first, then the toggle follows the level: a level above 0 posts
			// 0 (on) and a level of 0 posts 1 (off).
			Message msg = changeBg.obtainMessage(3);
			msg.arg1 = level;
			msg.sendToTarget();
			if(level>0){
				changeBg.sendEmptyMessage(0);
			}else{
				changeBg.sendEmptyMessage(1);
			}
		}
		
		
		int power = API.getPowerCallBack(endpoint, attribute);
		if(power !=-1)
		{

			Message msg = changeBg.obtainMessage(4);
			msg.arg1 = power;
			msg.sendToTarget();
		}
		
		
		
		// Both keys have the form ieee_ep. On a match the endpoint field is replaced by the shared
		// AllEPTable entry and updated, so later commands and the icon-click JSON use that object.
		String attrIeeeAndEp = attribute.getDeviceIeee()+"_"+attribute.getDeviceEp();
		String edIeeeAndEp = Utils.getIEEE(endpoint)+"_"+Utils.getEP(endpoint);
		if(attrIeeeAndEp.equals(edIeeeAndEp)){
			endpoint = Application.AllEPTable.get(attrIeeeAndEp);
			Utils.changeEndpointAttributeValue(context, attribute, endpoint);
		}
		
	}

	@Override
	public void OnIconClick(View v) {
		VibratorUtils.vibrateDeviceControl();
		// With CLEAR_TOP, activities above an existing ShadeActivity in the task are closed before
		// it receives this intent.
		Gson gson = new Gson();
		String endpointStr = gson.toJson(endpoint);
		Intent i = new Intent(context,ShadeActivity.class);
		i.putExtra("endpoint", endpointStr);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(i);
	}
	@Override
	protected void destory() {
		MessageReceiver.removeAttributeChangeListeners(this);
	}
	
}
