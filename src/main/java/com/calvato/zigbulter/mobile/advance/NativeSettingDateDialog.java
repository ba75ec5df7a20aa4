/*
 * Date picker dialog built on a DateWheel inside a GeneralDialog that is 76% of the app width and
 * 50% of its height. The dialog is shown from the constructor. When the wheel confirms a date, the
 * year, month and day go to the listener passed to setOKButtonListener and the dialog closes
 * itself.
 */
package com.calvato.zigbulter.mobile.advance;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.GeneralDialog;
import com.calvato.zigbulter.mobile.wheelview.DateWheel;
import com.calvato.zigbulter.mobile.wheelview.WheelView;

public class NativeSettingDateDialog implements DateWheel.OnAddDateListener{
	private Context context;
	private Dialog mDialog;
	DateWheel dateWheel;
	public TextView btnOK;
	public LinearLayout llWheelView;
	private OnSetDateListener listener;
	WheelView wvYear;
	WheelView wvMonth;
	WheelView wvDay;
	/**
	 * Must be called before the user confirms, because OnAddDate calls the listener without a null
	 * check.
	 */
	public void setOKButtonListener(OnSetDateListener listener){
		this.listener = listener;
	}
	public NativeSettingDateDialog(Context context){
		this.context = context;
		mDialog = new GeneralDialog(context, R.style.Theme_dialog , (int)(Application.width*0.76), (int)(Application.height*0.5),R.layout.native_setting_date_dialog);
		mDialog.setTitle(R.string.date_setting);
		llWheelView = (LinearLayout) mDialog.findViewById(R.id.llWheelView);
		btnOK = (TextView) mDialog.findViewById(R.id.ivWheelOk);
		dateWheel = new DateWheel(context, llWheelView,btnOK);
		dateWheel.initDatePicker();
		dateWheel.AddDateLisener(this);
		mDialog.show();
	}
	public interface OnSetDateListener{
		void onSetDate(String year,String month,String day);
	}
	@Override
	public void OnAddDate(String year, String month,String day) {
		listener.onSetDate(year,month,day);
		mDialog.dismiss();
	}
}
