/*
 * Lets the user pick a device and a brightness condition: more than, less than, or between two
 * levels. Three buttons set the condition type and switch the slider between single and double
 * thumb mode, while the slider callbacks write level, start and end as the user drags.
 * setSelectData loads an existing HVACCondition and translates its act type code into this class's
 * own type constants. setOk hands the device, level, range and type to
 * OnDimmableLightSelectListener.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;
import com.calvato.zigbulter.mobile.component.MaterialRangeSlider;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.HashMap;

public class DimmableLightConditionDialog extends BaseDialog implements
		View.OnClickListener, MaterialRangeSlider.OnSingleSeekBarValue, MaterialRangeSlider.RangeSliderListener {
	private TextView tvLess, tvMore, tvBetween;
	private MaterialRangeSlider seekBar;

	/**
	 * level holds the single-thumb value, and start and end hold the two thumbs of the between
	 * range, which begin at the full 0 to 255 slider range.
	 */
	private int level = 0;
	private int type = MORE_THAN;
	private int start = 0;
	private int end = 255;


	public DimmableLightConditionDialog(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(
				R.layout.illumination_operation, null);
		tvMore = (TextView) view.findViewById(R.id.tvMore);
		tvLess = (TextView) view.findViewById(R.id.tvLess);
		tvBetween = (TextView) view.findViewById(R.id.tvBetween);
		seekBar = (MaterialRangeSlider) view.findViewById(R.id.seekBarBetWeen);
		tvMore.setOnClickListener(this);
		tvBetween.setOnClickListener(this);
		tvLess.setOnClickListener(this);

		setOperationView(view);
		
		// The slider values run from 0 to 255, and the label strings with the "%" suffix are
		// passed to the slider for display.
		seekBar.setMax(255);
		seekBar.setMin(0);
		String[] levelShow = {"0", "20" ,"40", "60", "80", "100"};
		seekBar.setShowTextDetail(levelShow, "%");
		seekBar.setSeekBarType(MaterialRangeSlider.SINGLE);
		seekBar.setOnSingleSeekBarValue(this);
		seekBar.setRangeSliderListener(this);
	}

	public OnDimmableLightSelectListener dimmableListener;

	public void setOnDimmableLightSelectListener(
			OnDimmableLightSelectListener dimmableListener) {
		this.dimmableListener = dimmableListener;
	}

	/**
	 * ModeEditUtils.getAttr turns the attribute string into a map, and only the integer part of
	 * MinValue and MaxValue is kept, so "30.5" gives 30. Both keys must be present, because both
	 * are parsed before the act type is checked. Act type "0" gives LESS_THAN at the minimum, "1"
	 * gives BETWEEN with both limits, and "2" gives MORE_THAN at the maximum. Any other code keeps
	 * the current type. Only the between case assigns start and end, and level is not assigned
	 * here.
	 */
	public void setSelectData(HVACCondition action) {
		OnDeviceRefresh(action.getMain().getDevice());

		String actType = getActType(action);
		String attr = action.getMain().getAttr();
		HashMap<String, String> map = ModeEditUtils.getAttr(attr);
		String minValue = map.get("MinValue");
		String maxValue = map.get("MaxValue");
		int minInt = Integer.parseInt(minValue.split("\\.")[0]);
		int maxInt = Integer.parseInt(maxValue.split("\\.")[0]);
		if (actType.equals("0")) {
			type = LESS_THAN;
			seekBar.setCurrentPosition(minInt);
			seekBar.setSeekBarType(MaterialRangeSlider.SINGLE);
		} else if (actType.equals("1")) {
			type = BETWEEN;
			start = minInt;
			end = maxInt;
			seekBar.setStartAndEndPosition(start, end);
			seekBar.setSeekBarType(MaterialRangeSlider.DOUBLE);
		} else if (actType.equals("2")) {
			type = MORE_THAN;
			seekBar.setCurrentPosition(maxInt);
			seekBar.setSeekBarType(MaterialRangeSlider.SINGLE);
		}

		setBtnBg(type);
	}

	/**
	 * A missing device shows a toast and returns early, leaving the dialog open. With no listener
	 * set, both checks are skipped and only super.setOk runs.
	 */
	@Override
	public void setOk() {
		if (dimmableListener != null) {
			if (getSelectDevice() == null) {
				Utils.showToastContent(context,
						R.string.home_register_choose_device_first);
				return;
			} else {
				dimmableListener.dimmableSelect(getSelectDevice(), level,
						start, end, type);
				dismiss();
			}
		}
		super.setOk();
	}

	public OnTemOrHumidityBackListener temListener;

	public void setOnTemOrHumidityBackListener(
			OnTemOrHumidityBackListener listener) {
		this.temListener = listener;
	}

	/**
	 * Switching to a single mode puts the thumb at the last single value, and switching to between
	 * restores the last start and end. This way, values picked in one mode are still there after
	 * switching to another mode.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tvMore:
			type = MORE_THAN;
			seekBar.setCurrentPosition(level);
			seekBar.setSeekBarType(MaterialRangeSlider.SINGLE);
			break;
		case R.id.tvLess:
			type = LESS_THAN;
			seekBar.setCurrentPosition(level);
			seekBar.setSeekBarType(MaterialRangeSlider.SINGLE);
			break;
		case R.id.tvBetween:
			type = BETWEEN;
			seekBar.setStartAndEndPosition(start, end);
			seekBar.setSeekBarType(MaterialRangeSlider.DOUBLE);
			break;
		}
		setBtnBg(type);
	}

	/**
	 * Resets all three buttons to the up background and then marks only the one that matches
	 * select. An unknown value leaves no button marked.
	 */
	private void setBtnBg(int select) {
		tvMore.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		tvBetween
				.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		tvLess.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		if (MORE_THAN == select) {
			tvMore.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
		} else if (LESS_THAN == select) {
			tvLess.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
		} else if (BETWEEN == select) {
			tvBetween.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
		}
	}

	/**
	 * These are the type values that dimmableSelect receives. They differ from the act type codes
	 * "0", "1" and "2" read in setSelectData, and from the constants in HumidityConditionDialog.
	 */
	public static int MORE_THAN = 1;
	public static int LESS_THAN = 2;
	public static int BETWEEN = 3;

	/**
	 * The level is passed as a float, although it is stored as an int.
	 */
	public interface OnDimmableLightSelectListener {
		public void dimmableSelect(Device mNodeDevice, float level,
				int start, int end, int type);
	}

	public interface OnTemOrHumidityBackListener {
		public void onTemOrHumdityBack(Device dev, float level, int start,
				int end, int type);
	}

	/**
	 * The double-thumb callbacks only update the fields, and nothing is reported until setOk.
	 */
	@Override
	public void onMaxChanged(int newValue) {
		end = newValue;
	}

	@Override
	public void onMinChanged(int newValue) {
		start = newValue;
	}

	@Override
	public void onValueChange(int newValue) {
		level = newValue;
	}

}
