/*
 * Draws a horizontal track with one or two round thumbs and maps between values and pixels. xOf
 * turns a value into an x position on the track, and valueAt turns a touch x back into a rounded,
 * clamped value. In DOUBLE mode the press picks the nearer thumb and stores it in dragging, then
 * moveTo keeps the start at or below the end and reports each change; in SINGLE mode the one thumb
 * follows the finger. The programmatic setters clamp to [min, max] and report through the same
 * listeners as a drag. The track is inset by pressedRadius on each side, so an enlarged thumb at
 * either end stays inside the view.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slider over whole values from min to max, either SINGLE (one thumb, reported through
 * OnSingleSeekBarValue) or DOUBLE (a range with two thumbs, reported through RangeSliderListener).
 * Labels given with setShowTextDetail are spread evenly under the track, each followed by the unit.
 */
public class MaterialRangeSlider extends View {
	/**
	 * Values for setSeekBarType. The code only tests for DOUBLE, so any other value behaves as
	 * SINGLE.
	 */
	public static final int SINGLE = 0;
	public static final int DOUBLE = 1;

	private int min = 0;
	private int max = 100;
	private int seekBarType = SINGLE;
	/**
	 * Value of the single thumb, in the same units as min and max.
	 */
	private int currentValue = 0;
	/**
	 * Range thumb values. setStartAndEndPosition and moveTo keep startValue at or below endValue.
	 */
	private int startValue = 0;
	private int endValue = 100;
	private String[] labels;
	private String unit = "";
	/** 0 none, 1 the single or start thumb, 2 the end thumb. */
	private int dragging = 0;

	private Paint outsidePaint;
	private Paint insidePaint;
	private Paint targetPaint;
	private Paint textPaint;
	/**
	 * Thumb radius in pixels when idle; pressedRadius is used while that thumb is dragged.
	 */
	private float radius;
	private float pressedRadius;

	private OnSingleSeekBarValue onSingleSeekBarValue;
	private RangeSliderListener rangeSliderListener;

	public MaterialRangeSlider(Context context) {
		this(context, null);
	}

