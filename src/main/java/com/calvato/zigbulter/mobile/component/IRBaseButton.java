/*
 * Abstract LinearLayout base for buttons that report getIRSeq, a learned flag and a text value,
 * and switch between learning, learned and normal images; subclasses implement all six.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class IRBaseButton extends LinearLayout{
	public IRBaseButton(Context context) {
		super(context);
	}

	public IRBaseButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public abstract int getIRSeq();
	public abstract boolean isCurrentApplyIRLearned();
	public abstract String getTextValue();

	public abstract void showLearningImg();	
	public abstract void setLearnedImg(boolean isLearned);
	public abstract void showNormalImg();
}
