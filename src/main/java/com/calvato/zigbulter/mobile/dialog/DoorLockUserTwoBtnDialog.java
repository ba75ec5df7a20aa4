/*
 * Shows a door-lock user action pop-up with a rename row and a delete row, each forwarding to an
 * optional callback and then closing. One constructor sizes the window to 70% of the display width
 * with wrapped height; the other takes an explicit pixel size. Callers can relabel either row,
 * hide the rename row, and register the two listeners at any time before a click, since they are
 * read only when a row is tapped.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class DoorLockUserTwoBtnDialog extends Dialog implements
android.view.View.OnClickListener{

	public DoorLockUserTwoBtnDialog(Context context) {

		super(context, R.style.Theme_dialog);
		setContentView(R.layout.dev_mng_doorlock_two_btn_dialog);
		this.context = context;
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = (float) 0.35;
		// getDisplayMetrics works here because super has already created the window; a
		// 1080-pixel-wide display gives a 756-pixel-wide dialog.
		params.width = (int) (getDisplayMetrics()[0] * 0.7);
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		this.setCanceledOnTouchOutside(true);

		lLayoutReName = (LinearLayout) this.findViewById(R.id.lLayoutReName);
		lLayoutDelete = (LinearLayout) this.findViewById(R.id.lLayoutDelete);
		tvChange = (TextView) this.findViewById(R.id.tvChangeName);
		tvDelete = (TextView) this.findViewById(R.id.tvDelete);
		// Clicks are taken on the enclosing LinearLayouts, not the text views, so the whole row is
		// the touch target.
		lLayoutReName.setOnClickListener(this);
		lLayoutDelete.setOnClickListener(this);
		
	}

	public DoorLockUserTwoBtnDialog(Context context, int width, int height) {

		super(context, R.style.Theme_dialog);
		setContentView(R.layout.dev_mng_doorlock_two_btn_dialog);
		this.context = context;
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = (float) 0.35;
		params.width = width;
		params.height = height;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		this.setCanceledOnTouchOutside(true);

		lLayoutReName = (LinearLayout) this.findViewById(R.id.lLayoutReName);
		lLayoutDelete = (LinearLayout) this.findViewById(R.id.lLayoutDelete);
		tvChange = (TextView) this.findViewById(R.id.tvChangeName);
		tvDelete = (TextView) this.findViewById(R.id.tvDelete);
		lLayoutReName.setOnClickListener(this);
		lLayoutDelete.setOnClickListener(this);

	}

	//获取屏幕的宽和高
	public int[] getDisplayMetrics() {
		// Returns the default display's width at index 0 and height at index 1, in pixels.
		int[] displays = new int[2];
		DisplayMetrics dm = new DisplayMetrics();
		Display dp = getWindow().getWindowManager().getDefaultDisplay();
		dp.getMetrics(dm);
		displays[0] = dp.getWidth();
		displays[1] = dp.getHeight();
		return displays;
	}

	private Context context;
	private onChangNameListener changeNameListener;
	private onDoorLockDeleteListener doorLockDeleteListener;
	private LinearLayout lLayoutReName;
	private LinearLayout lLayoutDelete;
	private TextView tvChange;
	private TextView tvDelete;

	public void setChangeNameText(String text) {
		tvChange.setText(text);
	}

	/**
	 * Resource ids are resolved through the context passed to the constructor.
	 */
	public void setChangeNameText(int srcId) {
		tvChange.setText(context.getResources().getText(srcId));
	}

	public void setDeleteText(String text) {
		tvDelete.setText(text);
	}

	public void setDeleteText(int srcId) {
		tvDelete.setText(context.getResources().getText(srcId));
	}

	/**
	 * With the rename row gone, the delete row switches to the doorlock_unbind_bg background
	 * because it is then the only row shown.
	 */
	public void setReNameHide() {
		lLayoutReName.setVisibility(View.GONE);
		lLayoutDelete.setBackgroundResource(R.drawable.doorlock_unbind_bg);
	}

	public void setOnChangNameListener(onChangNameListener listener) {
		changeNameListener = listener;
	}

	public void setOnDoorLockDeleteListener(onDoorLockDeleteListener listener) {
		doorLockDeleteListener = listener;
	}

	public interface onChangNameListener {
		void changeName();
	}

	public interface onDoorLockDeleteListener {
		void doorLockDelete();
	}

	@Override
	public void onClick(View v) {

		// Each row calls its listener only if one was set, then dismisses in every case, so a row
		// with no listener still closes the dialog.
		switch (v.getId()) {

		case R.id.lLayoutReName:
			if (changeNameListener != null) {
				changeNameListener.changeName();
			}
			dismiss();
			break;
		case R.id.lLayoutDelete:
			if (doorLockDeleteListener != null) {
				doorLockDeleteListener.doorLockDelete();
			}
			dismiss();
			break;
		}

	}

}
