/*
 * Draws a month as a fixed grid of 42 dates, Sunday first, under a row of weekday letters, and
 * turns taps into a single date or a start–end range. month always holds the first day of the
 * shown month, and fillCells rebuilds the cells from it whenever the month moves. onDraw and
 * onTouchEvent both map between cell index and position on a 7-by-7 grid of the view's size, with
 * row 0 as the weekday header. Selection lives in selectedStartDate and selectedEndDate and is
 * reported to the listener after each accepted tap.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Month grid, Sunday first, six weeks high with the days of the neighbouring months greyed. A tap
 * on a day selects it; in select-more mode two taps select a range. The month is paged with
 * clickLeftMonth / clickRightMonth, which return the new month as "yyyy-MM-dd" (its first day).
 */
public class CalendarView extends View {
	private static final String[] WEEK_DAYS = { "S", "M", "T", "W", "T", "F", "S" };
	/**
	 * Formats the first day of the month that the paging methods return.
	 */
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

	private boolean selectMore = false;
	private Calendar month = Calendar.getInstance();
	/**
	 * The date of the last tapped cell, passed to the listener as its third argument.
	 */
	private Date downDate;
	private Date selectedStartDate;
	/**
	 * Stays null for a single-day selection, and isSelected then uses the start as the end.
	 */
	private Date selectedEndDate;
	/**
	 * Six weeks of seven days always cover a month, since at most six leading days plus 31 days is
	 * 37, which fits in 42.
	 */
	private Date[] cells = new Date[42];
	private Paint textPaint;
	private Paint selectPaint;
	private OnItemClickListener onItemClickListener;

	public CalendarView(Context context) {
		this(context, null);
	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(15 * density);
		selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		selectPaint.setColor(Color.rgb(0x33, 0xb5, 0xe5));
		// Pinning the day to 1 makes the paging methods return a first day and keeps add(MONTH)
		// from clamping a 31st into a shorter month.
		month.set(Calendar.DAY_OF_MONTH, 1);
		fillCells();
	}

	public boolean isSelectMore() {
		return selectMore;
	}

	public void setSelectMore(boolean selectMore) {
		this.selectMore = selectMore;
		// Changing mode drops any selection, so a half-built range cannot carry over into single
		// mode.
		selectedStartDate = selectedEndDate = downDate = null;
		invalidate();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public String clickLeftMonth() {
		month.add(Calendar.MONTH, -1);
		fillCells();
		invalidate();
		return format.format(month.getTime());
	}

	public String clickRightMonth() {
		month.add(Calendar.MONTH, 1);
		fillCells();
		invalidate();
		return format.format(month.getTime());
	}

	private void fillCells() {
		// Cloned so that walking through the days does not move the shown month.
		Calendar c = (Calendar) month.clone();
		c.set(Calendar.DAY_OF_MONTH, 1);
		// Steps back to the Sunday on or before the 1st. DAY_OF_WEEK runs from 1 (Sunday) to 7, so
		// a month that starts on a Wednesday (4) goes back 3 days.
		c.add(Calendar.DAY_OF_MONTH, -(c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
		for (int i = 0; i < cells.length; i++) {
			cells[i] = c.getTime();
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	private boolean inShownMonth(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Compares both month and year, so the same month in another year is greyed.
		return c.get(Calendar.MONTH) == month.get(Calendar.MONTH) && c.get(Calendar.YEAR) == month.get(Calendar.YEAR);
	}

	private boolean isSelected(Date date) {
		if (selectedStartDate == null) {
			return false;
		}
		Date end = selectedEndDate == null ? selectedStartDate : selectedEndDate;
		// Both ends count. Every compared date comes from cells, which share month's time of day,
		// so before and after compare whole days.
		return !date.before(selectedStartDate) && !date.after(end);
	}

	private float cellWidth() {
		return getWidth() / 7f;
	}

	private float cellHeight() {
		// Seven rows: the weekday header plus six weeks.
		return getHeight() / 7f;
	}

	/** As wide as it is let be, seven rows (weekdays and six weeks) of twice the day's text size high. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// At density 2 the text is 30 px, so a row is 60 px and the wanted height is 420 px;
		// resolveSize keeps that unless the parent limits or fixes it.
		int row = (int) (textPaint.getTextSize() * 2);
		setMeasuredDimension(getDefaultSize(row * 7, widthMeasureSpec), resolveSize(row * 7, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cw = cellWidth();
		float ch = cellHeight();
		// Moves the baseline by half of ascent plus descent so the text is centred vertically on
		// the given y.
		float textOffset = -(textPaint.descent() + textPaint.ascent()) / 2;
		textPaint.setColor(Color.GRAY);
		for (int i = 0; i < 7; i++) {
			canvas.drawText(WEEK_DAYS[i], cw * i + cw / 2, ch / 2 + textOffset, textPaint);
		}
		Calendar c = Calendar.getInstance();
		for (int i = 0; i < cells.length; i++) {
			float x = cw * (i % 7);
			// Adding 1 skips the header row; for example, cell 9 is column 2 in grid row 2.
			float y = ch * (i / 7 + 1);
			if (isSelected(cells[i])) {
				canvas.drawCircle(x + cw / 2, y + ch / 2, Math.min(cw, ch) / 2 - 2, selectPaint);
			}
			textPaint.setColor(inShownMonth(cells[i]) ? Color.BLACK : Color.LTGRAY);
			c.setTime(cells[i]);
			canvas.drawText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)), x + cw / 2, y + ch / 2 + textOffset, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int col = (int) (event.getX() / cellWidth());
			// Subtracting 1 removes the header row, so a tap on the header gives -1 and fails the
			// range check.
			int row = (int) (event.getY() / cellHeight()) - 1;
			if (row >= 0 && row < 6 && col >= 0 && col < 7) {
				downDate = cells[row * 7 + col];
				// Starts a new selection in single mode, on the first tap of a range, or when a
				// range is already complete. Otherwise the tap closes the range, swapping the
				// dates if needed so that start stays before end.
				if (!selectMore || selectedStartDate == null || selectedEndDate != null) {
					selectedStartDate = downDate;
					selectedEndDate = null;
				} else if (downDate.before(selectedStartDate)) {
					selectedEndDate = selectedStartDate;
					selectedStartDate = downDate;
				} else {
					selectedEndDate = downDate;
				}
				invalidate();
				if (onItemClickListener != null) {
					onItemClickListener.OnItemClick(selectedStartDate, selectedEndDate, downDate);
				}
			}
		}
		// Consumes every event so the view keeps getting the gesture through ACTION_UP.
		return true;
	}

	public interface OnItemClickListener {
		void OnItemClick(Date selectedStartDate, Date selectedEndDate, Date downDate);
	}
}
