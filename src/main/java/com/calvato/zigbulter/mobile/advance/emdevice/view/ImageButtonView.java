/*
 * An image button with three looks, selected, unselected and gray, each made of a background and a
 * foreground drawable taken from XML attributes. The XML constructor starts it selected. The
 * current state is kept in status and passed to the click listener on each click.
 */
package com.calvato.zigbulter.mobile.advance.emdevice.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvato.zigbulter.mobile.R;

/**
 * @description 自定义的图片按钮
 */
@SuppressLint("NewApi")
public class ImageButtonView extends ImageView implements View.OnClickListener{
	/**
	 * These values are what status holds and what OnImageButtonClick receives as its second
	 * argument.
	 */
	public static final int SELECT = 0;
	public static final int UN_SELECT = 1;
	public static final int GRAY_STATUS = 2;
	
	private OnImageButtonClickListener listener;
	private Drawable backgroundSelect;
	private Drawable drawableSelect;
	private Drawable backgroundUnSelect;
	private Drawable drawableUnSelect;
	private Drawable backgroundGray;
	private Drawable drawableGray;
	private int status;
	
	public ImageButtonView(Context context) {
		// Built from code, no drawables are read and no look is applied; status stays 0, which
		// equals SELECT.
		super(context);
	}

	public ImageButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Indices 0 to 5 follow the order of the ImageButtonView attribute declaration; a missing
		// attribute leaves the matching drawable null.
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.ImageButtonView);
		backgroundSelect = typedArray.getDrawable(0);
		drawableSelect = typedArray.getDrawable(1);
		backgroundUnSelect = typedArray.getDrawable(2);
		drawableUnSelect = typedArray.getDrawable(3);
		backgroundGray = typedArray.getDrawable(4);
		drawableGray = typedArray.getDrawable(5);
		typedArray.recycle();
		setSelectStstus();
	}
	
	/**
	 * 设置选择状态
	 */
	public void setSelectStstus(){
		this.setEnabled(true);
		status = SELECT;
		// setBackground needs API level 16 or later.
		setBackground(backgroundSelect);
		setImageDrawable(drawableSelect);
	}
	
	/**
	 * 设置未选择状态
	 */
	public void setUnSelectStstus(){
		this.setEnabled(true);
		status = UN_SELECT;
		setBackground(backgroundUnSelect);
		setImageDrawable(drawableUnSelect);
	}
	
	/**
	 * 设置灰色状态
	 */
	public void setGrayStstus(){
		// While disabled, the view doesn't turn taps into clicks, so a tap never delivers
		// GRAY_STATUS.
		this.setEnabled(false);
		status = GRAY_STATUS;
		setBackground(backgroundGray);
		setImageDrawable(drawableGray);
	}

	public void setOnImageButtonClickListener(OnImageButtonClickListener listener) {
		this.listener = listener;
		// The constructors register no click handler, so taps reach the listener only after this
		// call.
		setOnClickListener(this);
	}

	public interface OnImageButtonClickListener {
		void OnImageButtonClick(View view,int status);
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.OnImageButtonClick(v,status);
		}
	}
	
}
