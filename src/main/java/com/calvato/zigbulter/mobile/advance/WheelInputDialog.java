/*
 * Shows a dialog for picking a time window (start and end hour and minute on four wheels) and a
 * set of weekdays, and hands the result to a caller-supplied listener. The constructor builds,
 * wires and shows the dialog at once, so the setters on this object act on a dialog that is
 * already visible. Day choices are held in seven Boolean flags, and each flag is kept in step with
 * its button's background and text colour. Tapping a day button toggles its flag through onClick,
 * while setWeek overwrites all seven flags from a text summary. Pressing OK turns each wheel
 * position back into a number by adding that wheel's minimum, zero-pads it, calls the listener if
 * one is set, and then dismisses the dialog.
 */
package com.calvato.zigbulter.mobile.advance;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.NumericWheelAdapter;
import com.calvato.zigbulter.mobile.wheelview.WheelView;

/**
 * Acts as both the dismiss listener of the dialog and the click listener of the seven weekday
 * buttons, so one onClick handles all the day toggles.
 */
public class WheelInputDialog implements DialogInterface.OnDismissListener, View.OnClickListener {
	/**
	 * Implemented by callers and registered through setOKButtonListener; it is only invoked from
	 * the OK button handler.
	 */
	public interface OnTimeSetListener {
		/**
		 * Called with the zero-padded start and end times and the selected weekdays.
		 */
		void onTimeSet(String minHour,String minMinute, String maxHour,String maxMinute, boolean isSunSelected, 
				boolean isMonSelected, boolean isTuesSelected, boolean isWedSelected, boolean isThurSelected, 
				boolean isFriSelected, boolean isSatSelected);
	}

	private Context context;
	private Dialog mDialog;
	private Button btnSun;
	private Button btnMon;
	private Button btnTues;
	private Button btnWed;
	private Button btnThur;
	private Button btnFri;
	private Button btnSat;
	
	Resources res;
	
	/**
	 * Selection state per weekday, all cleared at start; onClick and setWeek always change a flag
	 * together with its button's background and text colour.
	 */
	private Boolean isSunSelected = false;
	private Boolean isMonSelected = false;
	private Boolean isTuesSelected = false;
	private Boolean isWedSelected = false;
	private Boolean isThurSelected = false;
	private Boolean isFriSelected = false;
	private Boolean isSatSelected = false;

	private OnTimeSetListener positiveButtonClickListener;
	
	/**
	 * Ranges for the four wheels, in the order start hour, start minute, end hour, end minute;
	 * each min also serves as the offset that turns a wheel index into a value.
	 */
	int min1;
	int max1;
	int min2;
	int max2;
	int min3;
	int max3;
	int min4;
	int max4;
	
	WheelView wvMinHour;
	WheelView wvMinMinute;
	WheelView wvMaxHour;
	WheelView wvMaxMinute;
	
	String weekDays;
	/**
	 * Localised day labels loaded in the constructor; setWeek matches them against its argument by
	 * substring.
	 */
	String sun;
	String mon;
	String tues;
	String wed;
	String thur;
	String fri;
	String sat;

