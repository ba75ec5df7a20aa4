/*
 * Drives a time-range picker in which four cyclic number wheels choose a start hour and minute and
 * an end hour and minute, and seven toggle buttons mark weekdays. The constructor only stores the
 * views and loads the weekday labels. initTimePicker must be called next: it finds the wheels and
 * buttons, presets them from stored preferences or the current clock, and wires the clicks.
 * Weekday clicks flip the seven shared flags through onClick, and setWeek sets them from a stored
 * label string. Pressing the OK view hands the zero-padded times and the flags to the registered
 * OnAddTimeListener.
 */
package com.calvato.zigbulter.mobile.wheelview;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.NumericWheelAdapter;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;

import java.util.Calendar;

public class TwoTimeWheel implements OnClickListener{

	/**
	 * Root of the layout holding the four wheels; initTimePicker searches it for them.
	 */
	private View view;
	/**
	 * Container of the weekday buttons; it may be null, and then no buttons are found and the day
	 * flags keep their initial false.
	 */
	private View v;
	/**
	 * Bounds of the hour wheels; a wheel's item index is the value minus START_HOUR, so with 0 the
	 * index equals the hour.
	 */
	private static int START_HOUR = 0;
	private static int END_HOUR = 23;
	/**
	 * Bounds of the minute wheels, indexed the same way as the hours: item = minute minus
	 * START_MINUTE.
	 */
	private static int START_MINUTE = 0;
	private static int END_MINUTE = 59;

