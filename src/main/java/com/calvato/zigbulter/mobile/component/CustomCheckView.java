/*
 * Three-option text selector: tapping one of the three labels colors it as selected, grays the
 * other two and passes the option index 0, 1 or 2 to the OnCheckListener.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class CustomCheckView extends LinearLayout implements View.OnClickListener
{
	private TextView tvEnergy,tvTime,tvEnergyTime;
	private OnCheckListener onCheckListener = null;
	
	public CustomCheckView(Context context)
	{
		super(context);
		init(context);
	}
	
	public CustomCheckView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context){
		LayoutInflater.from(context).inflate(R.layout.custom_check, this,true);
		tvEnergy = (TextView) findViewById(R.id.tvEnergy);
		tvTime = (TextView) findViewById(R.id.tvTime);
		tvEnergyTime = (TextView) findViewById(R.id.tvEnergyTime);
		tvEnergy.setOnClickListener(this);
		tvTime.setOnClickListener(this);
		tvEnergyTime.setOnClickListener(this);
	}

	public OnCheckListener getOnCheckListener() {
		return onCheckListener;
	}

	public void setOnCheckListener(OnCheckListener onCheckListener) {
		this.onCheckListener = onCheckListener;
	}

	/**
	 * All three labels are reset to gray first, so exactly one is highlighted for ids 0 to 2, and
	 * none for any other id such as -1.
	 */
	public void setTextCheck(int id){
		setTextColor(tvEnergy, false);
		setTextColor(tvTime, false);
		setTextColor(tvEnergyTime, false);
		switch (id){
		case 0:
			setTextColor(tvEnergy, true);
			break;
		case 1:
			setTextColor(tvTime, true);
			break;
		case 2:
			setTextColor(tvEnergyTime, true);
			break;
		}
	}
	
	/**
	 * Colors come from resources: warn_stop_text_bg marks the selected label and
	 * sm_select_low_gray the others.
	 */
	private void setTextColor(TextView tv,boolean isCheck){
		if (isCheck){
			tv.setTextColor(getResources().getColor(R.color.warn_stop_text_bg));
		}else {
			tv.setTextColor(getResources().getColor(R.color.sm_select_low_gray));
		}
	}

	@Override
	public void onClick(View v)
	{
		// Stays -1 for a view other than the three labels; that clears every highlight and is
		// still passed to the listener.
		int id = -1;
		switch (v.getId()){
		case R.id.tvEnergy:
			id = 0;
			break;			
		case R.id.tvTime:
			id = 1;
			break;
		case R.id.tvEnergyTime:
			id = 2;
			break;
		}
		setTextCheck(id);
		if (onCheckListener != null) onCheckListener.OnCheck(id);
	}
	
	public interface OnCheckListener{
		void OnCheck(int id);
	}
}