	public MaterialRangeSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Sizes are given in dp and scaled by density. At density 2, the thumb radius is 16 px
		// idle and 24 px pressed.
		float density = context.getResources().getDisplayMetrics().density;
		radius = 8 * density;
		pressedRadius = 12 * density;
		outsidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		outsidePaint.setColor(Color.LTGRAY);
		outsidePaint.setStrokeWidth(2 * density);
		insidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		insidePaint.setColor(Color.rgb(0x33, 0xb5, 0xe5));
		insidePaint.setStrokeWidth(4 * density);
		targetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		targetPaint.setColor(Color.rgb(0x33, 0xb5, 0xe5));
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.GRAY);
		textPaint.setTextSize(11 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setMin(int min) {
		this.min = min;
		invalidate();
	}

	public void setMax(int max) {
		this.max = max;
		invalidate();
	}

	public void setShowTextDetail(String[] labels, String unit) {
		this.labels = labels;
		// A null unit becomes an empty string, so labels draw with no suffix.
		this.unit = unit == null ? "" : unit;
		invalidate();
	}

	public void setSeekBarType(int seekBarType) {
		this.seekBarType = seekBarType;
		invalidate();
	}

	public void setOnSingleSeekBarValue(OnSingleSeekBarValue onSingleSeekBarValue) {
		this.onSingleSeekBarValue = onSingleSeekBarValue;
	}

	public void setRangeSliderListener(RangeSliderListener rangeSliderListener) {
		this.rangeSliderListener = rangeSliderListener;
	}

	private int clamp(int value) {
		return Math.max(min, Math.min(max, value));
	}

	/** Moves the single thumb to value and reports it. */
	public void setCurrentPosition(int value) {
		currentValue = clamp(value);
		if (onSingleSeekBarValue != null) {
			onSingleSeekBarValue.onValueChange(currentValue);
		}
		invalidate();
	}

	/** Moves the range thumbs to start and end and reports both. */
	public void setStartAndEndPosition(int start, int end) {
		// The arguments may come in either order; the smaller becomes the start. For example, (80,
		// 20) with a range of 0–100 gives start 20 and end 80.
		startValue = clamp(Math.min(start, end));
		endValue = clamp(Math.max(start, end));
		// Both listener methods fire, min first, even if only one value changed.
		if (rangeSliderListener != null) {
			rangeSliderListener.onMinChanged(startValue);
			rangeSliderListener.onMaxChanged(endValue);
		}
		invalidate();
	}

	private float left() {
		// The track starts pressedRadius to the right of the left padding.
		return getPaddingLeft() + pressedRadius;
	}

	private float trackWidth() {
		return getWidth() - getPaddingRight() - pressedRadius - left();
	}

	private float xOf(int value) {
		// Linear map from value to x. When max equals min the result is pinned to the left end, so
		// there is no division by zero. With min 0, max 100, track width 200 and left 24, value 25
		// maps to x 74.
		return max == min ? left() : left() + trackWidth() * (value - min) / (max - min);
	}

	private int valueAt(float x) {
		// Before layout the track width can be zero or negative, so the result falls back to min.
		if (trackWidth() <= 0) {
			return min;
		}
		// Inverse of xOf, rounded to the nearest whole value and clamped, so a touch left of the
		// track gives min. For example, x 74 maps back to 25.
		return clamp(Math.round(min + (x - left()) / trackWidth() * (max - min)));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The track's center line lies pressedRadius below the top padding.
		float y = getPaddingTop() + pressedRadius;
		float right = left() + trackWidth();
		canvas.drawLine(left(), y, right, y, outsidePaint);
		if (seekBarType == DOUBLE) {
			// The highlighted segment runs between the two thumbs. In single mode it runs from the
			// track start to the thumb.
			canvas.drawLine(xOf(startValue), y, xOf(endValue), y, insidePaint);
			canvas.drawCircle(xOf(startValue), y, dragging == 1 ? pressedRadius : radius, targetPaint);
			canvas.drawCircle(xOf(endValue), y, dragging == 2 ? pressedRadius : radius, targetPaint);
		} else {
			canvas.drawLine(left(), y, xOf(currentValue), y, insidePaint);
			canvas.drawCircle(xOf(currentValue), y, dragging == 1 ? pressedRadius : radius, targetPaint);
		}
		if (labels != null && labels.length > 0) {
			// The label baseline sits below the largest thumb by one and a half text sizes.
			float textY = y + pressedRadius + textPaint.getTextSize() * 1.5f;
			for (int i = 0; i < labels.length; i++) {
				// Labels are spaced evenly from one track end to the other; a single label sits at
				// the left end. With three labels on a 200 px track, they sit at 0, 100 and 200 px
				// from the start.
				float x = labels.length == 1 ? left() : left() + trackWidth() * i / (labels.length - 1);
				canvas.drawText(labels[i] + unit, x, textY, textPaint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height fits a pressed thumb plus 2.5 text sizes for the labels. The width is
		// whatever the parent offers.
		int height = (int) (2 * pressedRadius + textPaint.getTextSize() * 2.5f) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While disabled, returns false so the touch is not consumed.
		if (!isEnabled()) {
			return false;
		}
		// The value is computed for every action, but only DOWN and MOVE use it.
		int value = valueAt(event.getX());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Stops a scrolling parent from taking over the drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			if (seekBarType == DOUBLE) {
				// The nearer thumb is dragged; on a tie, the start thumb is chosen.
				dragging = Math.abs(event.getX() - xOf(startValue)) <= Math.abs(event.getX() - xOf(endValue)) ? 1 : 2;
			} else {
				dragging = 1;
			}
			// A press moves the chosen thumb straight to the touched value.
			moveTo(value);
			return true;
		case MotionEvent.ACTION_MOVE:
			moveTo(value);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Releasing returns the thumb to its idle radius.
			dragging = 0;
			invalidate();
			return true;
		}
		return super.onTouchEvent(event);
	}

	private void moveTo(int value) {
		if (seekBarType == DOUBLE) {
			if (dragging == 1) {
				// The start never passes the end. With the end at 60, dragging the start to 75
				// leaves it at 60.
				startValue = Math.min(value, endValue);
				if (rangeSliderListener != null) {
					rangeSliderListener.onMinChanged(startValue);
				}
			} else if (dragging == 2) {
				// The end never drops below the start, mirroring the start thumb.
				endValue = Math.max(value, startValue);
				if (rangeSliderListener != null) {
					rangeSliderListener.onMaxChanged(endValue);
				}
			}
		} else if (dragging == 1) {
			// The value is already clamped by valueAt.
			currentValue = value;
			if (onSingleSeekBarValue != null) {
				onSingleSeekBarValue.onValueChange(currentValue);
			}
		}
		invalidate();
	}

	public interface OnSingleSeekBarValue {
		void onValueChange(int newValue);
	}

	public interface RangeSliderListener {
		void onMaxChanged(int newValue);

		void onMinChanged(int newValue);
	}
}
