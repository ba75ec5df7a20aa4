/*
 * A confirmation dialog that clears part of the application data and then logs out on OK, or just
 * closes on Cancel. The constructor shows the dialog itself, so creating an instance is enough to
 * display it.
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
import com.calvato.zigbulter.mobile.utils.DataCleanManager;
import com.calvato.zigbulter.mobile.utils.ExitUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * Asks for confirmation before clearing part of the application data;
 * on confirmation the data is cleared and the user is logged out.
 */
public class CleanCacheConfirmDialog extends Dialog implements
		View.OnClickListener {

	private Context context;

	private LinearLayout lLayoutOK;
	private LinearLayout lLayoutCancel;

	public CleanCacheConfirmDialog(Context context) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.cleancache_confirm);
		this.context = context;
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = 0.35f;// 设置黑暗度
		// The size is given as 300 by 200 density-independent units and converted to pixels, so
		// the dialog keeps the same physical size across screen densities.
		params.width = Utils.dip2px(context, 300);
		params.height = Utils.dip2px(context, 200);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		setCanceledOnTouchOutside(true);// 设置窗口外，点击撤销

		lLayoutOK = (LinearLayout) findViewById(R.id.lLayoutOK);
		lLayoutCancel = (LinearLayout) findViewById(R.id.lLayoutCancel);

		lLayoutOK.setOnClickListener(this);
		lLayoutCancel.setOnClickListener(this);

		// Shown from the constructor after listeners are attached. Callers need not call show().
		show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lLayoutOK:
			// Order on OK: clear data, close the dialog, then log out. Logout still runs even
			// though the dialog has already been dismissed.
			DataCleanManager.cleanPartApplicationData(context);
			dismiss();
			ExitUtils.logout(context);
			break;
		case R.id.lLayoutCancel:
			dismiss();
			break;
		}
	}
}
