/*
 * Shows a two-wheel picker for hours and minutes, plus preset buttons for 5, 10, 15, 30 and 45
 * minutes and 1 hour. The wheel listeners and the preset clicks both write selectHour and
 * selectMinute. The presets also move the wheels to match. The OK button turns the selection into
 * seconds, passes it to the OnOkListener if one was set, and always dismisses. The dialog is shown
 * inside the constructor, so setOKButtonListener has to be called right after construction, before
 * the user can tap OK.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.NumberPickerView;

public class HourMinuteDialog implements DialogInterface.OnDismissListener, View.OnClickListener {

	public Dialog mDialog;
	private Context context;
	private NumberPickerView hour, minute;
	private String[] mMinuteValues, mHourValues;
	/**
	 * Both values start at 0, matching the wheels placed at index 0, so OK without any change
	 * reports 0 seconds.
	 */
	private int selectHour = 0;
	private int selectMinute = 0;
	
	private TextView tvFiveMin;
	private TextView tvTenMin;
	private TextView tvFifthMin;
	private TextView tvThirthMin;
	private TextView tvFortyFiveMin;
	private TextView tvSixthMin;
	
	// 滚轮响应确定按钮事件回调
    public interface OnOkListener {
		/**
		 * Receives the chosen duration in seconds.
		 */
		public void onOk(int time);
	}
	
	private OnOkListener positiveButtonClickListener;
	
	public HourMinuteDialog(Context context) {
		
		this.context = context;
		mDialog = new Dialog(context, R.style.devinfor_dialog);
		mDialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
		mDialog.setOnDismissListener(this);
		mDialog.setContentView(R.layout.hour_minute_wheel);
		mDialog.setFeatureDrawableAlpha(0, 0);// 将Dialog透明
		mDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);// 添加动画
		
		hour = (NumberPickerView)mDialog.findViewById(R.id.hour);
		minute = (NumberPickerView)mDialog.findViewById(R.id.minute);
		
		// 数据初始化
		mMinuteValues = NumberPickerView.MinuteValues();
		mHourValues = NumberPickerView.HourValues();
		
		hour.setDisplayedValuesAndPickedIndex(mHourValues, 0, true);
		minute.setDisplayedValuesAndPickedIndex(mMinuteValues, 0, true);
		
		hour.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
			
			@Override
			public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
				// The hour is parsed from the displayed string at the new index, not taken from
				// the index itself.
				selectHour = Integer.parseInt(mHourValues[newVal]);
			}
		});
		
		minute.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
				selectMinute = Integer.parseInt(mMinuteValues[newVal]);
			}
			
		});
		
		TextView ivWheelOk = (TextView)mDialog.findViewById(R.id.ivWheelOk);
		ivWheelOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With no listener set, OK only closes the dialog.
				if (positiveButtonClickListener != null) {
					// For example, 1 hour and 30 minutes gives 3600 + 1800 = 5400 seconds.
					int time = selectHour * 60 * 60 + selectMinute * 60;
					positiveButtonClickListener.onOk(time);
				}
				
				mDialog.dismiss();
			}
		});
		
		tvFiveMin = (TextView)mDialog.findViewById(R.id.tvFiveMin);
		tvTenMin = (TextView)mDialog.findViewById(R.id.tvTenMin);
		tvFifthMin = (TextView)mDialog.findViewById(R.id.tvFifthMin);
		tvThirthMin = (TextView)mDialog.findViewById(R.id.tvThirthMin);
		tvFortyFiveMin = (TextView)mDialog.findViewById(R.id.tvFortyFiveMin);
		tvSixthMin = (TextView)mDialog.findViewById(R.id.tvSixthMin);
		
		tvFiveMin.setOnClickListener(this);
		tvTenMin.setOnClickListener(this);
		tvFifthMin.setOnClickListener(this);
		tvThirthMin.setOnClickListener(this);
		tvFortyFiveMin.setOnClickListener(this);
		tvSixthMin.setOnClickListener(this);
		
		mDialog.show();
	}
	
	public void setOKButtonListener(OnOkListener listener) {
		positiveButtonClickListener = listener;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		
	}

	@Override
	public void onClick(View v) {
		// Each preset sets both fields, so a previously chosen hour is cleared; for example,
		// choosing 10 minutes after 2 hours gives 0 h 10 min.
		switch (v.getId()) {
			case R.id.tvFiveMin:
				selectHour = 0;
				selectMinute = 5;
				break;
				
			case R.id.tvTenMin:
				selectHour = 0;
				selectMinute = 10;
				break;
				
			case R.id.tvFifthMin:
				selectHour = 0;
				selectMinute = 15;
				break;
				
			case R.id.tvThirthMin:
				selectHour = 0;
				selectMinute = 30;
				break;
				
			case R.id.tvFortyFiveMin:
				selectHour = 0;
				selectMinute = 45;
				break;
				
			case R.id.tvSixthMin:
				selectHour = 1;
				selectMinute = 0;
				break;
	
			default:
				break;
		}
		
		// The selected hour and minute are passed as wheel indexes, so the wheels show the right
		// values only when entry i of each value array reads i. An unknown view id reapplies the
		// current selection.
		hour.setDisplayedValuesAndPickedIndex(mHourValues, selectHour, true);
		minute.setDisplayedValuesAndPickedIndex(mMinuteValues, selectMinute, true);
	}

}
