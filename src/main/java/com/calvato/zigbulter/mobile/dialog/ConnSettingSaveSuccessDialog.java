/*
 * Shows a small centered dialog as soon as it is constructed; tapping its exit area closes it and
 * starts LoginSettingActivity from the context passed in. The caller supplies the window size in
 * pixels.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.LoginSettingActivity;
import com.calvato.zigbulter.mobile.R;

public class ConnSettingSaveSuccessDialog extends Dialog implements OnClickListener{
	
	private Context mContext;
	private LinearLayout lLayoutExit;

	public ConnSettingSaveSuccessDialog(Context context,int width, int height) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.conn_setting_save_success);
		mContext=context;
		Window mWindow = getWindow();
		WindowManager.LayoutParams params = mWindow.getAttributes();
		params.dimAmount = (float)0.35;
		params.width =width;
		params.height =height;
		params.gravity = Gravity.CENTER;
		mWindow.setAttributes(params);
		setCanceledOnTouchOutside(true);
		lLayoutExit=(LinearLayout)findViewById(R.id.lLayoutExit);
		lLayoutExit.setOnClickListener(this);
		// Because show is called here, creating the object is enough to display it.
		show();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.lLayoutExit:
			jumpToLogin();
			break;
		}
	}
	
	/**
	 * Dismisses first, then launches the login settings screen with an explicit intent built from
	 * the stored context.
	 */
	public void jumpToLogin(){
		dismiss();
		Intent intent=new Intent();
		intent.setClass(mContext, LoginSettingActivity.class);
		mContext.startActivity(intent);
	}

}
