/*
 * Wraps a CalendarView in single-selection mode under a header with left and right arrows and a
 * text label. The label starts as today's date. Arrow taps move the calendar a month and show the
 * year-month. Tapping a day shows that date as yyyy-MM-dd and passes the same string to the
 * registered OnDateClickListener.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CCalendarView extends LinearLayout implements View.OnClickListener, CalendarView.OnItemClickListener
{
	private SimpleDateFormat format;
	private CalendarView calendar;
	private ImageView calendarLeft;
	private TextView calendarCenter;
	private ImageView calendarRight;
	
	private OnDateClickListener onDateClickListener = null;

	public CCalendarView(Context context)
	{
		super(context);
		init(context);
	}

	public CCalendarView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	private void init(Context context)
	{
		format = new SimpleDateFormat("yyyy-MM-dd");
		LayoutInflater.from(context).inflate(R.layout.c_calendar_view, this,true);

		calendar = (CalendarView) findViewById(R.id.calendar);
		calendar.setSelectMore(false); // 单选

		calendarLeft = (ImageView) findViewById(R.id.ivLeft);
		calendarCenter = (TextView) findViewById(R.id.tvDate);
		calendarRight = (ImageView) findViewById(R.id.ivRight);
		calendarCenter.setText(format.format(new Date()));

		calendarLeft.setOnClickListener(this);
		calendarRight.setOnClickListener(this);
		calendar.setOnItemClickListener(this);
	}

	/** 设置日期的点击回调 */
	public void setOnDateClickListener(OnDateClickListener onDateClickListener)
	{
		this.onDateClickListener = onDateClickListener;
	}

	@Override
	public void onClick(View v)
	{
		// Both arrow branches keep only the first two dash-separated fields of the month string
		// the calendar returns, so the header drops any day part; that string needs at least one
		// dash for index 1 to exist.
		switch (v.getId()) {
		case R.id.ivLeft:
			String yaa[] = calendar.clickLeftMonth().split("-");
			calendarCenter.setText(yaa[0] + "-" + yaa[1]);
			break;
		case R.id.ivRight:
			String ya[] = calendar.clickRightMonth().split("-");
			calendarCenter.setText(ya[0] + "-" + ya[1]);
			break;
		}
	}

	@Override
	public void OnItemClick(Date selectedStartDate, Date selectedEndDate,
			Date downDate)
	{
		// Only single-selection clicks update the header and the listener; downDate is the tapped
		// day, and the start and end dates are ignored.
		if (!calendar.isSelectMore())
		{
			String dataStr = format.format(downDate);
			calendarCenter.setText(dataStr);
			if (onDateClickListener != null)onDateClickListener.onDateClick(dataStr);
		}
	}
	
	public interface OnDateClickListener{
		void onDateClick(String date);
	}
}
