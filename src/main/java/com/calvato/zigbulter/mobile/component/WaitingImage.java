/*
 * An ImageView that starts its rotate animation as soon as it is created. stopWaiting clears the
 * animation, and startWaiting starts the same loaded animation again.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.calvato.zigbulter.mobile.R;

public class WaitingImage extends ImageView{
	Animation rotateAnim = null;
	public WaitingImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate);
		
		startWaiting();
	}
	
	public void startWaiting() {
		startAnimation(rotateAnim);
	}
	
	public void stopWaiting() {
		clearAnimation();
	}
}
