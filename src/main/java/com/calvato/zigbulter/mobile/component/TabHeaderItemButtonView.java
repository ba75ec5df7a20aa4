/*
 * Turns a tab header item into a press-driven button: on touch down it shows the pressed
 * background, icon and text colour and notifies the listener at once, and on release or cancel it
 * restores the normal look. The views, drawables, colours and listener are fields inherited from
 * TabHeaderItemView; setContent fills in the two icons and the label.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TabHeaderItemButtonView extends TabHeaderItemView {
	
	private Context context;

	public TabHeaderItemButtonView(Context context) {
		super(context);
		
		this.context = context;
		
	}

	public TabHeaderItemButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The listener fires on press rather than on release, so a touch later cancelled still
		// counts as a tap.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			linearLayout.setBackgroundDrawable(downBackgroud);
			imageView.setImageDrawable(downIcon);
			textView.setTextColor(downTextColor);
			
			if (listener != null) {
				listener.tabHeaderItemOnclick(this);
			}
			
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			linearLayout.setBackgroundDrawable(mBackgroud);
			imageView.setImageDrawable(icon);
			textView.setTextColor(textColor);
			
		}
		
		return super.onTouchEvent(event);
	}
	
	/**
	 * Empty override, so taps reach the listener only through onTouchEvent.
	 */
	@Override
	public void onClick(View v) {
	}

	/**
	 * reson is the resting icon shown at once, resoff the pressed one, and resid a string resource
	 * for the label.
	 */
	public void setContent(int reson, int resoff, int resid) {
		icon = context.getResources().getDrawable(reson);
		downIcon = context.getResources().getDrawable(resoff);
		imageView.setImageDrawable(icon);
		textView.setText(resid);
	}

}
