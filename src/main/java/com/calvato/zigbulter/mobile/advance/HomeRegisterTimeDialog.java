/*
 * Wraps a GeneralDialog holding a TwoTimeWheel picker for a start time, an end time and a set of
 * weekdays, and shows it as soon as it is constructed. The wheel reports the chosen values through
 * OnAddTime, which forwards them unchanged to the OnSetTimeListener registered with
 * setOKButtonListener.
 */
package com.calvato.zigbulter.mobile.advance;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.GeneralDialog;
import com.calvato.zigbulter.mobile.wheelview.TwoTimeWheel;
import com.calvato.zigbulter.mobile.wheelview.WheelView;

public class HomeRegisterTimeDialog implements TwoTimeWheel.OnAddTimeListener {
	public LinearLayout llWheelView;
	public LinearLayout llWeek;
	public TextView btnOK;
	private TwoTimeWheel twoTimeWheel;
	private Context context;
	WheelView wvHour;
	WheelView wvMinute;
	private Dialog mDialog;

	private OnSetTimeListener listener;

	public void setOKButtonListener(OnSetTimeListener listener) {

		this.listener = listener;

	}

	// builds and shows the time setting dialog
	public HomeRegisterTimeDialog(Context context) {
		this.context = context;
		// Both dimensions are derived from the screen width: with width 720 the dialog is 648 wide
		// and 792 tall.
		mDialog = new GeneralDialog(context, R.style.Theme_dialog,
				(int) (Application.width * 0.9),
				(int) (Application.width * 1.1),
				R.layout.home_register_setting_time_dialog);
		mDialog.setTitle(R.string.time_setting);

		llWheelView = (LinearLayout) mDialog.findViewById(R.id.llWheelView);
		llWeek = (LinearLayout) mDialog.findViewById(R.id.llWeek);
		btnOK = (TextView) mDialog.findViewById(R.id.ivWheelOk);

		twoTimeWheel = new TwoTimeWheel(context, llWheelView, llWeek, btnOK);
		twoTimeWheel.initTimePicker();
		// Registers this object as the wheel's callback, so picks from the wheel reach OnAddTime.
		twoTimeWheel.AddTimeLisener(this);

		mDialog.show();
	}

	public interface OnSetTimeListener {
		void onSetTime(String minHour, String minMinute, String maxHour,
				String maxinute, boolean isSunSelected, boolean isMonSelected,
				boolean isTuesSelected, boolean isWedSelected,
				boolean isThurSelected, boolean isFriSelected,
				boolean isSatSelected);
	}

	@Override
	public void OnAddTime(String minHour, String minMinute, String maxHour,
			String maxMinute, boolean isSunSelected, boolean isMonSelected,
			boolean isTuesSelected, boolean isWedSelected,
			boolean isThurSelected, boolean isFriSelected, boolean isSatSelected) {
		// The listener is called without a null check, so setOKButtonListener must run before the
		// wheel reports a time.
		listener.onSetTime(minHour, minMinute, maxHour, maxMinute,
				isSunSelected, isMonSelected, isTuesSelected, isWedSelected,
				isThurSelected, isFriSelected, isSatSelected);
	}

	public void dismiss() {
		mDialog.dismiss();
	}

	public void show() {
		mDialog.show();
	}

}
