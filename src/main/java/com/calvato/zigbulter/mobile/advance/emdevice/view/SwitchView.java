/*
 * An ImageView that works as a two-state toggle: each click flips an on flag, swaps the background
 * between the on and off drawables, and reports ON or OFF to the listener. It starts in the on
 * state with the air-conditioner drawables.
 */
package com.calvato.zigbulter.mobile.advance.emdevice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvato.zigbulter.mobile.R;

public class SwitchView extends ImageView implements View.OnClickListener{

	private OnEmdevSwitchListener listener;
	private boolean isOnState = true;
	private int imgOn,imgOff;
	public static int ON = 1, OFF = 2;
	public interface OnEmdevSwitchListener{
		void setEmdevSwitct(int Status);
	}
	
	public SwitchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	

	public SwitchView(Context context) {
		super(context);
		init(context);
	}
	
	private void init(Context context){
		this.setOnClickListener(this);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setImageBg(R.drawable.emdev_air_con_on, R.drawable.emdev_air_con_off);
		// Later setImageBg calls only store the ids. The background does not change until the next
		// click.
		setBackgroundResource(imgOn);
	}

	public void setImageBg(int imgOn,int imgOff){
		this.imgOn = imgOn;
		this.imgOff = imgOff;
	}

	@Override
	public void onClick(View v) {
		// The flag flips even without a listener, but the background swap and callback happen only
		// when one is set. A drawable id of 0 skips the swap but still reports.
		isOnState = !isOnState;
		if(listener != null){
			if(!isOnState){
				if(imgOff != 0) 
					this.setBackgroundResource(imgOff);
				listener.setEmdevSwitct(OFF);
			}else{
				if(imgOn != 0) 
					this.setBackgroundResource(imgOn);
				listener.setEmdevSwitct(ON);
			}
		}
		
	}

	public void setOnEmdevSwitchListener(OnEmdevSwitchListener listener) {
		this.listener = listener;
	}

	public boolean isOnState() {
		return isOnState;
	}
	
	/**
	 * Changes only the flag, with no redraw and no callback. The next click toggles from this
	 * value.
	 */
	public void setOnState(boolean isOnState){
		this.isOnState = isOnState;
	}
}