	public WheelInputDialog(Context context, int min1, int max1, int min2, int max2, int min3, int max3, int min4, int max4) {
		this.context = context;
		this.min1 = min1;
		this.max1 = max1;
		this.min2 = min2;
		this.max2 = max2;
		this.min3 = min3;
		this.max3 = max3;
		this.min4 = min4;
		this.max4 = max4;
		// The anonymous subclass overrides onAtrributeChange with an empty body, so attribute
		// changes reaching it have no effect on this dialog.
		mDialog = new AdvCustomHomeRegisterDiaglog(context, R.style.Theme_dialog,
				(int) (Application.width * 0.95), Application.width,
				R.layout.home_register_wheel_input_dialog) {

			@Override
			protected void onAtrributeChange(ZBAttribute attribute) {
			}
		};
		mDialog.setOnDismissListener(this);
		
		res = context.getResources();
		sun = res.getString(R.string.sun);
		mon = res.getString(R.string.mon);
		tues = res.getString(R.string.tues);
		wed = res.getString(R.string.wed);
		thur = res.getString(R.string.thur);
		fri = res.getString(R.string.fri);
		sat = res.getString(R.string.sat);
		
		wvMinHour = (WheelView)mDialog.findViewById(R.id.wvMinHour);
		// The adapter covers min1 to max1, so index 0 stands for min1; the OK handler relies on
		// this when it adds min1 back.
		wvMinHour.setAdapter(new NumericWheelAdapter(min1, max1));
		
		wvMinMinute = (WheelView)mDialog.findViewById(R.id.wvMinMinute);
		wvMinMinute.setAdapter(new NumericWheelAdapter(min2, max2));
		
		wvMaxHour = (WheelView)mDialog.findViewById(R.id.wvMaxHour);
		wvMaxHour.setAdapter(new NumericWheelAdapter(min3, max3));
		
		wvMaxMinute = (WheelView)mDialog.findViewById(R.id.wvMaxMinute);
		wvMaxMinute.setAdapter(new NumericWheelAdapter(min4, max4));

		btnSun = (Button) mDialog.findViewById(R.id.btnSun);
		btnMon = (Button) mDialog.findViewById(R.id.btnMon);
		btnTues = (Button) mDialog.findViewById(R.id.btnTues);
		btnWed = (Button) mDialog.findViewById(R.id.btnWed);
		btnThur = (Button) mDialog.findViewById(R.id.btnThur);
		btnFri = (Button) mDialog.findViewById(R.id.btnFri);
		btnSat = (Button) mDialog.findViewById(R.id.btnSat);

		// Has to run after the seven button lookups above, or it would call setOnClickListener on
		// null fields.
		setListener();

		 ((Button) mDialog.findViewById(R.id.ivWheelOk)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				 if (positiveButtonClickListener != null) {
					 // Index plus range minimum gives the value, e.g. min1 = 0 with index 7 gives
					 // 7, and min3 = 12 with index 3 gives 15.
					 int minHour = wvMinHour.getCurrentItem() + min1;
					 int minMinute = wvMinMinute.getCurrentItem() + min2;
					 int maxHour = wvMaxHour.getCurrentItem() + min3;
					 int maxMinute = wvMaxMinute.getCurrentItem() + min4;
					 String minHourStr, minMinuteStr, maxHourStr, maxMinuteStr;
					 // Pads single digits to two characters, so 7 becomes "07" while 15 stays
					 // "15".
					 if (minHour < 10) {
						 minHourStr = "0" + minHour;
					 } else {
						 minHourStr = minHour + "";
					 }
					 
					 if (minMinute < 10) {
						 minMinuteStr = "0" + minMinute;
					 } else {
						 minMinuteStr = minMinute + "";
					 }
					 
					 if (maxHour < 10) {
						 maxHourStr = "0" + maxHour;
					 } else {
						 maxHourStr = maxHour + "";
					 }
					 
					 if (maxMinute < 10) {
						 maxMinuteStr = "0" + maxMinute;
					 } else {
						 maxMinuteStr = maxMinute + "";
					 }
					 // Passes the current values of the day flags, so days toggled after any
					 // setWeek call are reflected.
					 positiveButtonClickListener.onTimeSet(minHourStr, minMinuteStr, maxHourStr, maxMinuteStr, isSunSelected, isMonSelected, isTuesSelected, isWedSelected, isThurSelected, isFriSelected, isSatSelected);
				 } 
				 // Runs whether or not a listener is set, so OK always closes the dialog.
				 mDialog.dismiss();
			}
			 
		 });
		// Shown from the constructor, so a caller sets the listener, wheel positions and week on a
		// visible dialog; the listener is read only when OK is pressed.
		mDialog.show();
	}

	/**
	 * Replaces any earlier listener; with null, OK just dismisses without reporting.
	 */
	public void setOKButtonListener(OnTimeSetListener listener) {
		positiveButtonClickListener = listener;
	}

	private void setListener() {
		btnSun.setOnClickListener(this);
		btnMon.setOnClickListener(this);
		btnTues.setOnClickListener(this);
		btnWed.setOnClickListener(this);
		btnThur.setOnClickListener(this);
		btnFri.setOnClickListener(this);
		btnSat.setOnClickListener(this);
	}
	
	/**
	 * Registered on the dialog in the constructor; closing the dialog, by OK or otherwise, does
	 * nothing further here.
	 */
	public void onDismiss(DialogInterface dialog) {

	}

	/**
	 * Each case flips one day: unselected becomes selected with the select background and white
	 * text, and selected goes back to the unselect background and grey colour. A view id not
	 * listed is ignored.
	 */
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.btnSun:
			if (!isSunSelected) {
				isSunSelected = true;
				btnSun.setBackgroundResource(R.drawable.week_select_bg);
				btnSun.setTextColor(res.getColor(R.color.white));
			} else {
				isSunSelected = false;
				btnSun.setBackgroundResource(R.drawable.week_unselect_bg);
				btnSun.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			break;
		case R.id.btnMon:
			if (!isMonSelected) {
				isMonSelected = true;
				btnMon.setBackgroundResource(R.drawable.week_select_bg);
				btnMon.setTextColor(res.getColor(R.color.white));
			} else {
				isMonSelected = false;
				btnMon.setBackgroundResource(R.drawable.week_unselect_bg);
				btnMon.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			break;
		case R.id.btnTues:
			if (!isTuesSelected) {
				isTuesSelected = true;
				btnTues.setBackgroundResource(R.drawable.week_select_bg);
				btnTues.setTextColor(res.getColor(R.color.white));
			} else {
				isTuesSelected = false;
				btnTues.setBackgroundResource(R.drawable.week_unselect_bg);
				btnTues.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			break;
		case R.id.btnWed:
			if (!isWedSelected) {
				isWedSelected = true;
				btnWed.setBackgroundResource(R.drawable.week_select_bg);
				btnWed.setTextColor(res.getColor(R.color.white));
			} else {
				isWedSelected = false;
				btnWed.setBackgroundResource(R.drawable.week_unselect_bg);
				btnWed.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			break;
		case R.id.btnThur:
			if (!isThurSelected) {
				isThurSelected = true;
				btnThur.setBackgroundResource(R.drawable.week_select_bg);
				btnThur.setTextColor(res.getColor(R.color.white));
			} else {
				isThurSelected = false;
				btnThur.setBackgroundResource(R.drawable.week_unselect_bg);
				btnThur.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			break;
		case R.id.btnFri:
			if (!isFriSelected) {
				isFriSelected = true;
				btnFri.setBackgroundResource(R.drawable.week_select_bg);
				btnFri.setTextColor(res.getColor(R.color.white));
			} else {
				isFriSelected = false;
				btnFri.setBackgroundResource(R.drawable.week_unselect_bg);
				btnFri.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			break;
		case R.id.btnSat:
			if (!isSatSelected) {
				isSatSelected = true;
				btnSat.setBackgroundResource(R.drawable.week_select_bg);
				btnSat.setTextColor(res.getColor(R.color.white));
			} else {
				isSatSelected = false;
				btnSat.setBackgroundResource(R.drawable.week_unselect_bg);
				btnSat.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			break;
		}
	}
	
	/**
	 * Takes a wheel index, not a value: to show hour h, pass h - min1, e.g. with min1 = 0 pass 8
	 * for 08.
	 */
	public void setCurrentMinHourItem(int index, boolean animated) {
		wvMinHour.setCurrentItem(index, animated);
	}
	
	/**
	 * Index is relative to min2, as for the other wheel setters.
	 */
	public void setCurrentMinMinuteItem(int index, boolean animated) {
		wvMinMinute.setCurrentItem(index, animated);
	}
	
	/**
	 * Index is relative to min3, so with min3 = 12 an index of 3 shows 15.
	 */
	public void setCurrentMaxHourItem(int index, boolean animated) {
		wvMaxHour.setCurrentItem(index, animated);
	}
	
	/**
	 * Index is relative to min4, as for the other wheel setters.
	 */
	public void setCurrentMaxMinuteItem(int index, boolean animated) {
		wvMaxMinute.setCurrentItem(index, animated);
	}
	
	/**
	 * Checks in a fixed order: a week text containing the work_day string wins, then every_day,
	 * and only then are day labels matched one by one. Every branch sets all seven days, so any
	 * earlier toggles are overwritten. week must not be null, since contains is called on it.
	 */
	public void setWeek(String week) {
		// The work-day case selects Monday to Friday and clears Saturday and Sunday.
		if (week.contains(res.getString(R.string.work_day))) {
			isSunSelected = false;
			btnSun.setBackgroundResource(R.drawable.week_unselect_bg);
			btnSun.setTextColor(res.getColor(R.color.week_unselected_color));
			
			isMonSelected = true;
			btnMon.setBackgroundResource(R.drawable.week_select_bg);
			btnMon.setTextColor(res.getColor(R.color.white));
			
			isTuesSelected = true;
			btnTues.setBackgroundResource(R.drawable.week_select_bg);
			btnTues.setTextColor(res.getColor(R.color.white));
			
			isWedSelected = true;
			btnWed.setBackgroundResource(R.drawable.week_select_bg);
			btnWed.setTextColor(res.getColor(R.color.white));
			
			isThurSelected = true;
			btnThur.setBackgroundResource(R.drawable.week_select_bg);
			btnThur.setTextColor(res.getColor(R.color.white));
			
			isFriSelected = true;
			btnFri.setBackgroundResource(R.drawable.week_select_bg);
			btnFri.setTextColor(res.getColor(R.color.white));
			
			isSatSelected = false;
			btnSat.setBackgroundResource(R.drawable.week_unselect_bg);
			btnSat.setTextColor(res.getColor(R.color.week_unselected_color));
		} else if (week.contains(res.getString(R.string.every_day))) {
			isSunSelected = true;
			btnSun.setBackgroundResource(R.drawable.week_select_bg);
			btnSun.setTextColor(res.getColor(R.color.white));
			
			isMonSelected = true;
			btnMon.setBackgroundResource(R.drawable.week_select_bg);
			btnMon.setTextColor(res.getColor(R.color.white));
			
			isTuesSelected = true;
			btnTues.setBackgroundResource(R.drawable.week_select_bg);
			btnTues.setTextColor(res.getColor(R.color.white));
			
			isWedSelected = true;
			btnWed.setBackgroundResource(R.drawable.week_select_bg);
			btnWed.setTextColor(res.getColor(R.color.white));
			
			isThurSelected = true;
			btnThur.setBackgroundResource(R.drawable.week_select_bg);
			btnThur.setTextColor(res.getColor(R.color.white));
			
			isFriSelected = true;
			btnFri.setBackgroundResource(R.drawable.week_select_bg);
			btnFri.setTextColor(res.getColor(R.color.white));
			
			isSatSelected = true;
			btnSat.setBackgroundResource(R.drawable.week_select_bg);
			btnSat.setTextColor(res.getColor(R.color.white));
		} else {
			// Each day is decided on its own by substring match, and a day whose label is absent
			// is cleared. For example, a text containing only the mon and wed labels leaves just
			// those two selected.
			if (week.contains(mon)) {
				isMonSelected = true;
				btnMon.setBackgroundResource(R.drawable.week_select_bg);
				btnMon.setTextColor(res.getColor(R.color.white));
			} else {
				isMonSelected = false;
				btnMon.setBackgroundResource(R.drawable.week_unselect_bg);
				btnMon.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			
			if (week.contains(tues)) {
				isTuesSelected = true;
				btnTues.setBackgroundResource(R.drawable.week_select_bg);
				btnTues.setTextColor(res.getColor(R.color.white));
			} else {
				isTuesSelected = false;
				btnTues.setBackgroundResource(R.drawable.week_unselect_bg);
				btnTues.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			
			if (week.contains(wed)) {
				isWedSelected = true;
				btnWed.setBackgroundResource(R.drawable.week_select_bg);
				btnWed.setTextColor(res.getColor(R.color.white));
			} else {
				isWedSelected = false;
				btnWed.setBackgroundResource(R.drawable.week_unselect_bg);
				btnWed.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			
			if (week.contains(thur)) {
				isThurSelected = true;
				btnThur.setBackgroundResource(R.drawable.week_select_bg);
				btnThur.setTextColor(res.getColor(R.color.white));
			} else {
				isThurSelected = false;
				btnThur.setBackgroundResource(R.drawable.week_unselect_bg);
				btnThur.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			
			if (week.contains(fri)) {
				isFriSelected = true;
				btnFri.setBackgroundResource(R.drawable.week_select_bg);
				btnFri.setTextColor(res.getColor(R.color.white));
			} else {
				isFriSelected = false;
				btnFri.setBackgroundResource(R.drawable.week_unselect_bg);
				btnFri.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			
			if (week.contains(sat)) {
				isSatSelected = true;
				btnSat.setBackgroundResource(R.drawable.week_select_bg);
				btnSat.setTextColor(res.getColor(R.color.white));
			} else {
				isSatSelected = false;
				btnSat.setBackgroundResource(R.drawable.week_unselect_bg);
				btnSat.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			
			// Sunday is handled last here, but the order does not matter because each day's check
			// is independent of the others.
			if (week.contains(sun)) {
				isSunSelected = true;
				btnSun.setBackgroundResource(R.drawable.week_select_bg);
				btnSun.setTextColor(res.getColor(R.color.white));
			} else {
				isSunSelected = false;
				btnSun.setBackgroundResource(R.drawable.week_unselect_bg);
				btnSun.setTextColor(res.getColor(R.color.week_unselected_color));
			}
		}
	}
}
