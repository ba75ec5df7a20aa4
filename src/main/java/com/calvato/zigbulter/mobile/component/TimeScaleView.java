/*
 * Maps seconds of the day to x positions around the view's centre, where currentSecond lies, at
 * hourWidth pixels per hour (60dp). onDraw shades each TimePart, then draws the baseline, hour
 * ticks with labels, half-hour ticks and the red centre line. Dragging shifts currentSecond
 * opposite to the finger and reports it as hour, minute and second. addTimePart, clearData and
 * scrolTo each redraw the view.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Horizontal 24-hour time scale for recording playback. The time under the centre line is the
 * current time; dragging the scale moves it and tells the OnScrollListener (onScrollFinish when the
 * finger lifts). Recorded periods (TimePart) are shaded.
 */
public class TimeScaleView extends View {
	private static final int DAY_SECONDS = 24 * 3600;

	/**
	 * Periods pile up across addTimePart calls; only clearData removes them.
	 */
	private List<TimePart> timeParts = new ArrayList<TimePart>();
	private OnScrollListener scrollListener;
	/** Seconds since midnight under the centre line. */
	private float currentSecond = 0;
	/** Pixels per hour. */
	private float hourWidth;
	private float lastX;
	private Paint linePaint;
	private Paint textPaint;
	private Paint partPaint;
	private Paint centerPaint;

	public TimeScaleView(Context context) {
		this(context, null);
	}

	public TimeScaleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		hourWidth = 60 * density;
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(Color.GRAY);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.GRAY);
		textPaint.setTextSize(10 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
		partPaint = new Paint();
		partPaint.setColor(Color.argb(0x80, 0x33, 0xb5, 0xe5));
		centerPaint = new Paint();
		centerPaint.setColor(Color.RED);
		centerPaint.setStrokeWidth(2 * density);
	}

	public void setScrollListener(OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public void clearData() {
		timeParts.clear();
		invalidate();
	}

	public void addTimePart(List<TimePart> parts) {
		if (parts != null) {
			timeParts.addAll(parts);
		}
		invalidate();
	}

	/** Moves the centre line to the time of day of the given epoch milliseconds. */
	public void scrolTo(long timeMillis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(timeMillis);
		// Only the time of day in the device's default time zone is kept and the date is dropped.
		// For example, 14:30:15 on any day gives 50400 + 1800 + 15 = 52215.
		currentSecond = c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
		invalidate();
	}

	private float xOfSecond(float second) {
		// Example: with a 1080px-wide view and hourWidth 180, at currentSecond 36000 (10:00),
		// second 37800 (10:30) lies at 540 + 1800 * 180 / 3600 = 630.
		return getWidth() / 2f + (second - currentSecond) * hourWidth / 3600f;
	}

	/** As wide as it is let be, four times its hour labels' size high. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With an UNSPECIFIED width the view falls back to one hour's width. resolveSize caps the
		// height at any AT_MOST limit.
		setMeasuredDimension(getDefaultSize((int) hourWidth, widthMeasureSpec),
				resolveSize((int) (textPaint.getTextSize() * 4), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		for (TimePart part : timeParts) {
			// Parts are drawn first so the ticks and the centre line stay on top of the
			// half-transparent shading.
			canvas.drawRect(xOfSecond(part.getStartSecond()), 0, xOfSecond(part.getEndSecond()), height, partPaint);
		}
		canvas.drawLine(xOfSecond(0), height - 1, xOfSecond(DAY_SECONDS), height - 1, linePaint);
		for (int hour = 0; hour <= 24; hour++) {
			float x = xOfSecond(hour * 3600);
			// Ticks more than an hour outside the view are skipped; labels close to the edges are
			// still drawn even when they are partly off-screen.
			if (x < -hourWidth || x > getWidth() + hourWidth) {
				continue;
			}
			canvas.drawLine(x, height * 0.5f, x, height, linePaint);
			canvas.drawText(String.format("%02d:00", hour), x, height * 0.4f, textPaint);
			float half = xOfSecond(hour * 3600 + 1800);
			// Hour 24 marks the end of the day, so no half-hour tick follows it.
			if (hour < 24) {
				canvas.drawLine(half, height * 0.75f, half, height, linePaint);
			}
		}
		canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, height, centerPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			// This keeps a parent scroll view or pager from taking the gesture away partway
			// through a drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			float dx = event.getX() - lastX;
			lastX = event.getX();
			// Dragging right moves to earlier times. With hourWidth 180, a 90px move right
			// subtracts 90 * 3600 / 180 = 1800 seconds, and the result is clamped to 0..86399.
			currentSecond = Math.max(0, Math.min(DAY_SECONDS - 1, currentSecond - dx * 3600f / hourWidth));
			invalidate();
			if (scrollListener != null) {
				int s = (int) currentSecond;
				// Integer split of the second, e.g. 52215 gives 14, 30 and 15.
				scrollListener.onScroll(s / 3600, s % 3600 / 60, s % 60);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (scrollListener != null) {
				int s = (int) currentSecond;
				// This is also reported on cancel, with the last position reached.
				scrollListener.onScrollFinish(s / 3600, s % 3600 / 60, s % 60);
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	/** A recorded period within the day, from start to end time of day. */
	public static class TimePart {
		private int sHour, sMinute, sSecond;
		private int eHour, eMinute, eSecond;

		public TimePart(int sHour, int sMinute, int sSecond, int eHour, int eMinute, int eSecond) {
			this.sHour = sHour;
			this.sMinute = sMinute;
			this.sSecond = sSecond;
			this.eHour = eHour;
			this.eMinute = eMinute;
			this.eSecond = eSecond;
		}

		/**
		 * Seconds since midnight, e.g. 1:02:03 gives 3723; the fields are summed as given.
		 */
		int getStartSecond() {
			return sHour * 3600 + sMinute * 60 + sSecond;
		}

		int getEndSecond() {
			return eHour * 3600 + eMinute * 60 + eSecond;
		}
	}

	public interface OnScrollListener {
		void onScroll(int hour, int min, int sec);

		void onScrollFinish(int hour, int min, int sec);
	}
}
