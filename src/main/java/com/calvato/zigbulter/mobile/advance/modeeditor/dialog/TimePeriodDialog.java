/*
 * Lets the user choose weekdays and a start and end time of day, without a device list. Each of
 * the four pickers writes the text of its picked entry into a matching select field through its
 * change listener, and the seven day buttons keep their own toggles. setOk turns the toggles into
 * day numbers 1 to 7 for Monday to Sunday. It then checks that start comes before end and that a
 * day is chosen, and reports the days and two "hour:minute" strings. setSelect can prefill days
 * and times from saved values.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.ModeEditorBtnView;
import com.calvato.zigbulter.mobile.component.NumberPickerView;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;

public class TimePeriodDialog extends BaseDialog {

    private OnTimePeriodListener timeListener;
    /**
     * Cleared and refilled on each OK, and handed to the listener as this same list.
     */
    private ArrayList<Integer> selectWeek = new ArrayList<Integer>();
    
    private String[] mMinuteValues;
    private String[] mHourValues;
    private NumberPickerView mMinute1;
    private NumberPickerView mHour1;
    private NumberPickerView mHour2;
    private NumberPickerView mMinute2;
   
    /**
     * Picked time texts; setOk joins each hour and minute and parses them as one number to order
     * the two times.
     */
    private String selectHour1 ;
    private String selectMinute1 ;
    private String selectHour2 ;
    private String selectMinute2 ;
    private ModeEditorBtnView tvMon;
    private ModeEditorBtnView tvTues;
    private ModeEditorBtnView tvWed;
    private ModeEditorBtnView tvThur;
    private ModeEditorBtnView tvFri;
    private ModeEditorBtnView tvSat;
    private ModeEditorBtnView tvSun;
    
    public TimePeriodDialog(Context context) {
        super(context);
        this.setShowDevices(false);
        initView();
    }
    
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.condition_time_period_dialog, null);
        setOperationView(view);
        setTitle(R.string.mode_editor_time_period);
        tvMon = (ModeEditorBtnView) view.findViewById(R.id.tvMon);
      
        tvTues = (ModeEditorBtnView) view.findViewById(R.id.tvTues);
        tvWed = (ModeEditorBtnView) view.findViewById(R.id.tvWed);
        tvThur = (ModeEditorBtnView) view.findViewById(R.id.tvThur);
        tvFri = (ModeEditorBtnView) view.findViewById(R.id.tvFri);
        tvSat = (ModeEditorBtnView) view.findViewById(R.id.tvSat);
        tvSun = (ModeEditorBtnView) view.findViewById(R.id.tvSun);
        mHour1 = (NumberPickerView) view.findViewById(R.id.mPickerHour1);
        mMinute1 = (NumberPickerView) view.findViewById(R.id.mPickerMinute1);
        mHour2 = (NumberPickerView) view.findViewById(R.id.mPickerHour2);
        mMinute2 = (NumberPickerView) view.findViewById(R.id.mPickerMinute2);
        mMinuteValues = NumberPickerView.MinuteValues();
        mHourValues = NumberPickerView.HourValues();
        // Both times start at the current time, so pressing OK without changes fails the
        // start-before-end check because the two values are equal.
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        // Hours 0 to 23 and minutes 0 to 59 index the value arrays directly, so a picker index
        // equals its clock value.
        selectHour1 = mHourValues[currentHour];
        selectMinute1 = mMinuteValues[currentMinute];
        selectHour2 = mHourValues[currentHour];
        selectMinute2 = mMinuteValues[currentMinute];
        mMinute1.setDisplayedValuesAndPickedIndex(mMinuteValues, currentMinute, true);
        mHour1.setDisplayedValuesAndPickedIndex(mHourValues, currentHour, true);
        mMinute2.setDisplayedValuesAndPickedIndex(mMinuteValues, currentMinute, true);
        mHour2.setDisplayedValuesAndPickedIndex(mHourValues, currentHour, true);
        
        mHour1.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // newVal is the picked index, mapped back to its displayed text.
                selectHour1 = mHourValues[newVal];
            }
        });
        mHour2.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                selectHour2 = mHourValues[newVal];
            }
        });
        
        mMinute1.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                selectMinute1 = mMinuteValues[newVal];
            }
        });
        
        mMinute2.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                selectMinute2 = mMinuteValues[newVal];
            }
        });

    }
  
    public void setOnTimePeriodListener(TimePeriodDialog.OnTimePeriodListener listener) {
        this.timeListener = listener;
    }


    
    /**
     * Day numbers 1 to 7 switch on Monday to Sunday, and other numbers are ignored; days are only
     * switched on, never off. The days are applied even when the times are missing or malformed.
     */
    public void setSelect(ArrayList<Integer> strs, String start, String end) {
        if(strs.size() > 0) {
            for(Integer s : strs) {
                if(s == 1) {
                    tvMon.setYes(true); 
                } else if(s == 2) {
                    tvTues.setYes(true);
                } else if(s == 3) {
                    tvWed.setYes(true);
                } else if(s == 4) {
                    tvThur.setYes(true);
                } else if(s == 5) {
                    tvFri.setYes(true);
                } else if(s == 6) {
                    tvSat.setYes(true);
                } else if(s == 7) {
                    tvSun.setYes(true);
                }
            }
        }
        if(start == null || end == null) return;
        String[] s_time = start.split(":");
        String[] e_time = end.split(":");
        // Each time must split into exactly two parts: "8:30" passes, while "08:30:00" stops here
        // and leaves the pickers on their current values.
        if(s_time == null || s_time.length != 2 
                || e_time == null || e_time.length != 2) return;
        // The hour and minute texts are parsed and used as picker indexes, so "08" selects index
        // 8.
        mHour1.setDisplayedValuesAndPickedIndex(mHourValues, Integer.parseInt(s_time[0]),
                true);
        mMinute1.setDisplayedValuesAndPickedIndex(mMinuteValues,
                Integer.parseInt(s_time[1]), true);
        mHour2.setDisplayedValuesAndPickedIndex(mHourValues, Integer.parseInt(e_time[0]),
                true);
        mMinute2.setDisplayedValuesAndPickedIndex(mMinuteValues,
                Integer.parseInt(e_time[1]), true);
        // The fields keep the given text as it is, so the reported time keeps the input's
        // formatting.
        selectHour1 = s_time[0];
        selectMinute1 = s_time[1];
        selectHour2 = e_time[0];
        selectMinute2 = e_time[1];
    }
    
    public interface OnTimePeriodDeleteListener {
        public void onTimePeriodDelete();
    }

    public interface OnTimePeriodListener {
        public void onOnTimePeriod(ArrayList<Integer> selectWeeks, String startTime, String endTime);
    }

    @Override
    public void setOk() {
        // Days are gathered first, but the time check runs before the day check, so with equal or
        // reversed times the time tip shows even if no day is chosen.
        selectWeek.clear();
        if(tvMon.isYes()) {
            selectWeek.add(1);
        }
        if(tvTues.isYes()) {
            selectWeek.add(2);
        }
        if(tvWed.isYes()) {
            selectWeek.add(3);
        }
        if(tvThur.isYes()) {
            selectWeek.add(4);
        }
        if(tvFri.isYes()) {
            selectWeek.add(5);
        }
        if(tvSat.isYes()) {
            selectWeek.add(6);
        }
        if(tvSun.isYes()) {
            selectWeek.add(7);
        }
        
        // With two-digit minute text, 08:30 becomes 830 and 09:05 becomes 905, so 830 < 905 and
        // that period is accepted.
        int start = Integer.parseInt(selectHour1+selectMinute1);
        int end = Integer.parseInt(selectHour2+selectMinute2);
        if(start >= end) {
            Utils.showToastContent(context, R.string.start_time_end_time);
        } else if(selectWeek.size() > 0) {
            if (timeListener != null) {
                // The listener is optional; on a valid period the dialog closes either way.
                timeListener.onOnTimePeriod(selectWeek, selectHour1+":"+selectMinute1, selectHour2+":"+selectMinute2);
            }
            dismiss();
            super.setOk();
        }else {
            Utils.showToastContent(context, R.string.week_no_select);
        }
    }

}
