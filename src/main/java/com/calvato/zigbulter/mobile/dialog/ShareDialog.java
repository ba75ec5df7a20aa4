/*
 * Shows a centered dialog of six share-target icons. Both constructors set up the window and then
 * wire the same six icon ids to onClick. onClick closes the dialog and passes the tapped view to
 * the listener set with setShareListener, so the listener can switch on its id.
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

import com.calvato.zigbulter.mobile.R;

public class ShareDialog extends Dialog implements View.OnClickListener {

	/**
	 * Uses 80% of the display width with wrapped height, so a display 1080 px wide gives a dialog
	 * 864 px wide.
	 */
	public ShareDialog(Context context) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.share_houseinformation);
		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.dimAmount = 0.35f;
		int[] param = getDisplayMetrics();
		layoutParams.width = (int) (param[0] * 0.8);
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER;
		window.setAttributes(layoutParams);
		setCanceledOnTouchOutside(true);
		
		initView();
	}

	/**
	 * Uses a different layout and exact sizes. initView still looks up the six icon ids, so this
	 * layout must contain them as well.
	 */
	public ShareDialog(Context context, int layoutWidth, int layoutHeight) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.common_one_btn_dialog);
		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.dimAmount = 0.35f;
		layoutParams.width = layoutWidth;
		layoutParams.height = layoutHeight;
		layoutParams.gravity = Gravity.CENTER;
		window.setAttributes(layoutParams);
		setCanceledOnTouchOutside(true);
		initView();
	}

	public int[] getDisplayMetrics() {
		int[] display = new int[2];
		DisplayMetrics dm = new DisplayMetrics();
		Display d = getWindow().getWindowManager().getDefaultDisplay();
		d.getMetrics(dm);
		display[0] = d.getWidth();
		display[1] = d.getHeight();

		return display;
	}

	private void initView() {
		findViewById(R.id.iv_wechat).setOnClickListener(this);
		findViewById(R.id.iv_qq).setOnClickListener(this);
		findViewById(R.id.iv_sina).setOnClickListener(this);
		findViewById(R.id.iv_facebook).setOnClickListener(this);
		findViewById(R.id.iv_twitter).setOnClickListener(this);
		findViewById(R.id.iv_Line).setOnClickListener(this);
	}

	private OnShareClickListener shareListener = null;

	public void setShareListener(OnShareClickListener shareListener) {
		this.shareListener = shareListener;
	}

	/**
	 * Dismisses before notifying, so the listener runs while the dialog is already closing. With
	 * no listener set, a tap only closes the dialog.
	 */
	@Override
	public void onClick(View v) {
		dismiss();
		if (shareListener != null) {
			shareListener.onShare(v);
		}
	}

	public interface OnShareClickListener {
		public abstract void onShare(View v);
	}
}
