/*
 * Shows four energy screens (consumption, device distribution, settings, history) as tabs inside
 * one container of an ActivityGroup. onCreate binds the four header items and the back image, then
 * opens the consumption tab through the same click handler a tap would use. Each tab click clears
 * the container, closes the history screen's static wait dialog if it is showing, resets the other
 * three headers and starts the chosen child activity. The child's window is then placed into the
 * container. Both the back key and the back image finish the group, and every key press is passed
 * to ScreenShot first.
 */
package com.calvato.zigbulter.mobile.advance;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.TabHeaderItemView;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.ScreenShot;
import com.calvato.zigbulter.mobile.utils.Utils;

/***
 * 能源管理界面，在里面进行本控制器的能源消耗、能源设备分布、能源设置、历史数据4个界面切换
 * @see android.app.ActivityGroup
 * @see com.calvato.zigbulter.mobile.component.TabHeaderItemView.TabHeaderItemOnclickListener
 * @see android.view.View.OnClickListener
 */
@SuppressWarnings("deprecation")
public class TabEconomyEnergyActivity extends ActivityGroup implements TabHeaderItemView.TabHeaderItemOnclickListener,
		View.OnClickListener {

	private TabHeaderItemView thivConsuption, thivSetting, thivDevice,
			thivHistory;
	private ImageView ivBack;
	private ViewGroup container;
	private WaitingDialog waitdDialog;
	private ScreenShot screenShot = new ScreenShot();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When Utils.AppRecovery returns true, onCreate stops before setContentView, so no view
		// fields are bound.
		if (Utils.AppRecovery(this)) {
			return;
		}

		setContentView(R.layout.adv_tab_economy_energy);
		thivConsuption = (TabHeaderItemView) findViewById(R.id.consumption);
		thivConsuption.setTabHeaderItemOnclickListener(this);
		thivSetting = (TabHeaderItemView) findViewById(R.id.setting);
		thivSetting.setTabHeaderItemOnclickListener(this);
		thivDevice = (TabHeaderItemView) findViewById(R.id.device);
		thivDevice.setTabHeaderItemOnclickListener(this);
		thivHistory = (TabHeaderItemView) findViewById(R.id.history_data);
		thivHistory.setTabHeaderItemOnclickListener(this);
		ivBack = (ImageView) findViewById(R.id.back);
		ivBack.setOnClickListener(this);
		container = (LinearLayout) findViewById(R.id.container);

		// A bare View carrying the consumption id stands in for a tap, so the first child loads
		// through tabHeaderItemOnclick. The consumption header is highlighted here because the
		// switch only clears the other headers.
		View v = new View(TabEconomyEnergyActivity.this);
		v.setId(R.id.consumption);
		Utils.setSelectedBackground(thivConsuption);
		tabHeaderItemOnclick(v);
	}

	@Override
	public void onBackPressed() {
		this.finish();
	}

	/**
	 * 用于切换界面焦点，视图
	 * @see com.calvato.zigbulter.mobile.component.TabHeaderItemView.TabHeaderItemOnclickListener#tabHeaderItemOnclick(android.view.View)
	 */
	@Override
	public void tabHeaderItemOnclick(View v) {
		// The previous child's view is detached before any new child is started.
		container.removeAllViews();
		// The wait dialog is a static field of HistoryDataActivity, so it could otherwise stay on
		// screen over another tab.
		if (HistoryDataActivity.waitdialog != null
				&& HistoryDataActivity.waitdialog.isShowing())
			HistoryDataActivity.waitdialog.dismiss();

		Intent intent = null;
		int id = v.getId();
		// Each case resets only the three headers that were not tapped. This method never sets the
		// tapped header's own background.
		switch (id) {
		case R.id.consumption:
			Utils.setUnselectedBackground(thivSetting);
			Utils.setUnselectedBackground(thivDevice);
			Utils.setUnselectedBackground(thivHistory);

			intent = new Intent(this, EnergyConsumptionActivity.class);
			break;

		case R.id.setting:
			Utils.setUnselectedBackground(thivConsuption);
			Utils.setUnselectedBackground(thivDevice);
			Utils.setUnselectedBackground(thivHistory);
			intent = new Intent(this,EnergySettingActivity2.class);
			break;

		case R.id.device:
			Utils.setUnselectedBackground(thivConsuption);
			Utils.setUnselectedBackground(thivSetting);
			Utils.setUnselectedBackground(thivHistory);
			intent = new Intent(this, EnergyDeviceInfoActivity.class);
			break;

		case R.id.history_data:
			Utils.setUnselectedBackground(thivConsuption);
			Utils.setUnselectedBackground(thivSetting);
			Utils.setUnselectedBackground(thivDevice);
			intent = new Intent(this, HistoryDataActivity.class);
			break;
		}

		/**
		 * 所有子activity重复使用同一个id启动，并把其视图放入容器中显示
		 * */
		if (id != R.id.back) {
			// Every child starts under the single id "subActivity", so each switch replaces the
			// previous child. CLEAR_TOP asks the manager to restart a child instead of reusing it.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			try{
				Window subActivity = getLocalActivityManager().startActivity(
						"subActivity", intent);
				// The container is cleared again so that only the new child's decor view fills it,
				// at full width and height.
				container.removeAllViews();
				container.addView(subActivity.getDecorView(),
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			}catch(OutOfMemoryError e){}
		}
	}

	/**
	 * 返回按钮点击，关闭界面
	 */
	@Override
	public void onClick(View v) {
		this.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// ScreenShot sees every key event before the default handling, and the return value still
		// comes from super.
		screenShot.shotActivity(TabEconomyEnergyActivity.this, keyCode, event);
		return super.onKeyDown(keyCode, event);
	}
}
