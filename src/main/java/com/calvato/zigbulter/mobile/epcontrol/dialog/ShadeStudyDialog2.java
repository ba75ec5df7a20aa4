/*
 * Shows a message with one confirm button, with the same title and sizing as ShadeStudyDialog.
 * Unlike that dialog, the constructor does not call show, so the caller sets the text with setMsg,
 * registers an OnSureClickListener and shows it. Pressing the button dismisses the dialog and then
 * runs the listener, if one is set.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.CustomTextView;

public class ShadeStudyDialog2 extends CustomDiaglog implements View.OnClickListener
{
	
	private CustomTextView btnSure = null;
	private TextView tvContent;
	
	
	//interface members
	public  OnSureClickListener onSureClickListener = null;
	
	
	public interface OnSureClickListener{
		void onSureClick();
	}
	
	
	public OnSureClickListener getOnSureClickListener() {
		return onSureClickListener;
	}

	public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
		this.onSureClickListener = onSureClickListener;
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute)
	{   
		
	}
	
	public ShadeStudyDialog2(Context context)
	{
		// 80% of the screen width wide and 82.8% of the screen width tall, e.g. 800 by about 828
		// for a width of 1000.
		super(context, R.style.Theme_dialog, (int) (Application.width * 0.8),
				(int) (Application.width * 0.92 * 0.9),
				R.layout.shade_study_dialog2);

		tvInfo.setVisibility(View.GONE);
		setTitle(R.string.shade_study_dialog_title);
		
		btnSure = (CustomTextView) findViewById(R.id.btnSure);
		btnSure.setOnClickListener(this);
		
		tvContent = (TextView) findViewById(R.id.tvContent);
		
	}

	
	/**
	 * Both overloads only set tvContent, which the constructor already found, so they work before
	 * or after show.
	 */
	public void setMsg(String msg){
		tvContent.setText(msg);
	}
	public void setMsg(int resID){
		tvContent.setText(resID);
	}
	
	@Override
	public void onClick(View v)
	{
		int vid = v.getId();
		
		if (vid == R.id.btnSure)
		{
			// Dismissal comes first, so the listener runs with this dialog already closing; with
			// no listener the button only closes it.
			this.dismiss();
			
			if(onSureClickListener !=null){
				onSureClickListener.onSureClick();
			}
		}
		
	}

}
