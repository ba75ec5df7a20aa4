/*
 * Shows a mode-editor condition for a time window on chosen weekdays, stored in the main model as
 * one comma-separated attr string of day flags plus start and end times. The constructor fixes the
 * condition's identifiers and, when attr is empty, seeds all seven days with a window from now to
 * one hour later. A click opens a shared dialog prefilled from the parsed attr, and the picked
 * days and times are written back into attr. Both getWeek overloads turn flags into day numbers 1
 * (Mon) to 7 (Sun) and then into a display label.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.condition;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calvato.modelib.model.mode.HVACMain;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.modelib.model.ui.TimePeriodCondition;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ConditionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.TimePeriodDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class TimePeriodConditionView extends HVACConditionView {
	/**
	 * The same pattern both formats the seeded times and matches the start and end strings the
	 * dialog returns, so attr always holds hour:minute text.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
	private TimePeriodDialog dialog;

	public TimePeriodConditionView(Context context, TimePeriodCondition hvac) {
		super(context, hvac);
		model = hvac;
		setOnClickListener(this);
		model.getMain().setConditionType("1");
		model.getMain().setClusterID("0513");
		model.getMain().setAttrID("0000");
		// Only an empty attr is seeded, so a condition loaded with saved attr keeps its days and
		// times and is shown as saved.
		if (TextUtils.isEmpty(model.getMain().getAttr())) {
			Calendar c = Calendar.getInstance();
			String startTime = sdf.format(c.getTime());
			// The end time is one hour after the start and can wrap past midnight, for example
			// 23:30 gives 00:30.
			c.add(Calendar.HOUR, 1);
			String endTime = sdf.format(c.getTime());
			setActtype("1");
			model.getMain().setDevice("0");
			model.getMain().setMinValue("");
			model.getMain().setMaxValue("");
			// The key is spelled "SartTime" here, in the listener and in both readers, so all of
			// them must change together or the start time is lost.
			model
.getMain()
.setAttr("Sun=1,Mon=1,TUE=1,WED=1,THR=1,FRI=1,Sat=1,SartTime="
							+ startTime + ",EndTime=" + endTime);
		}
		setTitleText(model);
	}

	@Override
	public int getIcon() {
		return R.drawable.modeeditor_timeperiod;
	}

	@Override
	public String setShowDevText() {
		return TextUtils.isEmpty(devName) ? ModeEditUtils.getDevTypeName(context,
				ConditionType.CONDITION_TIME_PERIOD) : devName;
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		HVACMain main = model.getMain();
		HashMap<String, String> attrMap = ModeEditUtils.getAttr(main.getAttr());
		String startTime = attrMap.get("SartTime");
		String endTime = attrMap.get("EndTime");
		// The dialog is created once and reused, but both listeners are set again on each click so
		// they always act on this view's model.
		if (dialog == null) {
			dialog = new TimePeriodDialog(context);
		}
		dialog.setSelect(getWeek(attrMap), startTime, endTime);
		dialog.setOnTimePeriodListener(new TimePeriodDialog.OnTimePeriodListener() {
			@Override
			public void onOnTimePeriod(ArrayList<Integer> days,
					String startTime, String endTime) {
				// The label is built from the dialog's day list directly, so its order follows
				// that list and not the ascending order getWeek(map) produces.
				devName = getWeek(days);
				actName = startTime + "-" + endTime;
				setShowText();
				// The dialog uses 7 for Sunday and 1 to 6 for Monday to Saturday; each of the
				// seven flags is written, with "0" for any day not in the list.
				model.getMain().setAttr(new StringBuilder("Sun=").append(days.contains(7) ? "1" : "0")
						.append(",Mon=").append(days.contains(1) ? "1" : "0")
						.append(",TUE=").append(days.contains(2) ? "1" : "0")
						.append(",WED=").append(days.contains(3) ? "1" : "0")
						.append(",THR=").append(days.contains(4) ? "1" : "0")
						.append(",FRI=").append(days.contains(5) ? "1" : "0")
						.append(",Sat=").append(days.contains(6) ? "1" : "0")
						.append(",SartTime=").append(startTime)
						.append(",EndTime=").append(endTime)
						.toString());
			}
		});
		dialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {
			@Override
			public void onDelete() {
				if (deleteViewlistener != null) {
					deleteViewlistener.onDeleteView(TimePeriodConditionView.this);
				}
			}
		});
		dialog.show();
	}

	/**
	 * Day numbers come out ascending from Monday 1 to Sunday 7; only an exact "1" counts, so a
	 * missing key or any other value leaves that day out.
	 */
	private ArrayList<Integer> getWeek(HashMap<String, String> map) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		if (null != map) {
			String mon = map.get("Mon");
			String tue = map.get("TUE");
			String wed = map.get("WED");
			String thr = map.get("THR");
			String fri = map.get("FRI");
			String sat = map.get("Sat");
			String sun = map.get("Sun");
			if ("1".equals(mon)) {
				list.add(1);
			}
			if ("1".equals(tue)) {
				list.add(2);
			}
			if ("1".equals(wed)) {
				list.add(3);
			}
			if ("1".equals(thr)) {
				list.add(4);
			}
			if ("1".equals(fri)) {
				list.add(5);
			}
			if ("1".equals(sat)) {
				list.add(6);
			}
			if ("1".equals(sun)) {
				list.add(7);
			}
		}
		return list;
	}

	/**
	 * Indexes the week name array with day minus one, so days must be in 1 to 7. For example {1,
	 * 3, 7} gives the first, third and seventh names joined with "/".
	 */
	public String getWeek(ArrayList<Integer> days) {
		String result = "";
		String[] array = context.getResources().getStringArray(R.array.modeeditor_week);
		if (null != days && days.size() > 0) {
			// Seven entries mean every day, {6, 7} means the weekend and {1..5} means workdays; an
			// empty or null list gives an empty string.
			if (days.size() == 7) {
				result = getResources().getString(R.string.every_day).toString();
			} else if (days.size() == 2 && days.contains(6)
					&& days.contains(7)) {
				result = getResources().getString(R.string.mode_editor_weekend).toString();
			} else if (days.size() == 5 && days.contains(1)
					&& days.contains(2) && days.contains(3) && days.contains(4)
					&& days.contains(5)) {
				result = getResources().getString(R.string.work_day).toString();
			} else {
				for (int i = 0; i < days.size(); i++) {
					if (!result.equals("")) {
						result = result + "/" + array[days.get(i) - 1];
					} else {
						result = array[days.get(i) - 1] + "";
					}
				}
			}
		}
		return result;
	}

	private void setTitleText(HVACCondition condition) {
		if (null != condition && null != condition.getMain()) {
			String attr = condition.getMain().getAttr();
			HashMap<String, String> map = ModeEditUtils.getAttr(attr);
			String weekStr = getWeek(getWeek(map));
			String startTime = map.get("SartTime");
			String endTime = map.get("EndTime");
			// Both times must be present before the labels change; otherwise the previous names
			// stay and only the refresh runs.
			if (null != startTime && null != endTime) {
				devName = weekStr;
				actName = startTime + "-" + endTime;
			}
			setShowText();
		}
	}
}
