/*
 * Centred, dimmed popup menu for a mode offering delete and an enable or disable row. setData
 * inspects the mode's first condition to decide which rows are shown. Every row tap calls at most
 * one OnModeAblelistener method and then always dismisses the dialog.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calvato.modelib.model.ui.BindCondition;
import com.calvato.modelib.model.ui.Condition;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.modelib.model.ui.ModeCondition;
import com.calvato.modelib.model.ui.ModeObject;
import com.calvato.modelib.model.ui.SchemeCondition;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class ModeEnableDialog extends Dialog implements View.OnClickListener {
	private Context context;
	private LinearLayout lLDelete, lLEnable, lLModeAble, lLModeEnable;
	/**
	 * Optional; with none set, a tap still dismisses the dialog.
	 */
	private OnModeAblelistener modeAblelistener;

	public ModeEnableDialog(Context context) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.modeeditor_mode_enable_dialog);
		this.context = context;
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.dimAmount = 0.350f;
		lp.gravity = Gravity.CENTER;
		// Width is 80% of the display width from getDisplayMetrics, e.g. 1080 px gives 864 px.
		// Height follows the content.
		lp.width = (int) (getDisplayMetrics()[0] * 0.8);
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);
		setCanceledOnTouchOutside(true);

		lLDelete = (LinearLayout) findViewById(R.id.lLDelete);
		lLEnable = (LinearLayout) findViewById(R.id.lLEnable);
		lLModeAble = (LinearLayout) findViewById(R.id.lLModeAble);
		lLModeEnable = (LinearLayout) findViewById(R.id.lLModeEnable);

		// lLEnable itself gets no click listener; setData only changes its visibility.
		lLDelete.setOnClickListener(this);
		lLModeAble.setOnClickListener(this);
		lLModeEnable.setOnClickListener(this);

	}

	/***
	 * 
	 * 获得屏幕大小
	 * 
	 * @return
	 */
	public int[] getDisplayMetrics() {
		// Index 0 holds the default display's width and index 1 its height, in pixels.
		int[] displays = new int[2];
		DisplayMetrics dm = new DisplayMetrics();
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		displays[0] = display.getWidth();
		displays[1] = display.getHeight();
		return displays;
	}

	/**
	 * 
	 * 设置数据
	 * 
	 * @param mode
	 */
	public void setData(ModeObject mode) {
		// A null or empty condition list leaves every row as the layout defines it.
		if (mode.getCondition() != null && mode.getCondition().size() > 0) {
			ArrayList<Condition> conditionList = mode.getCondition();
			Condition con = conditionList.get(0);
			// Bind and mode conditions get no enable or disable option.
			if (con instanceof BindCondition || con instanceof ModeCondition) {
				lLEnable.setVisibility(View.GONE);
			} else {
				lLEnable.setVisibility(View.VISIBLE);
				// Condition types other than scheme and HVAC keep "0" and are therefore offered
				// the enable row.
				String bActive = "0";
				if (con instanceof SchemeCondition) {
					bActive = ((SchemeCondition) con).getMain().getbActive();
				} else if (con instanceof HVACCondition) {
					bActive = ((HVACCondition) con).getMainClause()
							.getbActive();
				}
				// "1" (active) shows the row that fires onModeUnEnAble; anything else shows the
				// row that fires onModeEnable. getbActive must not return null here.
				if (bActive.equals("1")) {
					lLModeAble.setVisibility(View.GONE);
					lLModeEnable.setVisibility(View.VISIBLE);
				} else {
					lLModeAble.setVisibility(View.VISIBLE);
					lLModeEnable.setVisibility(View.GONE);
				}
			}

		}
	}

	/**
	 * 
	 * 设置onModeAblelistener
	 * 
	 * @param onModeAblelistener
	 */
	public void setOnModeAblelistener(OnModeAblelistener onModeAblelistener) {
		this.modeAblelistener = onModeAblelistener;

	}

	@Override
	public void onClick(View v) {
		// The row ids map one to one onto the three listener methods.
		switch (v.getId()) {
		case R.id.lLDelete:
			if (modeAblelistener != null) {
				modeAblelistener.onDelete();
			}
			break;
		case R.id.lLModeAble:
			if (modeAblelistener != null) {
				modeAblelistener.onModeEnable();
			}
			break;
		case R.id.lLModeEnable:
			if (modeAblelistener != null) {
				modeAblelistener.onModeUnEnAble();
			}
			break;
		default:
			break;
		}
		dismiss();

	}

	/**
	 * 
	 * 监听
	 * 
	 */
	public interface OnModeAblelistener {
		/**
		 * Fired by the lLDelete row.
		 */
		public void onDelete();

		/**
		 * Fired by the lLModeAble row, which setData shows when the first condition's bActive is
		 * not "1".
		 */
		public void onModeEnable();

		/**
		 * 从主条件状态设置为禁止
		 * */
		public void onModeUnEnAble();
	}

}
