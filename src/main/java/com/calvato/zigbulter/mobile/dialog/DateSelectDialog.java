/*
 * Presents a month calendar in a dialog for picking one date and reports the pick as a yyyy-MM-dd
 * string. The header starts at today's date, the arrow images step the calendar a month back or
 * forward and show the resulting year and month, and a tap on a day updates the header and calls
 * the registered date listener. The constructor puts the calendar in single-selection mode, the
 * only mode OnItemClick responds to.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.CalendarView;
import com.calvato.zigbulter.mobile.component.CalendarView.OnItemClickListener;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateSelectDialog extends Dialog implements OnClickListener,
		OnItemClickListener {

	private Context context = null;

	private CalendarView calendar = null;

	private ImageView calendarLeft = null;

	private TextView calendarCenter = null;

	private ImageView calendarRight = null;

	/**
	 * Used for the initial header and for the picked day, so both read yyyy-MM-dd.
	 */
	private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

	@SuppressLint("SimpleDateFormat")
	public DateSelectDialog(Context context) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.c_calendar_view);
		this.context = context;
		Window mWindow = getWindow();
		WindowManager.LayoutParams params = mWindow.getAttributes();
		params.dimAmount = (float) 0.35;
		DisplayMetrics metrics = Utils.getDisplayMetrics(context);
		// Full screen width and 60% of screen height; on a 1080 by 1920 display that is 1080 by
		// 1152.
		params.width = metrics.widthPixels;
		params.height = (int) (metrics.heightPixels * 0.60);
		params.gravity = Gravity.CENTER;
		mWindow.setAttributes(params);
		setCanceledOnTouchOutside(true);

		calendar = (CalendarView) findViewById(R.id.calendar);
		calendar.setSelectMore(false);
		calendarLeft = (ImageView) findViewById(R.id.ivLeft);
		calendarCenter = (TextView) findViewById(R.id.tvDate);
		calendarRight = (ImageView) findViewById(R.id.ivRight);

		calendarCenter.setText(format.format(new Date()));
		calendarLeft.setOnClickListener(DateSelectDialog.this);
		calendarRight.setOnClickListener(DateSelectDialog.this);
		calendar.setOnItemClickListener(DateSelectDialog.this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivRight:// nextMonth
			// Keeps only the first two hyphen-separated parts of the string the calendar returns,
			// so after a month step the header shows year and month without a day.
			String ya[] = calendar.clickRightMonth().split("-");
			calendarCenter.setText(ya[0] + "-" + ya[1]);
			break;
		case R.id.ivLeft:// preMonth
			String yaa[] = calendar.clickLeftMonth().split("-");
			calendarCenter.setText(yaa[0] + "-" + yaa[1]);
			break;
		}

	}

	private OnDateClickListener onDateClickListener = null;

	public void setOnDateClickListener(OnDateClickListener onDateClickListener) {
		this.onDateClickListener = onDateClickListener;
	}

	@Override
	public void OnItemClick(Date selectedStartDate, Date selectedEndDate,
			Date downDate) {
		// Taps are ignored in multi-select mode; the constructor turns that mode off, so each day
		// tap passes this check unless setSelectMore is called again.
		if (!calendar.isSelectMore()) {
			// Formats the tapped day, not the start or end of a range, and sends the same text to
			// the header and the listener.
			String dataStr = format.format(downDate);
			calendarCenter.setText(dataStr);
			if (onDateClickListener != null) {
				onDateClickListener.onDateClick(dataStr);
			}
		}
	}

	public interface OnDateClickListener {
		public void onDateClick(String date);
	}

}
