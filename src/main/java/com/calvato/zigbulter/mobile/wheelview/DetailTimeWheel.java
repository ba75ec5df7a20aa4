/*
 * Shows three cyclic wheels in a supplied view for a duration in hours, minutes and seconds, and
 * reports the picked values to a listener when btnOK is clicked. The caller constructs it, calls
 * initDatePicker with the starting values, and registers a listener with AddDateLisener; clicks
 * before a listener is registered are ignored.
 */
package com.calvato.zigbulter.mobile.wheelview;

import android.content.Context;
import android.view.View;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.NumericWheelAdapter;

/**
 * 时长滚轮（时、分、秒）
 */
public class DetailTimeWheel {
	private WheelView wv_hour;
	private WheelView wv_minute;
	private WheelView wv_second;
	private OnAddDateListener listener;
	private View btnOK;
	private View view;

	private Context context;

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public DetailTimeWheel(Context context, View view, View btnOK) {
		this.context = context;
		this.btnOK = btnOK;
		this.view = view;
		setView(view);
	}

	public void initDatePicker(int hour, int minute, int second) {
		wv_hour = (WheelView) view.findViewById(R.id.wvYear);
		// Hours run from 0 to 168, one week. The hour, minute and second wheels are found under
		// the wvYear, wvMonth and wvDay ids.
		wv_hour.setAdapter(new NumericWheelAdapter(0, 168));//7d=168h
		wv_hour.setCyclic(true);
		context.getResources();
		// Every wheel starts at 0, so the given hour, minute and second are used directly as
		// indices, e.g. hour 5 is index 5.
		wv_hour.setCurrentItem(hour);

		wv_minute = (WheelView) view.findViewById(R.id.wvMonth);
		wv_minute.setAdapter(new NumericWheelAdapter(0, 59));
		wv_minute.setCyclic(true);
		wv_minute.setCurrentItem(minute);

		wv_second = (WheelView) view.findViewById(R.id.wvDay);
		wv_second.setCyclic(true);
		wv_second.setAdapter(new NumericWheelAdapter(0, 59));
		wv_second.setCurrentItem(second);

		int textSize = 40;
		wv_second.TEXT_SIZE = textSize;
		wv_minute.TEXT_SIZE = textSize;
		wv_hour.TEXT_SIZE = textSize;
		btnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					// Indices are reported unpadded, so five minutes becomes "5". The year, month
					// and day variables hold the hour, minute and second.
					int year = wv_hour.getCurrentItem() ;
					int month = wv_minute.getCurrentItem() ;
					int day = wv_second.getCurrentItem() ;

					String year_s = year + "";
					String month_s = month + "";
					String day_s = day + "";
					listener.OnAddDate(year_s, month_s, day_s);
				}
			}
		});

	}

	/**
	 * 注册接口
	 * 
	 * @param listener
	 */
	public void AddDateLisener(OnAddDateListener listener) {
		this.listener = listener;
	}

	public interface OnAddDateListener {
		public void OnAddDate(String hour, String minute, String second);
	}
}
