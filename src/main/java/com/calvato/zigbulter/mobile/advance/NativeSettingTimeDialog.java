/*
 * Hour-and-minute picker dialog: a TimeWheel inside a GeneralDialog that is 76% of the app width
 * and 50% of its height, shown from the constructor. When the wheel confirms, the hour and minute
 * go to the listener set by setOKButtonListener and the dialog closes.
 */
package com.calvato.zigbulter.mobile.advance;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.GeneralDialog;
import com.calvato.zigbulter.mobile.wheelview.TimeWheel;
import com.calvato.zigbulter.mobile.wheelview.WheelView;

public class NativeSettingTimeDialog implements TimeWheel.OnAddTimeListener{
	private Context context;
	private Dialog mDialog;
	public TextView btnOK;
	public LinearLayout llWheelView;
	WheelView wvHour,wvMinute;
	private TimeWheel timeWheel;
	private OnSetTimeListener listener;
	public void setOKButtonListener(OnSetTimeListener listener){
		this.listener = listener;
	}
	public NativeSettingTimeDialog(Context context){
		this.context = context;
		mDialog = new GeneralDialog(context, R.style.Theme_dialog , (int)(Application.width*0.76), (int)(Application.height*0.5),R.layout.native_setting_time_dialog);
		mDialog.setTitle(R.string.time_setting);
		llWheelView = (LinearLayout) mDialog.findViewById(R.id.llWheelView);
		btnOK = (TextView) mDialog.findViewById(R.id.ivWheelOk);
		timeWheel = new TimeWheel(context, llWheelView,btnOK);
		timeWheel.initTimePicker();
		timeWheel.AddTimeLisener(this);
		mDialog.show();
	}
	public interface OnSetTimeListener{
		void onSetTime(String hour,String minute);
	}
	@Override
	public void OnAddTime(String hour, String minute) {
		listener.onSetTime(hour,minute);
		mDialog.dismiss();
	}

}
