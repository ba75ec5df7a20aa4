/*
 * Switches a light between RGB mode, shown as a color picker panel, and white mode, shown as a
 * brightness and temperature panel, with one panel visible and its tab highlighted. On build it
 * first shows the mode cached in app preferences for this endpoint, then asks the device for its
 * real mode on a background thread. Device replies come back through the color-dimmable-light
 * listener, are filtered to this endpoint, and are handed to a main-thread Handler that redraws
 * and caches the reported mode. Tab taps send the change and redraw at once, without waiting for a
 * reply. destroyViewData unregisters this view and both panels.
 */
package com.calvato.zigbulter.mobile.advance.devices.zl01g;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnColorDimmableLightListener;
import com.calvato.zigbulter.common.message.callback.ColorDimmableLightCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.ColorDimmableLightType;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class SetColorView extends LinearLayout implements View.OnClickListener,OnColorDimmableLightListener {
	/**
	 * Field initializers, the Handler among them, run after super() and before this body, so the
	 * Handler binds to the constructing thread's looper. initView must run before initData because
	 * setBackGround reuses the panels that initView creates.
	 */
	public SetColorView(Context context, EndPointData endpoint) {
		super(context);
		this.context = context;
		this.endpoint = endpoint;
		LayoutInflater.from(context).inflate(R.layout.setcolor, this, true);
		llContent = (LinearLayout) findViewById(R.id.llContent);
		llColor = (LinearLayout) findViewById(R.id.llColor);
		llLight = (LinearLayout) findViewById(R.id.llLight);
		ivColor = (ImageView) findViewById(R.id.ivColor);
		ivLight = (ImageView) findViewById(R.id.ivLight);
		tvColor = (TextView) findViewById(R.id.tvColor);
		tvLight = (TextView) findViewById(R.id.tvLight);
		llButtom = (LinearLayout) findViewById(R.id.llButtom);
		llColor.setOnClickListener(this);
		llLight.setOnClickListener(this);
		colorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		lightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		initView();
		initData();
		
	}
	
	public void initView(){
		// Without the temperature view the bottom tab bar is hidden, so the user cannot tap into
		// white mode. The white panel is still built and can still be shown by a device reply.
		hasLightView = DeviceUtils.hasTemColorView(endpoint);
		lightView = new ZL01GLightView(context,endpoint);
		colorView = new ZL01GColorPickView(context,endpoint);
		// initData's setBackGround removes this again right away and adds whichever panel the
		// cached mode selects.
		llContent.addView(colorView, colorParams);
		if(hasLightView){
			llButtom.setVisibility(View.VISIBLE);
		}else{
			llButtom.setVisibility(View.GONE);
		}
		MessageReceiver.addColorDimmableLightListener(this);
	}
	
	private void initData(){
		// The key has the form "<IEEE>_<EP>_colormode". The default 0 matches neither mode, so on
		// first use the content area stays empty until the device answers.
		colorModeKey = Utils.getIEEE(endpoint)+"_"+Utils.getEP(endpoint)+"_colormode";
		int colorMode = SPUtils.getApplicationIntValue(context, colorModeKey, 0);
		setBackGround(colorMode);
		ReadColorMode();
	}
	
	private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public void getBitmapResource(){
		Resources res=getResources();
		this.bitmaps.add(BitmapFactory.decodeResource(res, R.drawable.ic_launcher));
		this.bitmaps.add(BitmapFactory.decodeResource(res, R.drawable.ic_launcher));
	}
	
	/**
	 * The mode is not returned here; it arrives later through onColorDimmableLightBack.
	 */
	private void ReadColorMode() { // 查询当前模式
		new Thread() {
			@Override
			public void run() {
				API.ReadColorMode(endpoint);
			}
		}.start();
	}
	
	/**
	 * A mode other than 1 or 2 leaves the content empty and the tab icons and colors unchanged.
	 * Clearing first is needed because a panel can have only one parent.
	 */
	public void setBackGround(int mode) {
		llContent.removeAllViews();
	    if(mode == MODE_RGB){
	    	llContent.addView(colorView, colorParams);
	    	ivColor.setImageResource(R.drawable.zl01g_color_on);
	    	ivLight.setImageResource(R.drawable.zl01g_light_off);
	    	tvColor.setTextColor(context.getResources().getColor(R.color.zl01g_color_on));
	    	tvLight.setTextColor(context.getResources().getColor(R.color.zl01g_color_off));
	    }else if(mode == MODE_WHITE){
	    	llContent.addView(lightView, lightParams);
	    	ivColor.setImageResource(R.drawable.zl01g_color_off);
	    	ivLight.setImageResource(R.drawable.zl01g_light_on);
	    	tvColor.setTextColor(context.getResources().getColor(R.color.zl01g_color_off));
	    	tvLight.setTextColor(context.getResources().getColor(R.color.zl01g_color_on));
	    }
	}

	private void MoveToColorMode(int mode) { // 切换色调模式
		final int modeII = mode;
		new Thread() {
			@Override
			public void run() {
				API.MoveToColorMode(endpoint,modeII);
			}
		}.start();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.llColor:
				MoveToColorMode(MODE_RGB);
				setBackGround(MODE_RGB);
				break;
			case R.id.llLight:
				MoveToColorMode(MODE_WHITE);
				setBackGround(MODE_WHITE);
				break;
		}
	}
	
	private static final int MODE_RGB = 1;
	private static final int MODE_WHITE = 2;
	// 取得当前控件组件的色彩
	public int getColor() {
		return mColor;
	}

	// 取得当前控件组件的SeekBar进度
	public int getSeekBar() {
		// Returns 1 once the device has confirmed white mode, and 0 otherwise, including before
		// any reply.
		return currentMode ? 1 : 0;
	}
	
	private Context context;
	private EndPointData endpoint = null;
	private ZL01GColorPickView colorView;
	private ZL01GLightView lightView;
	private int mColor;
	private boolean currentMode;
	private boolean hasLightView = true;
	private LinearLayout llContent,llColor,llLight,llButtom;
	private ImageView ivColor,ivLight;
	private TextView tvColor,tvLight;
	private String colorModeKey = "";
	
	private LinearLayout.LayoutParams colorParams;
	private LinearLayout.LayoutParams lightParams;
	
	/**
	 * White mode is used only when requested and the endpoint has the temperature view; every
	 * other case falls back to RGB.
	 */
	public void setInitView(boolean isLight){
		if(isLight && hasLightView){
			MoveToColorMode(MODE_WHITE);
			setBackGround(MODE_WHITE);
		}else{
			MoveToColorMode(MODE_RGB);
			setBackGround(MODE_RGB);
		}
	};
	
	public void destroyViewData(){
		if(lightView != null){
			lightView.removeListener();
		}
		if(colorView != null){
			colorView.removeListener();
		}
		MessageReceiver.removeColorDimmableLightListener(this);
	}
	
	@Override
	public void onColorDimmableLightBack(ColorDimmableLightCB colorCB) {
		if (colorCB.getIEEE().equals(Utils.getIEEE(endpoint)) 
				&& colorCB.getEP().equals(Utils.getEP(endpoint))) {
			Message message = mHandler.obtainMessage();
			message.obj = colorCB.getValue();
			if (colorCB.getCallbackType() == ColorDimmableLightType.ReadColorMode.getType()) {
				message.what = 1;
			}else if(colorCB.getCallbackType() == ColorDimmableLightType.MoveToColorMode.getType()){
				message.what = 2;
			}
			mHandler.sendMessage(message);
		}
	}
	
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				try {
					// A value that is not an Integer throws and is swallowed. Any integer is
					// cached, even one that matched no mode. For example, 2 shows the white panel
					// and stores 2.
					int colorMode = (Integer)msg.obj;
					if(colorMode == MODE_RGB){
						setBackGround(MODE_RGB);
					}else if(colorMode == MODE_WHITE){
						setBackGround(MODE_WHITE);
					}
					SPUtils.setApplicationIntValue(context, colorModeKey, colorMode);
				} catch (Exception e) {
				}
				break;

			case 2:// 切换颜色模式
				try {
					// True only when the reported mode equals MODE_WHITE; it is read through
					// getSeekBar.
					currentMode = (Integer)msg.obj == MODE_WHITE;
				} catch (Exception e) {
				}
				break;
			}
		}
	};
}
