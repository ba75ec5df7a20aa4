/*
 * A selectable mode tile for an air-conditioner screen: an icon plus a label, whose images,
 * colours and label text come from XML attributes. The constructor reads the attributes, inflates
 * the child layout and starts the tile unselected. Callers then switch it between selected,
 * unselected and gray looks, and receive clicks through OnAirConModeClickListener.
 */
package com.calvato.zigbulter.mobile.advance.emdevice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class AirConModeItemView extends LinearLayout implements View.OnClickListener{
	private OnAirConModeClickListener listener;
	private Drawable modeSelectBackground;
	private Drawable modeUnSelectBackground;
	private Drawable modeGrayBackground;
	private int textSelectColor;//选中字体颜色
	private int textUnSelectColor;
	private int textGrayColor;
	private ImageView ivModeIcon;
	private TextView tvModeName;
	private String modeName;
	
	public AirConModeItemView(Context context) {
		this(context, null);
	}
	
	public AirConModeItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes are read by position, 0 to 6, so the order must match the AirConModelItem
		// attribute declaration. Colours fall back to app colours, while the three drawables and
		// the name stay null when an attribute is absent.
		TypedArray mTypedArray =getContext().obtainStyledAttributes(attrs,R.styleable.AirConModelItem);
		textSelectColor = mTypedArray.getColor(0, getResources().getColor(R.color.emdev_aircon_btn_bg));
		textUnSelectColor = mTypedArray.getColor(1, getResources().getColor(R.color.device_control_mode_line_bg_color));
		textGrayColor = mTypedArray.getColor(2, getResources().getColor(R.color.divide_line_color));
		modeSelectBackground = mTypedArray.getDrawable(3);
		modeUnSelectBackground = mTypedArray.getDrawable(4);
		modeGrayBackground = mTypedArray.getDrawable(5);
		modeName = mTypedArray.getString(6);
		mTypedArray.recycle();
		initUI();
	}

	private void initUI() {
		LayoutInflater.from(getContext()).inflate(R.layout.aircon_mode_item_view, this);
		tvModeName = (TextView)findViewById(R.id.tvModeName);
		ivModeIcon = (ImageView)findViewById(R.id.ivModeIcon);
		if(modeName != null){
			tvModeName.setText(modeName);
		}
		// The click handler is set on the tile as a whole, so the listener receives this view
		// rather than the icon or the label.
		this.setOnClickListener(this);
		setUnSelectStatus();
	}
	
	/**
	 * 设置选中状态
	 */
	public void setSelectStatus(){
		setEnabled(true);
		ivModeIcon.setImageDrawable(modeSelectBackground);
		tvModeName.setTextColor(textSelectColor);
	}
	
	public void setGrayStatus(){
		// Disabling the tile means taps no longer reach onClick, so a gray mode can't be picked;
		// the other two states turn it back on.
		setEnabled(false);
		ivModeIcon.setImageDrawable(modeGrayBackground);
		tvModeName.setTextColor(textGrayColor);
	}
	
	/**
	 * 设置非选中状态
	 */
	public void setUnSelectStatus(){
		setEnabled(true);
		ivModeIcon.setImageDrawable(modeUnSelectBackground);
		tvModeName.setTextColor(textUnSelectColor);
	}
	
	public void setOnAirConModeClickListener(OnAirConModeClickListener listener) {
		this.listener = listener;
	}

	public interface OnAirConModeClickListener {
		void OnAirConModeClick(View view);
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.OnAirConModeClick(v);
		}
	}
}
