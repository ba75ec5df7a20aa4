/*
 * Dialog-style exit confirmation: once attached, the window is sized to 80% of the display width
 * and 35% of its height and centred. The back key is swallowed, so the only way on is the confirm
 * button. Confirming logs out through ExitUtils, starts LoginSettingActivity in a new task and
 * finishes this screen.
 */
package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.utils.ExitUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * 1.系统退出
 */
public class ExitSystemActivity extends Activity implements View.OnClickListener {

	private TextView tvTipShow, tvSure;

	private WindowManager.LayoutParams lp;
	private View view;

	/**
	 * Defaults that initView replaces with display-based sizes before the window is attached.
	 */
	int mActivityWindowWidth = 600;
	int mActivityWindowHeight = 500;
	int width = 0, height = 0;

	private String msg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.syssetting_exit_activity);
		initView();

		setListener();

	}

	public void initView() {
		DisplayMetrics displayMetrics = Utils.getDisplayMetrics(this);
		// Example: a 1080×1920 display gives an 864×672 window.
		mActivityWindowWidth = (int) (displayMetrics.widthPixels * 0.8);
		mActivityWindowHeight = (int) (displayMetrics.heightPixels * 0.35);

		tvTipShow = (TextView) findViewById(R.id.tvTipShow);
		tvSure = (TextView) findViewById(R.id.tvSure);
		
	}

	public void setListener() {
		tvSure.setOnClickListener(this);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();
		view = getWindow().getDecorView(); // 获得dialog的view
		lp = (WindowManager.LayoutParams) view.getLayoutParams(); // 获得布局参数
		lp.gravity = Gravity.CENTER;
		lp.width = mActivityWindowWidth;
		lp.height = mActivityWindowHeight;
		getWindowManager().updateViewLayout(view, lp); // 更新视图的布局设置
	}

	/** 屏蔽返回键 **/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Returning true consumes the back key, so the screen cannot be dismissed with it.
			return true;

		default:

			return super.onKeyDown(keyCode, event);

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvSure:
			ExitUtils.logout(this);
			Intent intent = new Intent(this, LoginSettingActivity.class);
			// A new-task flag is set so the login screen starts outside this one's task as it
			// finishes.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
			break;
		}
	}


}
