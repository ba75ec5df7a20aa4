/*
 * Shows a centred, non-touchable progress dialog, 200 dp square, with a percentage label and one
 * of eleven step images picked from the value passed to setProgress. setLayoutGravity moves the
 * window after it is built.
 */
package com.calvato.zigbulter.mobile.task;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class LoadingDialog extends Dialog {
	private TextView tvProgressValue = null;
	private ImageView ivProgress = null;
	Window window;
	WindowManager.LayoutParams params;

	public LoadingDialog(Context context) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.adv_ir_import_loading);
		window = this.getWindow();
		params = window.getAttributes();
		// With FLAG_NOT_TOUCHABLE set, touches pass through to the windows behind the dialog.
		params.flags |= android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

		float density = getDensity(context);
		// Turns 200 dp into pixels. At density 2.0 this gives 400 px.
		params.width = (int) (200 * density);
		params.height = (int) (200 * density);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);

		tvProgressValue = (TextView) findViewById(R.id.tvProgressValue);
		ivProgress = (ImageView) findViewById(R.id.ivProgress);
	}

	private float getDensity(Context context) {
		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		float density = dm.density;
		return density;
	}

	/**
	 * Writes the changed params back to the window so the new gravity takes effect.
	 */
	public void setLayoutGravity(int gravity) {
		this.params.gravity = gravity;
		this.window.setAttributes(params);
	}

	/**
	 * Maps the value to an image in steps of ten. 0 uses the first image. 1–10 use the second,
	 * 21–30 the fourth, and 81–99 the "90" image. Only 100 and above use the last. For example, 45
	 * gives index 5 and the text "45%". A negative value falls into the "<= 10" branch and uses
	 * index 1.
	 */
	public void setProgress(int value) {
		int[] imgs = new int[] { R.drawable.adv_ir_import_0,
				R.drawable.adv_ir_import_10, R.drawable.adv_ir_import_20,
				R.drawable.adv_ir_import_30, R.drawable.adv_ir_import_40,
				R.drawable.adv_ir_import_50, R.drawable.adv_ir_import_60,
				R.drawable.adv_ir_import_70, R.drawable.adv_ir_import_80,
				R.drawable.adv_ir_import_90, R.drawable.adv_ir_import_100 };

		int index = 0;
		if (value == 0) {
			index = 0;
		} else if (value <= 10) {
			index = 1;
		} else if (value <= 20) {
			index = 2;
		} else if (value <= 30) {
			index = 3;
		} else if (value <= 40) {
			index = 4;
		} else if (value <= 50) {
			index = 5;
		} else if (value <= 60) {
			index = 6;
		} else if (value <= 70) {
			index = 7;
		} else if (value <= 80) {
			index = 8;
		} else if (value <= 99) {
			index = 9;
		} else {
			index = 10;
		}

		tvProgressValue.setText(value + "%");
		ivProgress.setImageResource(imgs[index]);
	}
}
