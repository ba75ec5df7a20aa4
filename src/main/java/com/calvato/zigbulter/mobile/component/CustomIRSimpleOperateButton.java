/*
 * Acts as a text key for IR operations, drawing an up or down drawable. A plain key shows the down
 * drawable while pressed and takes irseqs[0] as its current sequence on release. A toggle key
 * flips between ON and OFF on each release, choosing irseqs[0] for ON and irseqs[1] for OFF, and
 * saves the state through SPUtils once initOnOff has built a key from the endpoint. The click
 * listener runs after curIrseq is updated, so getCurIrseq already returns the new sequence.
 */
package com.calvato.zigbulter.mobile.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class CustomIRSimpleOperateButton extends TextView implements View.OnTouchListener{
	
 
	private Context context;
	
	private Drawable upBmp;
	private Drawable downBmp;
	
	private View.OnClickListener clickLisener = null;

	
	public static final int OFF=0;
	public static final int ON=1;
	/**
	 * Starts at ON, which matches the default of 1 that initOnOff reads from SPUtils.
	 */
	private int onoffstatus = ON;
	
	public boolean isToggle() {
		return isToggle;
	}

	public void setEndpoint(EndPointData endpoint) {
		this.endpoint = endpoint;
	}
	
	public void setOnoffstatus(int onoffstatus) {
		this.onoffstatus = onoffstatus;
	}
	
	private boolean isToggle;
	
	private int curIrseq = 0;
	private int irIndex = 0;
	private int[] irseqs = null;
	private EndPointData endpoint;

	@SuppressLint("NewApi")
	public CustomIRSimpleOperateButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		
		initTextAttr();
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.ir_simple_operate);
		this.upBmp = a.getDrawable(0);
		this.downBmp = a.getDrawable(1);
		String text = a.getString(2);
		isToggle = a.getBoolean(3, false);
		
		if(text != null) {
			this.setText(text);
		}
		
		a.recycle();
		setBackground(upBmp);

		setOnTouchListener(this);
	}
	
	private String saveKey = null;
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public CustomIRSimpleOperateButton(Context cx, String name, int irIndex) {
		super(cx);
		this.context = cx;
		
		initTextAttr();
		this.setLayoutParams(new LinearLayout.LayoutParams(Utils.dip2px(context, 55), Utils.dip2px(context, 33)));
		this.upBmp = cx.getResources().getDrawable(R.drawable.ir_simple_operate_only_custom_up);
		this.downBmp = cx.getResources().getDrawable(R.drawable.ir_simple_operate_only_custom_down);
		
		this.setText(name);
		irseqs = new int[1];
		irseqs[0] = irIndex;
		setBackground(upBmp);

		setOnTouchListener(this);
	}
	
	public void initTextAttr() {
		this.setGravity(Gravity.CENTER);
		this.setTextColor(Color.WHITE);
		this.setTextSize(12);
	}
	
	@SuppressLint("NewApi")
	public void initOnOff() {
		if(isToggle) {
			if(endpoint != null) {
				saveKey = "cur_toggle_state" + Utils.getIEEE(endpoint) + Utils.getEP(endpoint) + irseqs[0];
				onoffstatus = SPUtils.getApplicationIntValue(context, saveKey, 1);
			}
			
			if(onoffstatus == 1) {
				setBackground(upBmp);
			}else {
				setBackground(downBmp);
			}
		}
	}
	
	public void setClickLisener(View.OnClickListener clickLisener) {
		this.clickLisener = clickLisener;
	}
	
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		
		this.upBmp = null;
		this.downBmp = null;
	}
	
	@SuppressLint("NewApi")
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			if(!isToggle) {
				setBackground(downBmp);
			}
		}else if(event.getAction() == MotionEvent.ACTION_UP) {
			if(!isToggle) {
				setBackground(upBmp);
				
				// A plain key changes curIrseq only when it holds exactly one sequence; otherwise
				// the previous value, 0 at first, is reported.
				if(irseqs != null &&  (irseqs.length == 1)) {
					curIrseq = irseqs[0];
				}
			}else {
				// For example, from ON a release sets OFF, shows the down drawable, picks
				// irseqs[1] and saves 0 when a save key exists.
				if(onoffstatus == ON) {
					onoffstatus = OFF;
				}else {
					onoffstatus = ON;
				}
				
				if(onoffstatus == ON) {
					setBackground(upBmp);
					
					curIrseq = irseqs[0];
				}else {
					setBackground(downBmp);
					
					curIrseq = irseqs[1];
				}
				
				if(saveKey != null) {
					SPUtils.setApplicationIntValue(context, saveKey, onoffstatus);
				}
			}
			
			if(clickLisener != null) {
				clickLisener.onClick(this);
			}
		}else if(event.getAction() == MotionEvent.ACTION_CANCEL) {
			if(!isToggle) {
				setBackground(upBmp);
			}
		}
		
		return true;
	}
	
	public void setIrseqs(int[] irseqs) {
		this.irseqs = irseqs;
	}
	
	public int getCurIrseq() {
		return curIrseq;
	}
	
	public int getOnoffstatus() {
		return onoffstatus;
	}
}
