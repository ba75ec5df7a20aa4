/*
 * Three-wheel picker dialog that reuses the date dialog layout but fills it with a
 * DetailTimeWheel, starting from the hour, minute and second passed to the constructor. The dialog
 * is shown from the constructor. setTitle and setUnit can then relabel it for other uses. When the
 * wheel confirms, its three values go to the listener through onSetDate, and the dialog dismisses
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
import com.calvato.zigbulter.mobile.wheelview.DetailTimeWheel;
import com.calvato.zigbulter.mobile.wheelview.WheelView;

public class NativeSettingDetailTimeDialog implements DetailTimeWheel.OnAddDateListener{
	private Context context;
	private Dialog mDialog;
	DetailTimeWheel detailTimeWheel;
	public TextView btnOK;
	public LinearLayout llWheelView;
	private OnSetDateListener listener;
	WheelView wvYear;
	WheelView wvMonth;
	WheelView wvDay;
	public void setOKButtonListener(OnSetDateListener listener){
		this.listener = listener;
	}
	/**
	 * hour, minute and second go straight to the wheel as its first position; this class does not
	 * check their ranges.
	 */
	public NativeSettingDetailTimeDialog(Context context,int hour,int minute,int second){
		this.context = context;
		mDialog = new GeneralDialog(context, R.style.Theme_dialog , (int)(Application.width*0.76), (int)(Application.height*0.5),R.layout.native_setting_date_dialog);
		mDialog.setTitle(R.string.time_setting);
		llWheelView = (LinearLayout) mDialog.findViewById(R.id.llWheelView);
		btnOK = (TextView) mDialog.findViewById(R.id.ivWheelOk);
		detailTimeWheel = new DetailTimeWheel(context, llWheelView,btnOK);
		detailTimeWheel.initDatePicker(hour,minute,second);
		detailTimeWheel.AddDateLisener(this);
		mDialog.show();
	}
	/**
	 * Lets a caller replace the default time-setting title after construction.
	 */
	public void setTitle(int resid){
		mDialog.setTitle(resid);
	}
	public interface OnSetDateListener{
		void onSetDate(String year,String month,String day);
	}
	@Override
	public void OnAddDate(String year, String month,String day) {
		listener.onSetDate(year,month,day);
		mDialog.dismiss();
	}
	/**
	 * The arguments are string resource ids, because TextView.setText(int) looks the text up from
	 * resources. The layout must contain firstUnit, secondUnit and thirdUnit.
	 */
	public void setUnit(int first,int second,int third){
		TextView firstUnit = (TextView) mDialog.findViewById(R.id.firstUnit);
		TextView secondUnit = (TextView) mDialog.findViewById(R.id.secondUnit);
		TextView thirdUnit = (TextView) mDialog.findViewById(R.id.thirdUnit);
		firstUnit.setText(first);
		secondUnit.setText(second);
		thirdUnit.setText(third);
	}
}
