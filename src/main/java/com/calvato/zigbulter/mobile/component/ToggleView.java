/*
 * Draws a two-label yes/no toggle inside an inflated layout and restyles it from the isYes flag.
 * The constructor reads labels, backgrounds, colours, the isShowHide mode and the text size from
 * XML attributes, then calls changeStatus to draw the starting state. setYes stores a new state
 * and redraws it. In isShowHide mode both labels stay visible and only their colours change.
 * Otherwise only the active side's label is shown.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class ToggleView extends LinearLayout {
	ToggleOnclickListener listener;
	private String yesText;
	private String noText;
	private Drawable yesBackground;
	private Drawable noBackgroud;
	/**
	 * Replaced in the constructor by attribute 8 in pixels, whose default is 16sp.
	 */
	private float textSize = 16;

	public boolean isYes;
	public boolean isShowHide;
	
	private int yesTextColor;
	private int noTextColor;

	private LinearLayout linearLayout;
	private TextView tvYes;
	private TextView tvNo;

	public ToggleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.toggle_view, this);

		// Values are read by position in toggle_attr: 0 is isShowHide, 1 and 2 the backgrounds, 3
		// and 4 the labels, 5 and 6 the colours, and 8 the text size.
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.toggle_attr);
		this.yesBackground = ta
				.getDrawable(1);
		this.noBackgroud = ta
				.getDrawable(2);
		this.yesText = ta.getString(3);
		this.noText = ta.getString(4);
		this.isShowHide = ta.getBoolean(0, false);
		this.yesTextColor = ta
				.getColor(5, 0xffffffff);
		this.noTextColor = ta
				.getColor(6, 0xffffffff);
		this.textSize = ta.getDimension(8, TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));

		linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
		tvYes = (TextView) findViewById(R.id.tvYes);
		tvNo = (TextView) findViewById(R.id.tvNo);

		tvYes.setTypeface(null, Typeface.BOLD);
		tvNo.setTypeface(null, Typeface.BOLD);

		tvYes.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		tvNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		tvYes.setText(yesText);
		tvNo.setText(noText);

		// isYes is still false at this point, so every instance starts out drawn in the no state.
		changeStatus();

		ta.recycle();

	}

	/**
	 * Both branches give each label an equal weight of 1, so the two sides split the width evenly.
	 * For example, in the yes state with isShowHide false, tvNo is blanked and tvYes shows yesText
	 * in yesTextColor on yesBackground.
	 */
	public void changeStatus() {
		if (isYes == true) {
			linearLayout.setBackgroundDrawable(yesBackground);
			tvYes.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, 1));
			tvNo.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, 1));
			// In show-hide mode the active side gets a fixed colour and the other side gets
			// yesTextColor. The texts themselves are not touched.
			if(isShowHide == true) {
				tvYes.setTextColor(0xffa8a8a8);
				tvNo.setTextColor(yesTextColor);
			}else {
				tvNo.setText("");
				tvYes.setText(yesText);
				tvYes.setTextColor(yesTextColor);
			}
		} else {
			linearLayout.setBackgroundDrawable(noBackgroud);
			tvYes.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, 1));
			tvNo.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, 1));
			if(isShowHide == true) {
				tvYes.setTextColor(yesTextColor);
				tvNo.setTextColor(0xffa8a8a8);
			}else {
				tvYes.setText("");
				tvNo.setText(noText);
				tvNo.setTextColor(noTextColor);
			}
		}
	}

	/**
	 * The text set here only lasts until the next changeStatus call with isShowHide false, which
	 * rewrites both labels from yesText and noText.
	 */
	public void setYesText(int text) {
		this.tvYes.setText(text);
	}

	public void setYesText(String text) {
		this.tvYes.setText(text);
	}

	public void setNoText(int text) {
		this.tvNo.setText(text);
	}

	public void setNoText(String text) {
		this.tvNo.setText(text);
	}

	/**
	 * This background is replaced by the stored attribute drawable on the next changeStatus call.
	 */
	public void setYesBackground(int drawable) {
		this.linearLayout.setBackgroundResource(drawable);
	}

	public void setYesBackground(Drawable drawable) {
		this.linearLayout.setBackgroundDrawable(drawable);
	}

	public void setNoBackground(int drawable) {
		this.linearLayout.setBackgroundResource(drawable);
	}

	public void setNoBackground(Drawable drawable) {
		this.linearLayout.setBackgroundDrawable(drawable);
	}

	public void setYestTextColor(int color) {
		this.tvYes.setTextColor(color);
	}

	public void setNotTextColor(int color) {
		this.tvNo.setTextColor(color);
	}

	/**
	 * This is the only setter that redraws the state. Changing isYes or isShowHide directly
	 * through the public fields has no effect until changeStatus runs.
	 */
	public void setYes(boolean isYes) {
		this.isYes = isYes;
		changeStatus();
	}

	public boolean isYes() {
		return this.isYes;
	}

	public void setToggleOnclickListener(ToggleOnclickListener listener) {
		this.listener = listener;
	}

	public interface ToggleOnclickListener {
		void toggleOnclick(View view);
	}
}
