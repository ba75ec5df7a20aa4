/*
 * Dialog with four wheels for choosing a start and an end month and day, which reports the choice
 * as display strings through OnSetDayLightListener. The constructor sizes the window, finds the
 * wheels and calls initData. initData preselects today and tomorrow and installs listeners that
 * keep the select* fields in step with the wheels. setData can later move the wheels to given
 * values, and OK passes the four current strings to the listener.
 */
package com.calvato.zigbulter.mobile.advance;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.NumberPickerView;

import java.util.Calendar;

public class EnergySettingDayLightDialog extends Dialog {
	public Dialog mDialog;
	private Context context;
	/**
	 * 月(开始)
	 */
	private NumberPickerView wvMinMonth;

	/**
	 * 日(开始)
	 */
	private NumberPickerView wvMinDay;

	/**
	 * 月(结束)
	 */
	private NumberPickerView wvMaxMonth;

	/**
	 * 日(结束)
	 */
	private NumberPickerView wvMaxDay;

	/**
	 * These hold the display strings taken from MonthValues and DayValues, not the wheel indexes.
	 */
	private String selectMinMonth, selectMinDay, selectMaxMonth, selectMaxDay;

	public TextView btnOK;
	private OnSetDayLightListener listener;

	/**
	 * The listener is read when OK is pressed, so it can be set any time before that.
	 */
	public void setOKButtonListener(OnSetDayLightListener listener) {
		this.listener = listener;
	}

	public EnergySettingDayLightDialog(Context context) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.energy_setting_daylight_dialog);
		this.context = context;

		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = 0.35f;
		int[] displayMetrics = getDisplayMetrics();
		// On a 1080 x 1920 screen the window is 864 pixels wide (80%) and 768 high (40%).
		params.width = (int) (displayMetrics[0] * 0.8);
		params.height = (int) (displayMetrics[1] * 0.4);
		params.gravity = Gravity.CENTER;// 设置位置
		window.setAttributes(params);
		this.setCanceledOnTouchOutside(true);

		wvMinMonth = (NumberPickerView) findViewById(R.id.wvMinMonth);
		wvMinDay = (NumberPickerView) findViewById(R.id.wvMinDay);
		wvMaxMonth = (NumberPickerView) findViewById(R.id.wvMaxMonth);
		wvMaxDay = (NumberPickerView) findViewById(R.id.wvMaxDay);

		btnOK = (TextView) findViewById(R.id.ivWheelOk);

		initData();

	}

	/**
	 * Returns the default display's width at index 0 and its height at index 1, in pixels.
	 */
	public int[] getDisplayMetrics() {
		int[] displays = new int[2];
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = getWindow().getWindowManager().getDefaultDisplay();

		display.getMetrics(metrics);
		displays[0] = display.getWidth();// 获得屏幕宽度，单位为像素
		displays[1] = display.getHeight();
		return displays;
	}

	/**
	 * 设置日光节约具体数据
	 */
	public void setData(String startMonth, String startDay, String entMonth,
			String endDay) {
		// Each argument must be a decimal integer string, or parseInt throws
		// NumberFormatException; the parsed numbers are used directly as indexes into the wheel
		// value arrays.
		int minMontn = Integer.parseInt(startMonth);
		int minDay = Integer.parseInt(startDay);
		int maxMontn = Integer.parseInt(entMonth);
		int maxDay = Integer.parseInt(endDay);
		// The select* fields are set here too, so OK reports these values even if no wheel is
		// moved.
		selectMinMonth = NumberPickerView.MonthValues()[minMontn];
		selectMinDay = NumberPickerView.DayValues()[minDay];
		selectMaxMonth = NumberPickerView.MonthValues()[maxMontn];
		selectMaxDay = NumberPickerView.DayValues()[maxDay];
		wvMinMonth.setDisplayedValuesAndPickedIndex(
				NumberPickerView.MonthValues(), minMontn, true);
		wvMinDay.setDisplayedValuesAndPickedIndex(NumberPickerView.DayValues(), minDay,
				true);
		wvMaxMonth.setDisplayedValuesAndPickedIndex(
				NumberPickerView.MonthValues(), maxMontn, true);
		wvMaxDay.setDisplayedValuesAndPickedIndex(NumberPickerView.DayValues(), maxDay,
				true);
	}

	private void initData() {
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so the +1 makes March index 3, matching the indexes
		// setData uses.
		int minMontn = c.get(Calendar.MONTH) + 1;
		int minDay = c.get(Calendar.DAY_OF_MONTH);
		// The end date defaults to tomorrow. On 31 January the end becomes February 1.
		c.add(Calendar.DAY_OF_MONTH, 1);
		int maxMontn = c.get(Calendar.MONTH) + 1;
		int maxDay = c.get(Calendar.DAY_OF_MONTH);

		selectMinMonth = NumberPickerView.MonthValues()[minMontn];
		selectMinDay = NumberPickerView.DayValues()[minDay];
		selectMaxMonth = NumberPickerView.MonthValues()[maxMontn];
		selectMaxDay = NumberPickerView.DayValues()[maxDay];
		wvMinMonth.setDisplayedValuesAndPickedIndex(NumberPickerView.MonthValues(),
				minMontn, true);
		wvMinDay.setDisplayedValuesAndPickedIndex(NumberPickerView.DayValues(), minDay,
				true);
		wvMaxMonth.setDisplayedValuesAndPickedIndex(
				NumberPickerView.MonthValues(), maxMontn, true);
		wvMaxDay.setDisplayedValuesAndPickedIndex(NumberPickerView.DayValues(), maxDay,
				true);

		wvMinMonth
				.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {

					@Override
					public void onValueChange(NumberPickerView picker,
							int oldVal, int newVal) {
						// newVal is an index into the same array that filled this wheel, so the
						// lookup gives the string that is shown.
						selectMinMonth = NumberPickerView.MonthValues()[newVal];
					}
				});
		wvMinDay.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPickerView picker, int oldVal,
					int newVal) {
				selectMinDay = NumberPickerView.DayValues()[newVal];
			}
		});
		wvMaxMonth
				.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {

					@Override
					public void onValueChange(NumberPickerView picker,
							int oldVal, int newVal) {
						selectMaxMonth = NumberPickerView.MonthValues()[newVal];
					}
				});
		wvMaxDay.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPickerView picker, int oldVal,
					int newVal) {
				selectMaxDay = NumberPickerView.DayValues()[newVal];
			}
		});

		btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// OK only notifies the listener: nothing here dismisses the dialog, and with no
				// listener set the press has no effect.
				if (listener != null)
					listener.onSetDayLight(selectMinMonth, selectMinDay,
							selectMaxMonth, selectMaxDay);
			}
		});
	}

	/**
	 * 设置日光节约的监听类
	 */
	public interface OnSetDayLightListener {

		/**
		 * @param startMonth
		 *            开始月
		 * @param startDay
		 *            开始日
		 * @param endMonth
		 *            结束月
		 * @param endDay
		 *            结束日
		 */
		public void onSetDayLight(String startMonth, String startDay,
				String endMonth, String endDay);
	}
}
