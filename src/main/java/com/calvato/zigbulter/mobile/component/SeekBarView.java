/*
 * Keeps a percentage label above a SeekBar and moves it along with the thumb. init inflates the
 * layout and exposes the bar and label as public fields; callers pass the progress to
 * setViewPosition, which writes the percent and shifts the label's left margin.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

/**
 * Seekbar上包含一个TextView，而Textview与Seekbar can control to follow any changes!
 *
 */
public class SeekBarView extends LinearLayout {
	
	public TextView tvContent;
	public SeekBar sb;
	
	private int width;

	public SeekBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(context);
	}
	
	public SeekBarView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.seekbar_view, this, true);
		
		sb = (SeekBar) findViewById(R.id.sb);
		tvContent = (TextView) findViewById(R.id.tvContent);
		
	}
	
	
	/**
	 * Assumes progress in 0..254 and a laid-out bar, since getWidth is 0 before layout. With a bar
	 * 314 px wide, width is 254, and progress 127 gives the label 50% and a 127 px left margin.
	 */
	public void setViewPosition(int progress) {
		width = sb.getWidth() - 60;
		
		float f = Float.parseFloat(String.valueOf(progress));
		
		tvContent.setText((int)((f / 254) * 100) + "%");
		int x = (width * progress) / 254;
		
		// The cast requires tvContent's parent in the layout to be a LinearLayout.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvContent.getLayoutParams(); 
		layoutParams.leftMargin = x;
		tvContent.setLayoutParams(layoutParams);
	}
	
	public void setContentGone() {
		tvContent.setVisibility(View.GONE);
	}

}
