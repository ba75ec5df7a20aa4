/*
 * Builds one clickable tab header from an inflated layout that holds an icon, a label and a
 * background container. The two-argument constructor reads the normal and pressed looks from XML
 * attributes and shows the normal one. A click switches the views to the pressed look and then
 * notifies the registered TabHeaderItemOnclickListener, if any. The public setters change the
 * child views directly and leave the stored attribute fields as they are.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class TabHeaderItemView extends LinearLayout implements
		View.OnClickListener {
	public Drawable downBackgroud;
	public Drawable mBackgroud;
	public Drawable downIcon;
	public int downTextColor;
	public int textColor;
	public Drawable icon;
	public float textSize;
	public String mText;
	public LinearLayout linearLayout;
	public TextView textView;
	public ImageView imageView;

	/**
	 * This constructor inflates no layout, so linearLayout, textView and imageView stay null. The
	 * setters and onClick only work on an instance built with the two-argument constructor.
	 */
	public TabHeaderItemView(Context context) {
		super(context);
	}

	public TabHeaderItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context)
				.inflate(R.layout.tab_header_item_view, this);

		// Values are read by position in the tab_header_item styleable array: 0 and 1 are the two
		// backgrounds, 2 and 3 the two icons, 4 the text, 5 and 6 the two colours, and 7 the size.
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.tab_header_item);
		this.mBackgroud = ta.getDrawable(0);
		this.downBackgroud = ta.getDrawable(1);
		this.downIcon = ta.getDrawable(3);
		this.icon = ta.getDrawable(2);
		this.mText = ta.getString(4);
		this.textColor = ta.getColor(5, 0xffffffff);
		this.downTextColor = ta.getColor(6,
						0xff000000);
		// getDimension returns pixels, so the size is applied to the TextView in pixels.
		// The default of 12 therefore shows as 12sp.
		this.textSize = ta.getDimension(7, TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));

		// These lookups only succeed because the inflate call above has already attached the
		// layout to this view.
		this.linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
		this.imageView = (ImageView) findViewById(R.id.imageView);
		this.textView = (TextView) findViewById(R.id.textView);
		this.linearLayout.setBackgroundDrawable(mBackgroud);
		this.imageView.setImageDrawable(icon);
		this.textView.setText(mText);
		this.textView.setTextColor(textColor);
		this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		// The whole item is registered as its own click target, so a tap anywhere on it reaches
		// onClick below.
		this.setOnClickListener(this);
		ta.recycle();
	}

	public void setImageResource(int resid) {
		this.imageView.setImageResource(resid);
	}

	/**
	 * Shows the pressed background, icon and text colour, then passes the clicked view (this item)
	 * to the listener. No code in this class brings the normal look back, so callers restore it
	 * with setBackgroud, setIcon and setTextColor.
	 */
	public void onClick(View arg0) {
		linearLayout.setBackgroundDrawable(downBackgroud);
		imageView.setImageDrawable(downIcon);
		textView.setTextColor(downTextColor);
		if (listener != null) {
			listener.tabHeaderItemOnclick(arg0);
		}
	}

	public void setBackgroud(int drawable) {
		this.linearLayout.setBackgroundResource(drawable);
	}

	public void setBackgroud(Drawable drawable) {
		this.linearLayout.setBackgroundDrawable(drawable);
	}

	/**
	 * Applies the drawable to the layout at once, the same as setBackgroud. The downBackgroud
	 * field that onClick uses still holds the attribute value.
	 */
	public void setDownBackgroud(int drawable) {
		this.linearLayout.setBackgroundResource(drawable);
	}

	public void setDownBackgroud(Drawable drawable) {
		this.linearLayout.setBackgroundDrawable(drawable);
	}

	public void setIcon(Drawable drawable) {
		this.imageView.setImageDrawable(drawable);
	}

	public void setIcon(int drawable) {
		this.imageView.setImageResource(drawable);
	}

	public void setDownIcon(Drawable drawable) {
		this.imageView.setImageDrawable(drawable);
	}

	public void setDownIcon(int drawable) {
		this.imageView.setImageResource(drawable);
	}

	public void setText(int text) {
		this.textView.setText(text);
	}

	public void setText(String text) {
		this.textView.setText(text);
	}

	public void setTextColor(int color) {
		this.textView.setTextColor(color);
	}

	public void setDownTextColor(int color) {
		this.textView.setTextColor(color);
	}

	/**
	 * Stays null until setTabHeaderItemOnclickListener is called, and onClick checks for null
	 * before calling it.
	 */
	TabHeaderItemOnclickListener listener;

	public void setTabHeaderItemOnclickListener(
			TabHeaderItemOnclickListener listener) {
		this.listener = listener;
	}

	public interface TabHeaderItemOnclickListener {
		void tabHeaderItemOnclick(View view);
	}
}
