/*
 * Lets the user pick weekdays and a time of day for a scheduled condition and hands them back
 * through OnSchemeConditionListener. The constructor builds the view with both pickers preset to
 * the current clock time. setSelectData can then load an existing condition's day flags and
 * colon-separated time over that default. setOk turns the ticked days into the numbers 1 (Monday)
 * to 7 (Sunday), joins hour and minute with a colon, and reports only when at least one day is
 * ticked.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.calvato.modelib.model.mode.SchemeSub;
import com.calvato.modelib.model.ui.SchemeCondition;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.ModeEditorBtnView;
import com.calvato.zigbulter.mobile.component.NumberPickerView;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;

public class SchemeConditionDialog extends BaseDialog {

	private ModeEditorBtnView tvMon, tvTues, tvWed, tvThur, tvFri, tvSat, tvSun;
	private NumberPickerView mHour, mMinute;
	private String[] mHourValues, mMinuteValues;
	private String selectHour, selectMinute;
	/**
	 * Reused across confirmations: setOk clears it before refilling, and the listener receives
	 * this same list instance rather than a copy.
	 */
	private ArrayList<Integer> selectWeek = new ArrayList<Integer>();
	private OnSchemeConditionListener listener;

	public SchemeConditionDialog(Context context) {
		super(context);
		setShowDevices(false);
		initView();
	}

	/**
	 * The current hour (0-23) and minute (0-59) serve directly as indexes into the picker value
	 * arrays. For example, at 14:05 the pickers start on mHourValues[14] and mMinuteValues[5].
	 */
	public void initView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.condition_scheme_dialog, null);
		setOperationView(view);
		setTitle(R.string.mode_editor_set_time);
		tvMon = (ModeEditorBtnView) view.findViewById(R.id.tvMon);
		tvTues = (ModeEditorBtnView) view.findViewById(R.id.tvTues);
		tvWed = (ModeEditorBtnView) view.findViewById(R.id.tvWed);
		tvThur = (ModeEditorBtnView) view.findViewById(R.id.tvThur);
		tvFri = (ModeEditorBtnView) view.findViewById(R.id.tvFri);
		tvSat = (ModeEditorBtnView) view.findViewById(R.id.tvSat);
		tvSun = (ModeEditorBtnView) view.findViewById(R.id.tvSun);

		mHour = (NumberPickerView) view.findViewById(R.id.mHour);
		mMinute = (NumberPickerView) view.findViewById(R.id.mMinute);
		mMinuteValues = NumberPickerView.MinuteValues();
		mHourValues = NumberPickerView.HourValues();
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		// Seeded here because the change listeners below only fire when the user moves a picker;
		// an untouched picker would otherwise leave these strings null at setOk.
		selectHour = mHourValues[hour];
		selectMinute = mMinuteValues[minute];
		mMinute.setDisplayedValuesAndPickedIndex(mMinuteValues, minute, true);
		mHour.setDisplayedValuesAndPickedIndex(mHourValues, hour, true);

		// Stores the displayed string for the new index, not the index, so setOk can concatenate
		// the strings directly.
		mHour.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
					@Override
					public void onValueChange(NumberPickerView picker,
							int oldVal, int newVal) {
						selectHour = mHourValues[newVal];
					}
				});
		mMinute.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
					@Override
					public void onValueChange(NumberPickerView picker,
							int oldVal, int newVal) {
						selectMinute = mMinuteValues[newVal];
					}
				});
	}

	public void setOnSchemeConditionListener(OnSchemeConditionListener extra) {
		this.listener = extra;
	}

	/**
	 * A day counts as ticked only when its flag is exactly "1"; any other value unticks it. A null
	 * flag throws here, because the flags are read outside the try block.
	 */
	public void setSelectData(SchemeCondition data) {
		SchemeSub sub = data.getSub();
		tvMon.setYes(sub.getMon().equals("1") ? true : false);
		tvTues.setYes(sub.getTUE().equals("1") ? true : false);
		tvWed.setYes(sub.getWED().equals("1") ? true : false);
		tvThur.setYes(sub.getTHR().equals("1") ? true : false);
		tvFri.setYes(sub.getFRI().equals("1") ? true : false);
		tvSat.setYes(sub.getSat().equals("1") ? true : false);
		tvSun.setYes(sub.getSun().equals("1") ? true : false);
		String time = data.getSub().getTime();
		// For "08:30", selectHour becomes "08", selectMinute "30", and the pickers move to indexes
		// 8 and 30. A time without a colon or with non-numeric parts is silently ignored.
		try {
			String[] s_time = time.split(":");
			selectHour = s_time[0];
			selectMinute = s_time[1];
			mHour.setDisplayedValuesAndPickedIndex(mHourValues,
					Integer.parseInt(s_time[0]), true);
			mMinute.setDisplayedValuesAndPickedIndex(mMinuteValues,
					Integer.parseInt(s_time[1]), true);
		} catch (Exception ex) {
		}
	}

	@Override
	public void setOk() {
		selectWeek.clear();
		if (tvMon.isYes()) {
			selectWeek.add(1);
		}
		if (tvTues.isYes()) {
			selectWeek.add(2);
		}
		if (tvWed.isYes()) {
			selectWeek.add(3);
		}
		if (tvThur.isYes()) {
			selectWeek.add(4);
		}
		if (tvFri.isYes()) {
			selectWeek.add(5);
		}
		if (tvSat.isYes()) {
			selectWeek.add(6);
		}
		if (tvSun.isYes()) {
			selectWeek.add(7);
		}
		if (selectWeek.size() > 0) {
			if (listener != null) {
				listener.onSchemeCondition(selectWeek, selectHour + ":"
						+ selectMinute);
			}
			dismiss();
		} else {
			Utils.showToastContent(context, R.string.week_no_select);
		}
		super.setOk();
	}

	public interface OnSchemeConditionListener {
		public void onSchemeCondition(ArrayList<Integer> selectWeek, String time);
	}
}
