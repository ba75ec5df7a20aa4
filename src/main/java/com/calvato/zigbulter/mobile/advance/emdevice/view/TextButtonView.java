/*
 * A TextView styled as a button with three looks: selected, unselected and gray. Each look pairs a
 * text color with a background, both read from the TextButton styleable attributes. The attribute
 * constructor centers one line of text and starts in the selected look. Clicks are forwarded to an
 * optional OnTextButtonClickListener.
 */
package com.calvato.zigbulter.mobile.advance.emdevice.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

/**
 * setBackground(Drawable) needs API 16, which is why the NewApi lint check is suppressed.
 */
@SuppressLint("NewApi")
public class TextButtonView extends TextView implements View.OnClickListener{

	public interface OnTextButtonClickListener{
		public void OnTextButtonClick(View v);
	};

	private OnTextButtonClickListener listener;

	private Drawable selectBg,unSelectBg,grayBg;
	private int textSelectColor,textUnSelectColor,textGrayColor;
	private String textName;

	public TextButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		this.setGravity(Gravity.CENTER);

		// 属性下标按 R.styleable.TextButton 中的顺序
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextButton);
		// Indices 3 to 5 are the three backgrounds and are null when the attribute is absent.
		// Indices 0 to 2 are the text colors, which fall back to resource colors. Index 6 is the
		// label.
		this.selectBg = mTypedArray.getDrawable(3);
		this.unSelectBg = mTypedArray.getDrawable(4);
		this.grayBg = mTypedArray.getDrawable(5);
		this.textSelectColor = mTypedArray.getColor(0, context.getResources().getColor(R.color.emdev_aircon_btn_bg));
		this.textUnSelectColor = mTypedArray.getColor(1, context.getResources().getColor(R.color.device_control_mode_line_bg_color));
		this.textGrayColor = mTypedArray.getColor(2, context.getResources().getColor(R.color.divide_line_color));
		this.textName = mTypedArray.getString(6);
		this.setLines(1);
		// Recycled only after every read, because reading the TypedArray after recycle is not
		// allowed.
		mTypedArray.recycle();

		this.setOnClickListener(this);

		this.setText(textName);
		setSelectStatus();
	}
	
	public void setSelectStatus(){

		this.setEnabled(true);
		this.setTextColor(this.textSelectColor);
		this.setBackground(selectBg);
	}
	
	public void setUnSelectStatus(){
		this.setEnabled(true);
		this.setTextColor(this.textUnSelectColor);
		this.setBackground(unSelectBg);
	}
	
	public void setGrayStatus(){
		// Disabling the view stops clicks from reaching onClick until another status method
		// enables it again.
		this.setEnabled(false);
		this.setTextColor(this.textGrayColor);
		this.setBackground(grayBg);
	}

	/**
	 * This constructor reads no attributes and registers no click handler. The colors stay 0 and
	 * the backgrounds null, so status methods give transparent text and no background.
	 */
	public TextButtonView(Context context) {
		super(context);
	}

	public void setOnTextButtonClickListener(OnTextButtonClickListener listener){
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if(listener != null){
			listener.OnTextButtonClick(v);
		}
	}
}
