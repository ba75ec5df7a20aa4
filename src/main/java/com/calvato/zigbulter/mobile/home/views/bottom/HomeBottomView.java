package com.calvato.zigbulter.mobile.home.views.bottom;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.WarningMessageModel;
import java.util.ArrayList;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.home.views.listener.OnHomeBottomItemCheckedListener;

/**
 * The main screen's bottom bar with four tabs: 0 home, 1 control, 2 warnings, 3 settings. Tapping
 * a tab marks it and tells the OnHomeBottomItemCheckedListener its position; setCurPosition only
 * marks a tab (the screen switches views itself).
 */
public class HomeBottomView extends LinearLayout implements View.OnClickListener {
	private static final int[] ICONS_UP = { R.drawable.main_home_up, R.drawable.main_control_up,
			R.drawable.main_warn_up, R.drawable.main_setting_up };
	private static final int[] ICONS_DOWN = { R.drawable.main_home_down, R.drawable.main_control_down,
			R.drawable.main_warn_down, R.drawable.main_setting_down };

	private ImageView[] items = new ImageView[ICONS_UP.length];
	/** The number of unread warning messages, shown on the warn tab. */
	private TextView warnCount;
	private static final int WARN_POSITION = 2;
	private int curPosition = 0;
	private OnHomeBottomItemCheckedListener listener;

	public HomeBottomView(Context context) {
		super(context);
		init(context);
	}

	public HomeBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		for (int i = 0; i < items.length; i++) {
			ImageView item = new ImageView(context);
			item.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			item.setTag(i);
			item.setOnClickListener(this);
			items[i] = item;
			FrameLayout cell = new FrameLayout(context);
			cell.addView(item, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			if (i == WARN_POSITION) {
				warnCount = new TextView(context);
				warnCount.setTextColor(Color.WHITE);
				warnCount.setBackgroundColor(Color.RED);
				warnCount.setVisibility(GONE);
				cell.addView(warnCount, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
			}
			addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		setCurPosition(0);
	}

	/** Counts the unread warning messages kept in the local DB and shows the count on the warn tab. */
	public int getCurWarnCount() {
		int count = 0;
		ArrayList<WarningMessageModel> messages = API.GetAllWarningMessage();
		if (messages != null) {
			for (WarningMessageModel m : messages) {
				if (!m.getFlag()) {
					count++;
				}
			}
		}
		warnCount.setText(String.valueOf(count));
		warnCount.setVisibility(count > 0 ? VISIBLE : GONE);
		return count;
	}

	public void setOnHomeBottomItemCheckedListener(OnHomeBottomItemCheckedListener listener) {
		this.listener = listener;
	}

	/** Marks the tab at position as the current one. */
	public void setCurPosition(int position) {
		if (position < 0 || position >= items.length) {
			return;
		}
		curPosition = position;
		for (int i = 0; i < items.length; i++) {
			items[i].setImageResource(i == position ? ICONS_DOWN[i] : ICONS_UP[i]);
		}
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		setCurPosition(position);
		if (listener != null) {
			listener.onHomeBottomItemChecked(position);
		}
	}
}
