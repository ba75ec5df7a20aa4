/*
 * Draws a basic device square with a name, a stop label and an icon. The constructor inflates the
 * layout and sets the name and icon directly on the calling thread. setOutSideText and
 * setDeviceState instead post text through the inner handler, so other threads can change the name
 * or the stop label. changeStatus rebuilds the icon and shades the square while the endpoint is
 * offline, and canBeClick reports the result.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.home.epcontrol.AbstractSquare;
import com.calvato.zigbulter.mobile.utils.Utils;

public class NormalDeviceSquare extends AbstractSquare {
	private int CUR_SPACE = 11;
	private LinearLayout linearLayout;
	private TextView tvName, tvStop;
	public boolean isShowHide;
	public boolean isYes;
	private int yesTextColor = getResources().getColor(R.color.device_control_open_color);
	private int noTextColor = getResources().getColor(R.color.device_control_close_color);
	private boolean canBeClick = true;
	private LinearLayout llFrameShadow;

	public NormalDeviceSquare(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.context = context;
		this.endpoint = endpoint;
		setContentView(R.layout.double_icon_view);
		ep = endpoint;
		linearLayout = (LinearLayout) findViewById(R.id.lLImage);
		llFrameShadow = (LinearLayout) findViewById(R.id.llFrameShadow);
		tvName = (TextView) findViewById(R.id.tvName);
		tvStop = (TextView) findViewById(R.id.tvStop);
		setText();
		changeStatus();

	}
	
	public void setStopVisibility() {
		tvStop.setVisibility(View.VISIBLE);
	}
	
	public void setDeviceState(CharSequence str) {
		Message msg = handler.obtainMessage(1);
		// toString runs on the caller's thread, so a null str fails here rather than in the
		// handler; the text goes to tvStop.
		msg.obj = str.toString();
		msg.sendToTarget();
	}
	
	/**
	 * Touches views directly, so call it on the views' thread; canBeClick starts true and changes
	 * only here.
	 */
	public void changeStatus() {
		linearLayout.removeAllViews();
		linearLayout.addView(getIcon());
    	if(isOffLine()){
    		llFrameShadow.setVisibility(View.VISIBLE);
    		canBeClick = false;
    	}else{
    		canBeClick = true;
    		// The shadow is hidden unless it is already gone.
    		if(llFrameShadow.getVisibility() != View.GONE){
    			llFrameShadow.setVisibility(View.GONE);
       		}
    		
    	}
	}

	public void setText() {	
		// Does nothing while ep is null; otherwise it restores the normal text color and the
		// endpoint's name, replacing text set by setOutSideText.
		if(ep != null){
			tvName.setTextColor(getResources().getColor(R.color.device_control_mode_normal_text_color));
			tvName.setText(Utils.getName(ep));
		}
	}

	public void setOutSideText(String str) {
		Message msg = handler.obtainMessage(0);
		msg.obj = str;
		msg.sendToTarget();
	}
	
	public void setYestTextColor(int color) {
		tvName.setTextColor(color);
	}
	public void setNotTextColor(int color) {
		tvName.setTextColor(color);
	}

	public void setYes(boolean flag) {
		isYes = flag;
	}
	public void setYes1(boolean flag) {
		isYes = flag;
	}

	public boolean isYes() {
		return isYes;
	}

	public void setYesColor(int color) {
		yesTextColor = color;
	}

	public void setNotColor(int color) {
		noTextColor = color;
	}

	/**
	 * Non-static handler on the constructing thread's looper: what 0 sets the name, what 1 sets
	 * the stop label, and other codes are ignored.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				tvName.setText((String) msg.obj);
				break;
			case 1:
				tvStop.setText((String) msg.obj);
				break;
			}
		};
	};

	private EndPointData ep;
	private Context context;
	private EndPointData endpoint;

	@Override
	protected void destory() {

	}

	public void setEndPoint(EndPointData endPoint) {
		this.ep = endPoint;
	}

	@Override
	public int getSpace() {
		
		// CUR_SPACE is private and never reassigned, so this always returns 11.
		return CUR_SPACE;
	}
	
	public boolean canBeClick(){
		return canBeClick;
	}

}
