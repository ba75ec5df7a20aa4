/*
 * Draws a wheel of strings, with the picked entry in the middle row and its neighbours above and
 * below; indices wrap around at the array ends. A vertical drag accumulates in offset, which
 * shifts every drawn row. Each time offset passes half a row, the pick steps by one, offset is
 * pulled back by a full row, and pick tells the listener. Lifting the finger sets offset to zero,
 * so the picked row snaps to the middle. The static helpers build zero-padded arrays starting at
 * "00", so each entry's index equals the number it shows.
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
 * Vertical picker over an array of display strings, showing SHOW_COUNT of them with the picked one
 * in the middle; it wraps around. Dragging moves the pick and tells the OnValueChangeListener
 * (old and new index). The static value arrays hold two-digit numbers whose index equals the
 * number (month 1 is index 1, hour 0 is index 0).
 */
public class NumberPickerView extends View {
	/**
	 * Number of visible rows; the view's height is split into this many equal rows.
	 */
	private static final int SHOW_COUNT = 3;

	private String[] displayedValues = new String[0];
	private int pickedIndex = 0;
	/**
	 * Pixels dragged since the last step, positive when the finger moves up. onTouchEvent keeps it
	 * within half a row.
	 */
	private float offset = 0;
	private float lastY;
	private Paint normalPaint;
	private Paint selectedPaint;
	private Paint dividerPaint;
	private OnValueChangeListener onValueChangeListener;

	public NumberPickerView(Context context) {
		this(context, null);
	}

	public NumberPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		normalPaint.setTextAlign(Paint.Align.CENTER);
		normalPaint.setTextSize(14 * density);
		normalPaint.setColor(Color.GRAY);
		// Copies the centered, anti-aliased settings of normalPaint, then enlarges and darkens the
		// text.
		selectedPaint = new Paint(normalPaint);
		selectedPaint.setTextSize(18 * density);
		selectedPaint.setColor(Color.BLACK);
		dividerPaint = new Paint();
		dividerPaint.setColor(Color.LTGRAY);
	}

	/**
	 * Builds from..to inclusive, with a leading zero below 10. For example, (0, 12) gives 13
	 * entries, "00" to "12".
	 */
	private static String[] numbers(int from, int to) {
		String[] values = new String[to - from + 1];
		for (int i = from; i <= to; i++) {
			values[i - from] = i < 10 ? "0" + i : String.valueOf(i);
		}
		return values;
	}

	/** "00" to "12", index = month. */
	public static String[] MonthValues() {
		return numbers(0, 12);
	}

	/** "00" to "31", index = day of month. */
	public static String[] DayValues() {
		return numbers(0, 31);
	}

	/** "00" to "23", index = hour. */
	public static String[] HourValues() {
		return numbers(0, 23);
	}

	/** "00" to "59", index = minute. */
	public static String[] MinuteValues() {
		return numbers(0, 59);
	}

	public void setOnValueChangedListener(OnValueChangeListener listener) {
		this.onValueChangeListener = listener;
	}

	/** Shows newDisplayedValues with pickedIndex picked; needRefresh redraws at once. */
	public void setDisplayedValuesAndPickedIndex(String[] newDisplayedValues, int pickedIndex, boolean needRefresh) {
		// A null array is treated as empty: nothing is drawn and touches are ignored.
		displayedValues = newDisplayedValues == null ? new String[0] : newDisplayedValues;
		// The index is clamped into the array. With 13 entries, an index of 20 becomes 12.
		this.pickedIndex = displayedValues.length == 0 ? 0 : Math.max(0, Math.min(pickedIndex, displayedValues.length - 1));
		// Drops any drag in progress, so the new pick draws centered.
		offset = 0;
		if (needRefresh) {
			invalidate();
		}
	}

	/** As wide as it is let be, three rows of the picked text's size high. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Row height is 1.6 times the picked text size. The default width is two rows.
		int row = (int) (selectedPaint.getTextSize() * 1.6f);
		setMeasuredDimension(getDefaultSize(row * 2, widthMeasureSpec),
				resolveSize(row * SHOW_COUNT + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	private float itemHeight() {
		return getHeight() / (float) SHOW_COUNT;
	}

	private int wrap(int index) {
		int n = displayedValues.length;
		// Java's % keeps the sign, so adding n maps negative indices back into range. With n 13,
		// -1 becomes 12 and 13 becomes 0. It is only reached with a non-empty array.
		return ((index % n) + n) % n;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (displayedValues.length == 0) {
			return;
		}
		float h = itemHeight();
		float centerY = getHeight() / 2f;
		// The two dividers frame the middle row.
		canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, dividerPaint);
		canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, dividerPaint);
		// With SHOW_COUNT 3, i runs from -2 to 2. One extra row past each edge is already drawn as
		// it slides into view during a drag.
		for (int i = -SHOW_COUNT / 2 - 1; i <= SHOW_COUNT / 2 + 1; i++) {
			Paint paint = (i == 0) ? selectedPaint : normalPaint;
			// Shifts each row's center by the drag offset. Subtracting the mean of descent and
			// ascent centers the text vertically on that line.
			float y = centerY + i * h - offset - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(displayedValues[wrap(pickedIndex + i)], getWidth() / 2f, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (displayedValues.length == 0 || !isEnabled()) {
			// Returns true even when it ignores the touch, so the event is still consumed.
			return true;
		}
		float h = itemHeight();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			// Moving the finger up makes offset positive, which moves the rows up and steps toward
			// the next index.
			offset += lastY - event.getY();
			lastY = event.getY();
			// The loop handles a fast move that spans several rows. With h 60 and offset 100: step
			// +1 leaves offset at 40, which is still over 30, so another step leaves -20. The h >
			// 0 check stops an endless loop before layout.
			while (h > 0 && Math.abs(offset) > h / 2) {
				int step = offset > 0 ? 1 : -1;
				offset -= step * h;
				pick(wrap(pickedIndex + step));
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Snapping back to center picks nothing new.
			offset = 0;
			invalidate();
			break;
		}
		return true;
	}

	private void pick(int newIndex) {
		int old = pickedIndex;
		pickedIndex = newIndex;
		// The listener hears only real changes. With a single entry, wrap returns the same index,
		// so nothing is reported.
		if (old != newIndex && onValueChangeListener != null) {
			onValueChangeListener.onValueChange(this, old, newIndex);
		}
	}

	public interface OnValueChangeListener {
		void onValueChange(NumberPickerView picker, int oldVal, int newVal);
	}
}
