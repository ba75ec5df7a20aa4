/*
 * A centred dialog that shows a CircleProgress view with a caption. The setters pass their values
 * straight to the two views found in the constructor.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.CircleProgress;

/**
 * 
 * 圆形进度条Dialog.
 *
 */

public class CircleProgressDialog extends Dialog {
	
	private CircleProgress cpPercent;
	private TextView tvCicleProgressText;

	public CircleProgressDialog(Context context) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.circle_progress_dialog);

		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);

		cpPercent = (CircleProgress) findViewById(R.id.cpPercent);
		tvCicleProgressText = (TextView) findViewById(R.id.tvCicleProgressText);
	}
	
	public void setMax(int max) {
		cpPercent.setMax(max);
	}
	
	public void setProgress(int progress) {
		cpPercent.setProgress(progress);
	}
	
	/**
	 * Takes a string resource id. The String overload below sets literal text.
	 */
	public void setText(int id) {
		tvCicleProgressText.setText(id);
	}
	
	public void setText(String text) {
		tvCicleProgressText.setText(text);
	}

}
