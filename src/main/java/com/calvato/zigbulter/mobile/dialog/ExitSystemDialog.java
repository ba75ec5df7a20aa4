/*
 * Shows a centered, dimmed pop-up with two rows that either log the user out or exit the app
 * through ExitUtils, and shows itself from the constructor.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.ExitUtils;

public class ExitSystemDialog extends Dialog implements View.OnClickListener {

	private LinearLayout lLayoutChange;
	private LinearLayout lLayoutExit;
	private Context context;
	
	/**
	 * Width and height are window pixels applied as given, and touching outside cancels the
	 * dialog.
	 */
	public ExitSystemDialog(Context context, int width, int height) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.exit_system);
		this.context = context;
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = (float) 0.35;
		params.width = width;
		params.height = height;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		this.setCanceledOnTouchOutside(true);
		
		lLayoutChange = (LinearLayout)this.findViewById(R.id.lLayoutChange);
	    lLayoutExit = (LinearLayout)this.findViewById(R.id.lLayoutExit);
	    lLayoutChange.setOnClickListener(this);
	    lLayoutExit.setOnClickListener(this);
		
		show();
	}

	@Override
	public void onClick(View v) {
		 // The change row logs out via ExitUtils.logout and then dismisses; the exit row calls
		 // ExitUtils.exit and does not dismiss the dialog itself.
		 switch (v.getId()) {
	        case R.id.lLayoutChange:
	            ExitUtils.logout(context);
	            dismiss();
	            break;
	        
	        case R.id.lLayoutExit:
	            ExitUtils.exit(context);
	            break;
		 }

	}
}
