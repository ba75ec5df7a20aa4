/*
 * Lets the user pick a humidity sensor and a condition: more than, less than, or between, on a
 * slider from 5 to 95. The type constants here equal the act type codes, so initData parses the
 * act type straight into type. Button taps and slider callbacks keep type, level, start and end up
 * to date, and setOk sends them with the selected device to OnTemOrHumidityBackListener. initData
 * also shows the dialog, while setSelectData only fills it in.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.content.Context;
import android.text.TextUtils;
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

public class HumidityConditionDialog extends BaseDialog implements View.OnClickListener, MaterialRangeSlider.OnSingleSeekBarValue, MaterialRangeSlider.RangeSliderListener {
	private TextView tvLess, tvMore, tvBetween;
	private MaterialRangeSlider seekBar;

	/**
	 * The defaults are the slider midpoint for the single thumb and the slider ends for the
	 * between range.
	 */
	private int level = 50;
	private int type = MORE_THAN;
	private int start = 5;
	private int end = 95;
	
	public OnTemOrHumidityBackListener temListener;

	public HumidityConditionDialog(Context context) {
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
		seekBar.setMax(95);
		seekBar.setMin(5);
		String[] levelShow = {"5", "20" ,"35", "50", "65", "80", "95"};
		seekBar.setShowTextDetail(levelShow, "%");
		seekBar.setOnSingleSeekBarValue(this);
		seekBar.setRangeSliderListener(this);
	}

	/**
	 * A null action is ignored, and the dialog is not shown. An empty act type keeps the previous
	 * type, and missing limits fall back to 0 and 100. For example, act type "2" with MaxValue
	 * "60.0" gives MORE_THAN and a single thumb at 60. Any other parsed type gets a single thumb
	 * at the minimum and no highlighted button. level, start and end are not assigned here.
	 */
	public void initData(HVACCondition action) {
		if (action != null) {
			OnDeviceRefresh(action.getMain().getDevice());

			String actType = getActType(action);
			if(!TextUtils.isEmpty(actType)){
				type = Integer.parseInt(actType);
			}
			setBtnBg(type);
			
			HashMap<String, String> attr = ModeEditUtils.getAttr(action.getMain().getAttr());
			String minValue = attr.get("MinValue");
			String maxValue = attr.get("MaxValue");
			int min = 0;
			int max = 100;
			if(minValue != null){
				String[] minParts = minValue.split("\\.");
				min = Integer.parseInt(minParts[0]);
			}
			if(maxValue != null){
				String[] maxParts = maxValue.split("\\.");
				max = Integer.parseInt(maxParts[0]);
			}
			if(type == BETWEEN){
				seekBar.setSeekBarType(MaterialRangeSlider.DOUBLE);
				seekBar.setStartAndEndPosition(min, max);
			}else{
				seekBar.setSeekBarType(MaterialRangeSlider.SINGLE);
				seekBar.setCurrentPosition(type == MORE_THAN ? max : min);
			}

			show();
		}
	}
	/**
	 * Moves the single thumb without assigning level.
	 */
	public void setCurrentPos(int pos){
		seekBar.setCurrentPosition(pos);
	}

	/**
	 * A missing device shows a toast and returns with the dialog open. With no listener set, only
	 * super.setOk runs.
	 */
	@Override
	public void setOk() {
		if (temListener != null) {
			if (getSelectDevice() == null) {
				Utils.showToastContent(context,
						R.string.home_register_choose_device_first);
				return;
			} else {
				temListener.onTemOrHumdityBack(getSelectDevice(), level,
						start, end, type);
				dismiss();
			}
		}
		super.setOk();
	}

	public void setOnTemOrHumidityBackListener(
			OnTemOrHumidityBackListener listener) {
		temListener = listener;
	}

	/**
	 * Reads the act type from the sub part and the limits from the main part. Only the part of a
	 * limit before the dot is used, so the stored "45.0" gives 45.
	 */
	@SuppressWarnings("static-access")
	public void setSelectData(HVACCondition action) {

		// Unlike initData, this reads the limits through getMinValue and getMaxValue, has no
		// fallback for a missing limit, and does not show the dialog. The limit needed by the act
		// type must be present, or parsing fails.
		if (deviceAdapter != null) {
			deviceAdapter.setSelect(action.getMain().getDevice());
		}
		String actType = action.getSub().getActType();
		String maxValue = action.getMain().getMaxValue();
		String minValue = action.getMain().getMinValue();
		if (actType.equals("0")) {
			type = LESS_THAN;
			seekBar.setCurrentPosition(Integer.parseInt(minValue.split("\\.")[0]));
			seekBar.setSeekBarType(seekBar.SINGLE);
		} else if (actType.equals("1")) {
			type = BETWEEN;
			seekBar.setStartAndEndPosition(Integer.parseInt(minValue.split("\\.")[0]), Integer.parseInt(maxValue.split("\\.")[0]));
			seekBar.setSeekBarType(seekBar.DOUBLE);
		} else if (actType.equals("2")) {
			type = MORE_THAN;
			seekBar.setCurrentPosition(Integer.parseInt(maxValue.split("\\.")[0]));
			seekBar.setSeekBarType(seekBar.SINGLE);
		}
		setBtnBg(type);
	}

	/**
	 * Switching modes restores the last single value or the last range, so values picked earlier
	 * survive a switch.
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
	 * Resets all three buttons and marks only the one that matches select. Any other value leaves
	 * none marked.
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
	 * These values are also the act type codes "0", "1" and "2" that initData parses.
	 */
	public static int LESS_THAN = 0;
	public static int BETWEEN = 1;
	public static int MORE_THAN = 2;

	public interface OnTemOrHumidityBackListener {
		public void onTemOrHumdityBack(Device dev, float level, int start,
				int end, int type);
	}

	/**
	 * The slider callbacks only store values, and nothing is reported until setOk.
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
