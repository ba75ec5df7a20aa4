/*
 * Shows hour and minute wheels in a supplied view, preset to the current time of day, and passes
 * the picked time as two-digit strings to a listener when btnOK is clicked. initTimePicker has to
 * run before OK does anything, because it is what installs the click handler. AddTimeLisener
 * supplies the listener.
 */
package com.calvato.zigbulter.mobile.wheelview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.NumericWheelAdapter;

import java.util.Calendar;

public class TimeWheel {
	private WheelView wv_hours;
	private WheelView wv_minutes;
	private OnAddTimeListener listener;
	private TextView btnOK;
	private View view;
	/**
	 * The wheel index plus these start values gives the hour (0 to 23) and the minute (0 to 59);
	 * because both starts are 0, the index equals the value.
	 */
	private static int START_HOUR = 0, END_HOUR = 23;
	private static int START_MINUTE = 0;
	private static int END_MINUTE = 59;

	private Context context;

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public TimeWheel(Context context, View view, TextView btnOK) {
		this.context = context;
		this.btnOK = btnOK;
		this.view = view;
		setView(view);
	}

	public void initTimePicker() {
		Calendar calendar = Calendar.getInstance();
		// HOUR_OF_DAY uses the 24-hour clock, which matches the 0 to 23 wheel.
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		wv_hours = (WheelView) view.findViewById(R.id.wvHour);
		wv_hours.setAdapter(new NumericWheelAdapter(START_HOUR, END_HOUR));
		wv_hours.setCyclic(true);
		wv_hours.setCurrentItem(hour - START_HOUR);

		wv_minutes = (WheelView) view.findViewById(R.id.wvMinute);
		wv_minutes.setAdapter(new NumericWheelAdapter(START_MINUTE, END_MINUTE));
		wv_minutes.setCyclic(true);
		wv_minutes.setCurrentItem(minute - START_MINUTE);

		int textSize = 40;
		wv_hours.TEXT_SIZE = textSize;
		wv_minutes.TEXT_SIZE = textSize;
		btnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					int hour = wv_hours.getCurrentItem() + START_HOUR;
					int minute = wv_minutes.getCurrentItem() + START_MINUTE;

					String hour_s;
					// Values under 10 get a leading zero, so 7:05 is reported as "07" and "05".
					if (hour < 10) {
						hour_s = "0" + hour;
					}else {
						hour_s = hour+"";
					}

					String minute_s;
					if (minute < 10) {
						minute_s = "0" + minute;
					}else{
						minute_s = minute+"";
					}
					listener.OnAddTime(hour_s, minute_s);
				}
			}
		});

	}

	/**
	 * 注册接口
	 * 
	 * @param listener
	 */
	public void AddTimeLisener(OnAddTimeListener listener) {
		this.listener = listener;
	}

	public interface OnAddTimeListener {
		public void OnAddTime(String hour, String minute);
	}
}
