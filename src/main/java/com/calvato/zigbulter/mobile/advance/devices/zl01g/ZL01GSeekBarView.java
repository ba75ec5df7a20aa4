/*
 * Combines a SeekBar for a segment's on time, a floating label showing that time in seconds, and a
 * colour circle. The label follows the thumb while dragging and is hidden afterwards.
 * setProgressBg repaints both the circle and the bar's fill, and a tap on the circle area reports
 * the id given in setOnCircleClickListener.
 */
package com.calvato.zigbulter.mobile.advance.devices.zl01g;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class ZL01GSeekBarView extends LinearLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
	/**
	 * The thumb side is scaled by screen height as heightPixels * 107 / 1280 with integer
	 * division; for example, 1920 pixels gives 160.
	 */
	public static final int THUNB_SIZE = 107;
	public SeekBar sb = null;
	public TextView tvContent = null;
	private ZL01GCircleView c0 = null;
	private LinearLayout llCircle = null;
	private int width;

	public ZL01GSeekBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ZL01GSeekBarView(Context context) {
		super(context);
		init(context);
	}

	public interface OnCircleClickListener {
		public void onCircleClick(int vid);
	}

	private OnCircleClickListener onCircleClickListener = null;
	/**
	 * Stays -1 until a listener is set, and it is the value passed back on a circle click.
	 */
	private int vid = -1;

	public void setOnCircleClickListener(int vid, OnCircleClickListener onCircleClickListener) {
		this.onCircleClickListener = onCircleClickListener;
		this.vid = vid;
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.zl01g_seekbar_view, this, true);

		sb = (SeekBar) findViewById(R.id.sb);
		tvContent = (TextView) findViewById(R.id.tvContent);
		c0 = (ZL01GCircleView) findViewById(R.id.c0);
		llCircle = (LinearLayout) findViewById(R.id.llCircle);

		DisplayMetrics dm = Utils.getDisplayMetrics(getContext());

		Bitmap bmp = Utils.convertResToBm(context, R.drawable.zl01g_progress_circle, dm.heightPixels * THUNB_SIZE / 1280, dm.heightPixels * THUNB_SIZE / 1280);
		Drawable d = new BitmapDrawable(bmp);
		sb.setThumb(d);

		// With zero offset the thumb is drawn inside the bar's bounds at both ends.
		sb.setThumbOffset(0);
		sb.setOnSeekBarChangeListener(this);
		llCircle.setOnClickListener(this);
	}

	@SuppressLint("NewApi")
	private void setViewPosition(int progress) {
		// Progress counts tenths of a second; for example, 25 shows "2.5s".
		tvContent.setText(progress / 10.0f + "s");
		int leftMargin = Utils.dip2px(getContext(), 16);
		// Usable track width is the bar width minus 16 dp on each side, and the label is shifted
		// by the progress's share of it; for example, width 600, progress 25 and max 100 give 150.
		width = sb.getWidth() - leftMargin * 2;

		int position = width * progress / sb.getMax();
		// The cast requires the label's parent in the layout to be a RelativeLayout.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvContent.getLayoutParams();
		layoutParams.leftMargin = position;
		tvContent.setLayoutParams(layoutParams);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (seekBar.getId() == R.id.sb) {
			setViewPosition(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		if (seekBar.getId() == R.id.sb) {
			// The label is visible only while the user is dragging.
			tvContent.setVisibility(VISIBLE);
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (seekBar.getId() == R.id.sb) {
			tvContent.setVisibility(INVISIBLE);
		}
	}

	public void setProgressBg(int color) {
		c0.setCircleBg(color);
		// Copies the old drawable's bounds so the new fill is drawn at the same size right away,
		// not with empty bounds until the next layout.
		Rect bounds = sb.getProgressDrawable().getBounds();
		sb.setProgressDrawable(new ColorDrawable(color));
		sb.getProgressDrawable().setBounds(bounds);
		// Only an exact match with opaque white gets the zl01g_progress_bg background, and any
		// other colour clears it.
		if (color == Color.WHITE) {
			sb.setBackgroundResource(R.drawable.zl01g_progress_bg);
		} else {
			sb.setBackgroundResource(0);
		}
	}

	public int getProgress() {
		return sb.getProgress();
	}

	public void setProgress(int progress) {
		sb.setProgress(progress);
	}

	@Override
	public void onClick(View v) {
		// A click is dropped when no listener has been set.
		if (v.getId() == R.id.llCircle && onCircleClickListener != null) {
			onCircleClickListener.onCircleClick(vid);
		}
	}
}
