/*
 * Builds a centered, dimmed confirm/cancel dialog from the app_update_dialog layout and shows it
 * as soon as it is constructed. One constructor sizes the window from the default display, the
 * other takes explicit pixel sizes. Text, colours and backgrounds are then set through the
 * setters, which act on views already on screen. onClick routes taps on the two views to the
 * dialog's own listener interfaces, dismissing first.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

/**
 * 应用更新用对话框
 */
public class AppUpdateDialog extends Dialog implements android.view.View.OnClickListener {


	private TextView tvSure;

	private TextView tvCancle;

	private TextView tvMsg;

	private onSureClickListener sureListener;

	private onCancleClickListener cancleListener;

	private Context myContext;

	/**
	 * Sizes the window to 80% of the display width and 35% of its height; on a 1080 x 1920 display
	 * that gives 864 x 672 pixels.
	 */
	public AppUpdateDialog(Context context) {
		super(context, R.style.Theme_dialog);
		this.setContentView(R.layout.app_update_dialog);
		myContext = context;
		int[] array = getDisplayMetrics();
		final Window window = this.getWindow();
		final WindowManager.LayoutParams lp = window.getAttributes();
		lp.dimAmount = 0.35f;// 在看屏幕之外的区域
		lp.width = (int) (array[0] * 0.8);
		lp.height = (int) (array[1] * 0.35);
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);
		this.setCanceledOnTouchOutside(true);// 点击空白处是否关闭Dialog
		tvMsg = (TextView) this.findViewById(R.id.tvMsg);
		tvCancle = (TextView) this.findViewById(R.id.tvCancle);
		tvSure = (TextView) this.findViewById(R.id.tvSure);

		tvCancle.setOnClickListener(this);
		tvSure.setOnClickListener(this);

		// Because show runs inside the constructor, listeners and texts set afterwards are applied
		// to a dialog that is already visible.
		AppUpdateDialog.this.show();
	}

	public AppUpdateDialog(Context context, int w, int h) {
		super(context, R.style.Theme_dialog);
		this.setContentView(R.layout.app_update_dialog);
		myContext = context;

		final Window window = this.getWindow();
		final WindowManager.LayoutParams lp = window.getAttributes();
		lp.dimAmount = 0.35f;// 在看屏幕之外的区域
		lp.width = w;
		lp.height = h;
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);
		this.setCanceledOnTouchOutside(true);// 点击空白处是否关闭Dialog
		tvMsg = (TextView) this.findViewById(R.id.tvMsg);
		tvCancle = (TextView) this.findViewById(R.id.tvCancle);
		tvSure = (TextView) this.findViewById(R.id.tvSure);

		tvCancle.setOnClickListener(this);
		tvSure.setOnClickListener(this);

		AppUpdateDialog.this.show();
	}

	/**
	 * Returns {width, height} of the default display in pixels, read from the Display itself
	 * rather than from the filled DisplayMetrics.
	 */
	public int[] getDisplayMetrics() {
		int[] a = new int[2];
		DisplayMetrics dm = new DisplayMetrics();
		Display msgDsp = AppUpdateDialog.this.getWindow().getWindowManager()
				.getDefaultDisplay();
		msgDsp.getMetrics(dm);
		a[0] = msgDsp.getWidth();
		a[1] = msgDsp.getHeight();
		return a;
	}

	/**
	 * 显示消息问题显示
	 * 
	 * @param msg
	 *            ：显示的消息描述
	 */
	public void setMsg(String msg) {
		tvMsg.setText(msg);
	}

	/**
	 * 显示消息问题显示
	 * 
	 * @param id
	 *            ：Msg所在的资源ID
	 */
	public void setMsg(int id) {
		// getText keeps any styling in the string resource, unlike passing a plain String.
		tvMsg.setText(myContext.getText(id));
	}

	/**
	 * 设置确定按钮的显示内容
	 * 
	 * @param msg
	 */
	public void setSureMsg(String msg) {
		tvSure.setText(msg);
	}

	/**
	 * 设置确定按钮的显示内容
	 * 
	 * @param id
	 *            ：资源文件ID
	 */
	public void setSureMsg(int id) {
		tvSure.setText(myContext.getText(id));
	}

	/**
	 * 设置确定按钮背景颜色
	 * 
	 * @param color
	 */
	public void setSureColorBg(int color) {
		tvSure.setBackgroundColor(color);
	}
	/**
	 * 设置确定按钮背景图片
	 * 
	 * @param sourceId
	 */
	public void setSureDrawBg(int sourceId) {
		tvSure.setBackgroundResource(sourceId);
	}

	/**
	 * 设置确定按钮Text文字颜色
	 * 
	 * @param color
	 */
	public void setSureTextColor(int color) {
		tvSure.setTextColor(color);
	}

	/**
	 * 设置"取消"按钮的Text文字颜色
	 * 
	 * @param color
	 */
	public void setCancleTextColor(int color) {
		tvCancle.setTextColor(color);
	}

	/**
	 * 用来设置不同的状态显示的颜色
	 * 
	 * @param color
	 */
	public void setSureTextColor(ColorStateList color) {
		tvSure.setTextColor(color);
	}

	/**
	 * 设置取消按钮的显示内容
	 * 
	 * @param msg
	 */
	public void setCancleMsg(String msg) {
		tvCancle.setText(msg);
	}

	/**
	 * 设置取消按钮的显示内容
	 * 
	 * @param id
	 *            ：资源文件ID
	 */
	public void setCancleMsg(int id) {
		tvCancle.setText(myContext.getText(id));
	}

	public void onClick(View v) {
		int vId = v.getId();
		if (vId == R.id.tvSure) {
			// Without a sure listener a tap on the confirm view does nothing and the dialog stays
			// open; with one, the dialog is dismissed before the callback runs.
			if (sureListener != null) {
				AppUpdateDialog.this.dismiss();
				sureListener.sureClick();
			}
		} else if (vId == R.id.tvCancle) {
			// Cancel always dismisses, then notifies its listener only if one was set.
			AppUpdateDialog.this.dismiss();
			if (cancleListener != null) {
				cancleListener.cancleClick();
			}
		}
	}

	public void setOnSureClickListener(onSureClickListener sureListener) {
		this.sureListener = sureListener;
	}

	public void setOnCancleClickListener(onCancleClickListener cancleListener) {
		this.cancleListener = cancleListener;
	}

	/**
	 * 当点击OK时，需要响应的方法
	 * 
	 */
	public interface onSureClickListener {
		void sureClick();
	}

	/**
	 * 当点击No时，需要响应的方法
	 * 
	 */
	public interface onCancleClickListener {
		void cancleClick();
	}

}
