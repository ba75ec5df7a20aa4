package com.calvato.zigbulter.mobile.wheelview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.NumberPickerView;

/**
 * Picks a start month/day and an end month/day with four pickers. OK reports the displayed
 * strings.
 */
public class DayLightWheel {
	
	private NumberPickerView wvMinMonth;
	private NumberPickerView wvMinDay;
	
	private NumberPickerView wvMaxMonth;
	private NumberPickerView wvMaxDay;

	/**
	 * Each of these holds the text at index 0 until its picker fires a change, so pressing OK
	 * before scrolling passes the value shown at index 0.
	 */
	private String selectMinMonth;
	private String selectMinDay;
	
	private String selectMaxMonth;
	private String selectMaxDay;
	
	private OnAddDayLightListener listener;
	private TextView btnOK;
	private View view;

	public View getView() {
		return view;
	}


	/**
	 * Rebinds all four pickers from the given view, resets them to index 0, and re-attaches the OK
	 * handler.
	 */
	public void setView(View view) {
		this.view = view;
		initUI(view);
		initData();
	}
    private void initUI(View view){
    	wvMinMonth = (NumberPickerView) view.findViewById(R.id.wvMinMonth);
		wvMinDay = (NumberPickerView) view.findViewById(R.id.wvMinDay);
		
		wvMaxMonth = (NumberPickerView) view.findViewById(R.id.wvMaxMonth);
		wvMaxDay = (NumberPickerView) view.findViewById(R.id.wvMaxDay);
    }
	private void initData() {

		wvMinMonth.setDisplayedValuesAndPickedIndex(NumberPickerView.MonthValues(), 0, true);
		wvMinDay.setDisplayedValuesAndPickedIndex(NumberPickerView.DayValues(), 0, true);
		
		wvMaxMonth.setDisplayedValuesAndPickedIndex(NumberPickerView.MonthValues(), 0, true);
		wvMaxDay.setDisplayedValuesAndPickedIndex(NumberPickerView.DayValues(), 0, true);
		selectMinMonth = NumberPickerView.MonthValues()[0];
		selectMinDay = NumberPickerView.DayValues()[0];
		selectMaxMonth = NumberPickerView.MonthValues()[0];
		selectMaxDay = NumberPickerView.DayValues()[0];
		
		
		// The chosen text is looked up by index in MonthValues(), so that array must match what
		// the picker displays.
		wvMinMonth.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                  //The newVal is the position of the item that the user interested in

				selectMinMonth = NumberPickerView.MonthValues()[newVal];
			}
		});
		wvMinDay.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                  //The newVal is the position of the item that the user interested in

				selectMinDay = NumberPickerView.DayValues()[newVal];
			}
		});
		wvMaxMonth.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                  //The newVal is the position of the item that the user interested in

				selectMaxMonth = NumberPickerView.MonthValues()[newVal];
			}
		});
		wvMaxDay.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                  //The newVal is the position of the item that the user interested in

				selectMaxDay = NumberPickerView.DayValues()[newVal];
			}
		});


		btnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				if (listener != null) {
					listener.OnAddDayLight(selectMinMonth, selectMinDay, selectMaxMonth, selectMaxDay);
				}
			}
		});

	}
	
	public DayLightWheel(Context context, View view, TextView btnOK) {
		// btnOK must be assigned before setView, because initData attaches a click listener to it.
		this.btnOK = btnOK;
		this.view = view;
		setView(view);
	}

	/**
	 * 注册接口
	 * 
	 * @param listener
	 */
	public void AddDayLightLisener(OnAddDayLightListener listener) {
		this.listener = listener;
	}

	public interface OnAddDayLightListener {
		public void OnAddDayLight(String minMonth, String minDay,String maxMonth,String maxDay);
	}
}
