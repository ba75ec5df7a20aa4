/*
 * Drives three wheels inside a supplied view to pick a year from 1990 to 2100, a month and a day,
 * starting on today's date. The caller constructs it, calls initDatePicker, and registers an
 * OnAddDateListener through AddDateLisener. initDatePicker sets up the wheels and attaches the OK
 * click handler, so getTime and the OK button depend on it running first. Change listeners on the
 * year and month wheels swap the day wheel's adapter to 31, 30, 29 or 28 days, and in some cases
 * move the selected day back inside the new range.
 */
package com.calvato.zigbulter.mobile.wheelview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.NumericWheelAdapter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 日期滚轮（年、月、日）
 */
public class DateWheel {
	private WheelView wv_year;
	private WheelView wv_month;
	private WheelView wv_day;
	private OnAddDateListener listener;
	private TextView btnOK;
	private View view;
	/**
	 * Each wheel value is its index plus these start values, e.g. year index 34 is 2024; being
	 * static, they are shared by every instance.
	 */
	private static int START_YEAR = 1990, END_YEAR = 2100;
	private static int START_Month = 1;
	private static int START_Day = 1;

	private Context context;

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public DateWheel(Context context, View view, TextView btnOK) {
		this.context = context;
		this.btnOK = btnOK;
		this.view = view;
		setView(view);
	}

	public void initDatePicker() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);

		final String[] months_big = { "1", "3", "5", "7", "8", "10", "12" };
		final String[] months_little = { "4", "6", "9", "11" };

		final List<String> list_big = Arrays.asList(months_big);
		final List<String> list_little = Arrays.asList(months_little);

		wv_year = (WheelView) view.findViewById(R.id.wvYear);
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
		wv_year.setCyclic(true);
		Resources res = context.getResources();
		res.getString(R.string.native_setting_year);
		// The index is the offset from START_YEAR, so 2024 becomes 34.
		wv_year.setCurrentItem(year - START_YEAR);

		wv_month = (WheelView) view.findViewById(R.id.wvMonth);
		wv_month.setAdapter(new NumericWheelAdapter(START_Month, 12));
		wv_month.setCyclic(true);
		res.getString(R.string.native_setting_month);
		// Calendar.MONTH is zero-based (January is 0), which already matches the month wheel's
		// index because that wheel starts at 1.
		wv_month.setCurrentItem(month);

		wv_day = (WheelView) view.findViewById(R.id.wvDay);
		wv_day.setCyclic(true);
		// 判断大小月及是否闰年,用来确定"日"的数据

		if (list_big.contains(String.valueOf(month + 1))) {
			// The day count comes from the month number (month plus one, to match the string
			// lists) and, for February, from the leap-year rule.
			wv_day.setAdapter(new NumericWheelAdapter(START_Day, 31));
		} else if (list_little.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new NumericWheelAdapter(START_Day, 30));
		} else {
			// 闰年
			if ((year % 4 == 0 && year % 100 != 0)
					|| (year % 400) == 0){
				// Leap years are divisible by 4 but not by 100, or divisible by 400; e.g. 2000
				// gets 29 days and 2100 gets 28.
				wv_day.setAdapter(new NumericWheelAdapter(START_Day, 29));

		} else {
			wv_day.setAdapter(new NumericWheelAdapter(START_Day, 28));
		}
		}
		res.getString(R.string.native_setting_day);
		wv_day.setCurrentItem(day - 1);

		// 添加"年"监听
		WheelView.OnWheelChangedListener wheelListener_year = new WheelView.OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// The year is rebuilt from the new index and the month is read from the month
				// wheel, so the day count follows both wheels.
				int year_num = newValue + START_YEAR;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (list_big.contains(String
						.valueOf(wv_month.getCurrentItem() + 1))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 31));
				} else if (list_little.contains(String.valueOf(wv_month
						.getCurrentItem() + 1))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 30));

				} else {
					if ((year_num % 4 == 0 && year_num % 100 != 0)
							|| (year_num % 400) == 0) {// 闰年

						wv_day.setAdapter(new NumericWheelAdapter(START_Day, 29));
					} else {
						wv_day.setAdapter(new NumericWheelAdapter(START_Day, 28));
						// In a 28-day February, indices 28 to 30 (days 29 to 31) are off the
						// wheel, so the day moves to index 27, which is day 28.
						if (wv_day.getCurrentItem() == 30
								|| wv_day.getCurrentItem() == 29
								|| wv_day.getCurrentItem() == 28) {
							wv_day.setCurrentItem(28 - 1);
						}
					}
				}

			}
		};

		// 添加"月"监听
		WheelView.OnWheelChangedListener wheelListener_month = new WheelView.OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Month index 0 is January, so index 3 gives month 4, a 30-day month.
				int month_num = newValue + 1;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (list_big.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 31));
				} else if (list_little.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 30));
					// Index 30 is day 31, which a 30-day month lacks, so it moves to index 29,
					// which is day 30.
					if (wv_day.getCurrentItem() == 30) {
						wv_day.setCurrentItem(29);
					}
				} else {
					int year_num = wv_year.getCurrentItem() + START_YEAR;
					if ((year_num % 4 == 0 && year_num % 100 != 0)
							|| year_num % 400 == 0) {
						wv_day.setAdapter(new NumericWheelAdapter(START_Day, 29));
						// In a leap-year February, days 30 and 31 (indices 29 and 30) move to day
						// 29, at index 28.
						if (wv_day.getCurrentItem() == 30
								|| wv_day.getCurrentItem() == 29) {
							wv_day.setCurrentItem(29 - 1);
						}
					} else {
						wv_day.setAdapter(new NumericWheelAdapter(START_Day, 28));
						if (wv_day.getCurrentItem() == 30
								|| wv_day.getCurrentItem() == 29
								|| wv_day.getCurrentItem() == 28) {
							wv_day.setCurrentItem(28 - 1);
						}

					}

				}
			}
		};
		wv_year.addChangingListener(wheelListener_year);
		wv_month.addChangingListener(wheelListener_month);

		int textSize = 40;
		wv_day.TEXT_SIZE = textSize;
		wv_month.TEXT_SIZE = textSize;
		wv_year.TEXT_SIZE = textSize;
		btnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing is reported until a listener has been registered.
				if (listener != null) {
					int year = wv_year.getCurrentItem() + START_YEAR;
					int month = wv_month.getCurrentItem() + START_Month;
					int day = wv_day.getCurrentItem() + START_Day;

					String year_s = year + "";
					String month_s = month + "";
					// Month and day are zero-padded to two digits, e.g. March 9 gives "03" and
					// "09"; the year is passed as it is.
					if (month < 10) {
						month_s = "0" + month;
					}
					String day_s = day + "";
					if (day < 10) {
						day_s = "0" + day;
					}
					listener.OnAddDate(year_s, month_s, day_s);
				}
			}
		});

	}

	/**
	 * @Description: 返回时间
	 */
	public String getTime() {
		// No padding is added here, unlike the OK callback, so March 9, 2024 is returned as
		// 2024-3-9.
		StringBuffer sb = new StringBuffer();
		sb.append(wv_year.getCurrentItem() + START_YEAR).append("-")
				.append((wv_month.getCurrentItem() + START_Month)).append("-")
				.append((wv_day.getCurrentItem() + START_Day));
		return sb.toString();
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
		public void OnAddDate(String year, String month, String day);
	}
}
