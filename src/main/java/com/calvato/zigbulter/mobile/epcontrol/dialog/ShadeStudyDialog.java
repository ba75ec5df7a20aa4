/*
 * Offers start and stop buttons for a shade's study mode. The constructor builds and shows the
 * dialog at once, so a caller attaches an OnStudyListener afterwards, as ShadeActivity does. Each
 * button first notifies the listener, if set, then sends ChangeShadeConfigurationMode on a
 * background thread, 1 to start and 0 to stop, and closes the dialog without waiting for that
 * call.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Context;
import android.view.View;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.CustomTextView;

/**
 * Shade Study Dialog type 1
 */
public class ShadeStudyDialog extends CustomDiaglog implements View.OnClickListener{
	private CustomTextView btnStart = null;
	private CustomTextView btnStop = null;
	
	private EndPointData endpoint;
	public  OnStudyListener onStudyListener = null;
	
	
	/**
	 * Implemented by ShadeActivity, which blinks its record icon from startStudy until stopStudy.
	 */
	public interface OnStudyListener{
		void startStudy();
		void stopStudy();
	}
	
	public void setOnStudyListener(OnStudyListener onStudyListener){
		this.onStudyListener = onStudyListener;
	}
	
	
	@Override
	protected void onAtrributeChange(ZBAttribute attribute)
	{  
		
	}
	
	
	public ShadeStudyDialog(Context context,EndPointData endpoint)
	{
		// The height is derived from the screen width rather than its height: with a width of 1000
		// the dialog is 800 wide and about 828 tall.
		super(context, R.style.Theme_dialog, (int) (Application.width * 0.8),
				(int) (Application.width * 0.92 * 0.9),
				R.layout.shade_study_dialog);
		this.endpoint = endpoint;
		tvInfo.setVisibility(View.GONE);
		setTitle(R.string.shade_study_dialog_title);
		
		btnStart = (CustomTextView) findViewById(R.id.btnStart);
		btnStart.setOnClickListener(this);
		
		btnStop = (CustomTextView) findViewById(R.id.btnStop);
		btnStop.setOnClickListener(this);
		
		this.show();
	}
	@Override
	public void onClick(View v)
	{
		int vid = v.getId();
		
		if (vid == R.id.btnStart)
		{
			
			if (onStudyListener !=null){
				onStudyListener.startStudy();
			}
		 
			new Thread(){
 				public void run(){
					API.ChangeShadeConfigurationMode(endpoint, 1L);
				}
			}.start();
			
			this.dismiss();
		}
		else if (vid == R.id.btnStop)
		{ 
			
			if(onStudyListener !=null){
				onStudyListener.stopStudy();
			}
		 
			new Thread(){
				public void run(){
					API.ChangeShadeConfigurationMode(endpoint, 0L);
				}
			}.start();
			
			this.dismiss();
		}
		
	}
		
}