	private WheelView wvMinHour;
	private WheelView wvMinMinute;
	private WheelView wvMaxHour;
	private WheelView wvMaxMinute;
	private Context context;
	/**
	 * Any TextView can serve as the confirm control; its click listener is attached in
	 * initTimePicker.
	 */
	private TextView btnOK;
	/**
	 * Receives the picked range; while it is null, OK clicks do nothing.
	 */
	private OnAddTimeListener listener;
	private Button btnSun,btnMon,btnTues,btnWed,btnThur,btnFri,btnSat;
	/**
	 * Selection state of each weekday, toggled by onClick and overwritten by setWeek; these are
	 * the values passed to the listener.
	 */
	private Boolean isSunSelected = false, isMonSelected = false, isTuesSelected = false, isWedSelected = false;
	private Boolean isThurSelected = false, isFriSelected = false, isSatSelected = false;
	Resources res;
	/**
	 * Localized weekday labels that setWeek looks for inside the stored week string.
	 */
	String sun,mon,tues,wed,thur,fri,sat,zhou;
	/**
	 * Only stores references and loads labels, with no view lookups, so initTimePicker must follow
	 * before the picker responds to anything.
	 */
	public TwoTimeWheel(Context context, View view ,View v,TextView btnOK) {
		this.context = context;
		this.btnOK = btnOK;
		this.view = view;
		this.v = v;
		res = context.getResources();
		sun = res.getString(R.string.sun);
		mon = res.getString(R.string.mon);
		tues = res.getString(R.string.tues);
		wed = res.getString(R.string.wed);
		thur = res.getString(R.string.thur);
		fri = res.getString(R.string.fri);
		sat = res.getString(R.string.sat);
		setView(view);
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public void initTimePicker() {
		boolean bool = false;
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		// Each missing key comes back as -1, so a single absent value fails the check below and
		// all four wheels fall back to the clock.
		int[] arr = SPUtils.getApplicationFourIntValue(context, "minHour", "minMinute", "maxHour", "maxMinute", -1, -1, -1, -1);
		try {
			// use the saved range only when all four values were stored
			if(arr[0] >= 0  && arr[1] >= 0 && arr[2] >= 0 && arr[3] >= 0){
				bool = true;
			}
		} catch (Exception e) {
			// If anything throws here, bool stays false and the wheels show the current time.
			Log.v("TwoTimeWheel--", e.getMessage());
		}
		// Empty when no week was stored; setWeek is then skipped and all day flags stay false.
		String week = SPUtils.getApplicationStringValue(context, "week", "");
		wvMinHour = (WheelView)view. findViewById(R.id.wvMinHour);
		// Covers 0 to 23; cyclic lets the wheel scroll from 23 straight on to 0.
		wvMinHour.setAdapter(new NumericWheelAdapter(START_HOUR, END_HOUR));
		wvMinHour.setCyclic(true);
		if(bool){
			// The index is the saved value minus the range start, so a saved hour of 8 selects
			// item 8.
			wvMinHour.setCurrentItem(arr[0] - START_HOUR);
		}else {
			// Without a full saved range, the start hour shows the current hour, and the end
			// wheels below get the same hour and minute, so a fresh picker begins with start equal
			// to end.
			wvMinHour.setCurrentItem(hour - START_HOUR);
		}
		

		wvMinMinute = (WheelView) view.findViewById(R.id.wvMinMinute);
		wvMinMinute.setAdapter(new NumericWheelAdapter(START_MINUTE, END_MINUTE));
		wvMinMinute.setCyclic(true);
		if(bool){
			wvMinMinute.setCurrentItem(arr[1] - START_MINUTE);
		}else {
			wvMinMinute.setCurrentItem(minute - START_MINUTE);
		}
		

		wvMaxHour = (WheelView) view.findViewById(R.id.wvMaxHour);
		wvMaxHour.setAdapter(new NumericWheelAdapter(START_HOUR, END_HOUR));
		wvMaxHour.setCyclic(true);
		if(bool){
			wvMaxHour.setCurrentItem(arr[2] - START_HOUR);
		}else {
			wvMaxHour.setCurrentItem(hour - START_HOUR);
		}
		

		wvMaxMinute = (WheelView) view.findViewById(R.id.wvMaxMinute);
		wvMaxMinute.setAdapter(new NumericWheelAdapter(START_MINUTE, END_MINUTE));
		wvMaxMinute.setCyclic(true);
		if(bool){
			wvMaxMinute.setCurrentItem(arr[3] - START_MINUTE);
		}else {
			wvMaxMinute.setCurrentItem(minute - START_MINUTE);
		}
		
		// Buttons exist only when a container was given. setWeek runs only in that case because it
		// touches the buttons without null checks.
		if(v != null){
			btnSun = (Button)v.findViewById(R.id.btnSun);
			btnMon = (Button)v.findViewById(R.id.btnMon);
			btnTues = (Button)v.findViewById(R.id.btnTues);
			btnWed = (Button)v.findViewById(R.id.btnWed);
			btnThur = (Button)v.findViewById(R.id.btnThur);
			btnFri = (Button)v.findViewById(R.id.btnFri);
			btnSat = (Button)v.findViewById(R.id.btnSat);
			
        	if(!StringUtil.isStringEmpty(week))setWeek(week);
		}
		// Registers only the buttons that were found; with v null, nothing is registered.
		setListener();

		int textSize = 40;
		wvMinHour.TEXT_SIZE = textSize;
		wvMinMinute.TEXT_SIZE = textSize;
		wvMaxHour.TEXT_SIZE = textSize;
		wvMaxMinute.TEXT_SIZE = textSize;
		// Only this click reports a result; scrolling and day toggles just update state until OK
		// is pressed.
		btnOK.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The local names do not match their sources: startM holds the end hour and
					// endH holds the start minute. They are routed to the matching arguments
					// below, so the listener receives start hour, start minute, end hour and end
					// minute in that order.
					int startH = wvMinHour.getCurrentItem() + START_HOUR;
					int startM = wvMaxHour.getCurrentItem() + START_HOUR;
					int endH = wvMinMinute.getCurrentItem() + START_MINUTE;
					int endM = wvMaxMinute.getCurrentItem() + START_MINUTE;
					String sh ;
					String sm;
					String eh ;
					String em;
					// Pads single digits, so hour 7 becomes "07" while 12 stays "12"; the same
					// rule applies to all four values.
					if (startH < 10){
						sh = "0" + startH;
					}else{
						sh = startH + "";
					}
					
					if (endH < 10){
						sm = "0" + endH;
					}else{
						sm = endH + "";
					}
					if (startM < 10){
						eh = "0" + startM;
					}else{
						eh = startM + "";
					}
					
					if (endM < 10){
						em = "0" + endM;
					}else{
						em = endM + "";
					}
					// The boxed day flags are unboxed into the listener's boolean parameters;
					// stored preferences are not updated here.
					listener.OnAddTime(sh, sm, eh, em, isSunSelected, isMonSelected, isTuesSelected, isWedSelected, isThurSelected, isFriSelected, isSatSelected);
				}
			}
		});
	}
	
	/**
	 * Each button is null-checked because initTimePicker looks the buttons up only when v is
	 * non-null.
	 */
	private void setListener(){
		if(btnSun != null){
			btnSun.setOnClickListener(this);
		}
		if(btnMon != null){
			btnMon.setOnClickListener(this);
		}
		if(btnTues != null){
			btnTues.setOnClickListener(this);
		}
		if(btnWed != null){
			btnWed.setOnClickListener(this);
		}
		if(btnThur != null){
			btnThur.setOnClickListener(this);
		}
		if(btnFri != null){
			btnFri.setOnClickListener(this);
		}
		if(btnSat != null){
			btnSat.setOnClickListener(this);
		}
	}

	/**
	 * Replaces any earlier listener; passing null makes OK clicks do nothing.
	 */
	public void AddTimeLisener(OnAddTimeListener listener){
		this.listener = listener;
	}
	/**
	 * Times arrive as two-digit strings, and the day flags arrive in Sunday-to-Saturday order.
	 */
	public interface OnAddTimeListener {
		public void OnAddTime(String statrHour,
				String startMin,
				String endHour,
				String endMin,boolean isSunSelected, boolean isMonSelected,
				boolean isTuesSelected, boolean isWedSelected,
				boolean isThurSelected, boolean isFriSelected,
				boolean isSatSelected);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch(id){
		case R.id.btnSun:
			if(!isSunSelected){
				isSunSelected = true;
				btnSun.setBackgroundResource(R.drawable.week_select_bg);
				btnSun.setTextColor(res.getColor(R.color.white));
			}else{
				isSunSelected = false;
				btnSun.setBackgroundResource(R.drawable.week_unselect_bg);
				btnSun.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			break;
		case R.id.btnMon:
			if(!isMonSelected){
				isMonSelected = true;
				btnMon.setBackgroundResource(R.drawable.week_select_bg);
				btnMon.setTextColor(res.getColor(R.color.white));
			}else{
				isMonSelected = false;
				btnMon.setBackgroundResource(R.drawable.week_unselect_bg);
				btnMon.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			break;
		case R.id.btnTues:
			if(!isTuesSelected){
				isTuesSelected = true;
				btnTues.setBackgroundResource(R.drawable.week_select_bg);
				btnTues.setTextColor(res.getColor(R.color.white));
			}else{
				isTuesSelected = false;
				btnTues.setBackgroundResource(R.drawable.week_unselect_bg);
				btnTues.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			break;
		case R.id.btnWed:
			if(!isWedSelected){
				isWedSelected = true;
				btnWed.setBackgroundResource(R.drawable.week_select_bg);
				btnWed.setTextColor(res.getColor(R.color.white));
			}else{
				isWedSelected = false;
				btnWed.setBackgroundResource(R.drawable.week_unselect_bg);
				btnWed.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			break;
		case R.id.btnThur:
			if(!isThurSelected){
				isThurSelected = true;
				btnThur.setBackgroundResource(R.drawable.week_select_bg);
				btnThur.setTextColor(res.getColor(R.color.white));
			}else{
				isThurSelected = false;
				btnThur.setBackgroundResource(R.drawable.week_unselect_bg);
				btnThur.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			break;
		case R.id.btnFri:
			if(!isFriSelected){
				isFriSelected = true;
				btnFri.setBackgroundResource(R.drawable.week_select_bg);
				btnFri.setTextColor(res.getColor(R.color.white));
			}else{
				isFriSelected = false;
				btnFri.setBackgroundResource(R.drawable.week_unselect_bg);
				btnFri.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			break;
		case R.id.btnSat:
			if(!isSatSelected){
				isSatSelected = true;
				btnSat.setBackgroundResource(R.drawable.week_select_bg);
				btnSat.setTextColor(res.getColor(R.color.white));
			}else{
				isSatSelected = false;
				btnSat.setBackgroundResource(R.drawable.week_unselect_bg);
				btnSat.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			break;
		}
	}
	
	/**
	 * Sets all seven flags and button styles from a saved label string. A string containing the
	 * work_day label is checked first and selects Monday to Friday only. Failing that, one
	 * containing every_day selects all seven. Otherwise each day is selected exactly when its own
	 * label occurs in the string; a string holding only the Monday and Friday labels selects those
	 * two and clears the rest. The buttons must already have been found, since none is
	 * null-checked.
	 */
	public void setWeek(String zhou){
		if(zhou.contains(res.getString(R.string.work_day))){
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
		}else if(zhou.contains(res.getString(R.string.every_day))){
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
		}else{
			// Every day is assigned explicitly in both outcomes, so flags from an earlier call or
			// click are overwritten rather than merged.
			if(zhou.contains(mon)){
				isMonSelected = true;
				btnMon.setBackgroundResource(R.drawable.week_select_bg);
				btnMon.setTextColor(res.getColor(R.color.white));
			}else{
				isMonSelected = false;
				btnMon.setBackgroundResource(R.drawable.week_unselect_bg);
				btnMon.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			if(zhou.contains(tues)){
				isTuesSelected = true;
				btnTues.setBackgroundResource(R.drawable.week_select_bg);
				btnTues.setTextColor(res.getColor(R.color.white));
			}else{
				isTuesSelected = false;
				btnTues.setBackgroundResource(R.drawable.week_unselect_bg);
				btnTues.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			if(zhou.contains(wed)){
				isWedSelected = true;
				btnWed.setBackgroundResource(R.drawable.week_select_bg);
				btnWed.setTextColor(res.getColor(R.color.white));
			}else{
				isWedSelected = false;
				btnWed.setBackgroundResource(R.drawable.week_unselect_bg);
				btnWed.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			if(zhou.contains(thur)){
				isThurSelected = true;
				btnThur.setBackgroundResource(R.drawable.week_select_bg);
				btnThur.setTextColor(res.getColor(R.color.white));
			}else{
				isThurSelected = false;
				btnThur.setBackgroundResource(R.drawable.week_unselect_bg);
				btnThur.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			if(zhou.contains(fri)){
				isFriSelected = true;
				btnFri.setBackgroundResource(R.drawable.week_select_bg);
				btnFri.setTextColor(res.getColor(R.color.white));
			}else{
				isFriSelected = false;
				btnFri.setBackgroundResource(R.drawable.week_unselect_bg);
				btnFri.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			if(zhou.contains(sat)){
				isSatSelected = true;
				btnSat.setBackgroundResource(R.drawable.week_select_bg);
				btnSat.setTextColor(res.getColor(R.color.white));
			}else{
				isSatSelected = false;
				btnSat.setBackgroundResource(R.drawable.week_unselect_bg);
				btnSat.setTextColor(res.getColor(R.color.week_unselected_color));
			}
			if(zhou.contains(sun)){
				isSunSelected = true;
				btnSun.setBackgroundResource(R.drawable.week_select_bg);
				btnSun.setTextColor(res.getColor(R.color.white));
			}else{
				isSunSelected = false;
				btnSun.setBackgroundResource(R.drawable.week_unselect_bg);
				btnSun.setTextColor(res.getColor(R.color.week_unselected_color));
			}
		}
	}
}
