/*
 * A two-by-two arm-mode picker: arm and arm-day on the top row, disarm and arm-night on the
 * bottom. Each cell is an IasCieItem whose view id is set to its mode constant, so a single
 * onClick serves all four. A click highlights only that cell and passes the mode number to the
 * OnCieItemCheckedListener. The mode constants share their values with IASCIESquare's, which
 * implements that listener. At construction getStatus asks for the current arm mode on a
 * background thread, and itemHandler highlights the matching cell.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.type.CIEArmStatus;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.home.views.listener.OnCieItemCheckedListener;
import com.calvato.zigbulter.mobile.utils.Utils;

public class IasCieMoreView extends LinearLayout implements
		View.OnClickListener {

	public static final int ARM = 0;
	public static final int ARMDAY = 1;
	public static final int ARMNIGHT = 2;
	public static final int DISARM = 3;

	private IasCieItem armItem, armDayItem, armNightItem, disArmItem;
	/**
	 * The margin is in dp and is converted to pixels for each side of each cell.
	 */
	private final int MARGIN = 4;

	private OnCieItemCheckedListener onCieItemCheckedListener;


	public IasCieMoreView(Context context) {
		super(context);
		initUI();
	}

	public IasCieMoreView(Context context, AttributeSet attrs) {

		super(context, attrs);
		initUI();
	}

	private void initUI() {

		armItem = new IasCieItem(getContext(), R.drawable.v2_ias_arm_up,
				R.drawable.v2_ias_arm_down, R.color.sm_select_low_gray,
				R.color.white, R.drawable.v2_ias_cie_item_up_bg,
				R.drawable.v2_ias_cie_item_down_bg);
		armDayItem = new IasCieItem(getContext(), R.drawable.v2_ias_arm_day_up,
				R.drawable.v2_ias_arm_day_down, R.color.sm_select_low_gray,
				R.color.white, R.drawable.v2_ias_cie_item_up_bg,
				R.drawable.v2_ias_cie_item_down_bg);
		armNightItem = new IasCieItem(getContext(),
				R.drawable.v2_ias_arm_night_up,
				R.drawable.v2_ias_arm_night_down, R.color.sm_select_low_gray,
				R.color.white, R.drawable.v2_ias_cie_item_up_bg,
				R.drawable.v2_ias_cie_item_down_bg);
		disArmItem = new IasCieItem(getContext(), R.drawable.v2_ias_disarm_up,
				R.drawable.v2_ias_disarm_down, R.color.sm_select_low_gray,
				R.color.white, R.drawable.v2_ias_cie_item_up_bg,
				R.drawable.v2_ias_cie_item_down_bg);

		// A vertical root holds two horizontal rows.
		this.setOrientation(LinearLayout.VERTICAL);

		// 布局第一行
		LinearLayout l1 = new LinearLayout(getContext());
		l1.setOrientation(LinearLayout.HORIZONTAL);
		// Width 0 with weight 1 splits each row evenly between its two items.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(Utils.dip2px(getContext(), MARGIN),
				Utils.dip2px(getContext(), MARGIN),
				Utils.dip2px(getContext(), MARGIN),
				Utils.dip2px(getContext(), MARGIN));
		params.weight = 1;
		l1.addView(armItem, params);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		params1.setMargins(Utils.dip2px(getContext(), MARGIN),
				Utils.dip2px(getContext(), MARGIN),
				Utils.dip2px(getContext(), MARGIN),
				Utils.dip2px(getContext(), MARGIN));
		params1.weight = 1;
		l1.addView(armDayItem, params1);
		// 布局第二行
		LinearLayout l2 = new LinearLayout(getContext());
		l2.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		params2.setMargins(Utils.dip2px(getContext(), MARGIN),
				Utils.dip2px(getContext(), MARGIN),
				Utils.dip2px(getContext(), MARGIN),
				Utils.dip2px(getContext(), MARGIN));
		params2.weight = 1;
		l2.addView(disArmItem, params2);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		params3.setMargins(Utils.dip2px(getContext(), MARGIN),
				Utils.dip2px(getContext(), MARGIN),
				Utils.dip2px(getContext(), MARGIN),
				Utils.dip2px(getContext(), MARGIN));
		params3.weight = 1;
		l2.addView(armNightItem, params3);

		// Each row has height 0 and weight 1, so the two rows share the height evenly.
		LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
		params4.weight = 1;
		this.addView(l1, params4);
		LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
		params5.weight = 1;
		this.addView(l2, params5);

		armItem.setContentText(R.string.item_arm);
		armDayItem.setContentText(R.string.item_arm_day);
		disArmItem.setContentText(R.string.item_disarm);
		armNightItem.setContentText(R.string.item_arm_night);
		armItem.setOnClickListener(this);
		armDayItem.setOnClickListener(this);
		armNightItem.setOnClickListener(this);
		disArmItem.setOnClickListener(this);

		// onClick reads these ids to tell the cells apart, so changing a constant also changes the
		// number sent to the listener.
		armItem.setId(ARM);
		armDayItem.setId(ARMDAY);
		armNightItem.setId(ARMNIGHT);
		disArmItem.setId(DISARM);

		// The status query runs after all cells are wired. A reply that arrives after a user click
		// overwrites that click's highlight.
		getStatus();
	}

	public OnCieItemCheckedListener getOnCieItemCheckedListener() {
		return onCieItemCheckedListener;
	}

	public void setOnCieItemCheckedListener(
			OnCieItemCheckedListener onCieItemCheckedListener) {
		this.onCieItemCheckedListener = onCieItemCheckedListener;
	}

	/**
	 * Each call starts a new thread. Calling it again while a query is pending means the last
	 * reply to arrive sets the highlight.
	 */
	public void getStatus() {
		new Thread() {

			public void run() {
				// The blocking API call runs on the worker thread. Its result goes back to the UI
				// thread through msg.obj with what 1.
				CIEArmStatus armMode = API.GetArmMode();
				Message msg = itemHandler.obtainMessage();
				msg.obj = armMode;
				msg.what = 1;
				itemHandler.sendMessage(msg);
			};
		}.start();

	}

	@Override
	public void onClick(View v) {
		// All four cells are cleared before one is set, so at most one stays highlighted. An
		// unknown id leaves none highlighted but still notifies the listener.
		int index = v.getId();
		armItem.checked(false);
		armDayItem.checked(false);
		armNightItem.checked(false);
		disArmItem.checked(false);
		if (index == ARM) {
			armItem.checked(true);
		} else if (index == ARMDAY) {
			armDayItem.checked(true);
		} else if (index == ARMNIGHT) {
			armNightItem.checked(true);
		} else if (index == DISARM) {
			disArmItem.checked(true);
		}
		// The listener is optional, and without one a click only changes the highlight.
		if (onCieItemCheckedListener != null) {
			onCieItemCheckedListener.OnCieItemChecked(index);
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler itemHandler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				CIEArmStatus armMode = (CIEArmStatus) msg.obj;
				// On ErrorOccurs the current highlight is left as it is. Modes are compared by
				// getValue, and a mode outside these four clears every cell.
				if (armMode != CIEArmStatus.ErrorOccurs) {
					armItem.checked(false);
					armDayItem.checked(false);
					armNightItem.checked(false);
					disArmItem.checked(false);
					if (armMode.getValue() == CIEArmStatus.ArmAllZone
							.getValue()) {
						armItem.checked(true);
					} else if (armMode.getValue() == CIEArmStatus.DayArm
							.getValue()) {
						armDayItem.checked(true);
					} else if (armMode.getValue() == CIEArmStatus.NightArm
							.getValue()) {
						armNightItem.checked(true);
					} else if (armMode.getValue() == CIEArmStatus.DisArm
							.getValue()) {
						disArmItem.checked(true);
					}
				}
				break;
			default:
				break;
			}
		}
	};

}
