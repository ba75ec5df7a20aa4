/*
 * A centred one-button dialog with title, message and confirm text. These can be set from strings
 * or resource ids through myContext. Pressing the button dismisses the dialog first, then calls an
 * optional OnOneBtnSureClickListener. The two constructors differ only in window size.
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
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

/**
 * 通用一个按钮的Dialog
 * 
 * （带有一个OK键）
 * 
 *
 */
public class CommonOneBtnDialog extends Dialog implements
		android.view.View.OnClickListener {

	/**
	 * Uses 80% of display width and 40% of height. A 1080x1920 display gives an 864x768 window.
	 */
	public CommonOneBtnDialog(Context context) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.common_one_btn_dialog);
		myContext = context;
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = 0.35f;// 设置黑暗度
		int[] displayMetrics = getDisplayMetrics();
		params.width = (int) (displayMetrics[0] * 0.8);
		params.height = (int) (displayMetrics[1] * 0.4);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		setCanceledOnTouchOutside(true);// 设置窗口外，点击撤销

		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvSure = (TextView) findViewById(R.id.tvSure);
		tvTipShow = (TextView) findViewById(R.id.tvTipShow);

		tvSure.setOnClickListener(this);
	}

	/**
	 * Uses an exact pixel size supplied by the caller instead.
	 */
	public CommonOneBtnDialog(Context context, int width, int height) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.common_one_btn_dialog);
		myContext = context;
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = 0.35f;// 设置黑暗度
		params.width = width;
		params.height = height;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		setCanceledOnTouchOutside(true);// 设置窗口外，点击撤销

		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvSure = (TextView) findViewById(R.id.tvSure);
		tvTipShow = (TextView) findViewById(R.id.tvTipShow);

		tvSure.setOnClickListener(this);
	}

	/**
	 * These fields are declared after the constructors but have no initializers, so the values the
	 * constructors assign are kept.
	 */
	private TextView tvTitle;
	private TextView tvSure;
	private TextView tvTipShow;
	private Context myContext;

	public int[] getDisplayMetrics() {
		int[] displays = new int[2];
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);
		displays[0] = display.getWidth();
		displays[1] = display.getHeight();
		return displays;
	}

	/**
	 * This overloads rather than overrides Dialog.setTitle(CharSequence), so a String argument
	 * selects this version and fills tvTitle.
	 */
	public void setTitle(String title) {
		tvTitle.setText(title);
	}

	@Override
	public void setTitle(int titleId) {
		tvTitle.setText(myContext.getResources().getText(titleId));
	}

	/**
	 * Despite the parameter name, this takes the message text itself; the int overload below takes
	 * a resource id.
	 */
	public void setTipMessage(String tipMessageId) {
		tvTipShow.setText(tipMessageId);
	}

	public void setTipMessage(int tipMessageId) {
		tvTipShow.setText(myContext.getResources().getText(tipMessageId));
	}

	public void setSureText(String sureText) {
		tvSure.setText(sureText);
	}

	public void setSureText(int resId) {
		tvSure.setText(myContext.getResources().getText(resId));
	}

	private OnOneBtnSureClickListener sureListener;

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the listener runs. With no listener set, the press only
		// closes the dialog.
		if (v.getId() == R.id.tvSure) {
			dismiss();
			if (sureListener != null) {
				sureListener.sureClick();
			}
		}
	}

	public interface OnOneBtnSureClickListener {
		/** 确定 */
		public void sureClick();
	}

	/**
	 * Replaces any earlier listener. Passing null makes the button only dismiss the dialog.
	 */
	public void setOnSureClickListener(
			OnOneBtnSureClickListener sureListener) {
		this.sureListener = sureListener;
	}
}
