/*
 * Edits an illumination condition for a device in one of three comparison modes, using a single
 * MaterialRangeSlider that switches between one thumb and two thumbs. Slider positions run from 0
 * to max and are turned into displayed values by getProgressValue; setProgressValue turns a stored
 * value back into a position. setSelectData loads an existing HVACCondition, taps on the three
 * mode buttons switch type and slider shape, and the slider callbacks keep level, startValue and
 * endValue up to date. setOk then hands the device, the three values and type to the registered
 * listener.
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

/**
 * 照度
 * 
 */
public class IlluminationDialog extends BaseDialog implements View.OnClickListener,
		MaterialRangeSlider.OnSingleSeekBarValue, MaterialRangeSlider.RangeSliderListener {
	/**
	 * more than
	 */
	public static int MORE_THAN = 1;
	/**
	 * Less than
	 */
	public static int LESS_THAN = 2;
	/**
	 * between
	 */
	public static int BETWEEN = 3;

	private TextView tvMore, tvLess, tvBetween;
	/**
	 * Holds a displayed value (a getProgressValue result), not a slider position; it is shared by
	 * the above and below modes.
	 */
	private String level = "0";
	/**
	 * Starts at 1, which equals MORE_THAN, but no button is highlighted until setSelectData or a
	 * click calls setBtnBg.
	 */
	private int type = 1;
	public OnIlluminationBackListener illuminationListener;
	private MaterialRangeSlider betweenSeekBar;

	public IlluminationDialog(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(
				R.layout.illumination_operation, null);
		tvMore = (TextView) view.findViewById(R.id.tvMore);
		tvLess = (TextView) view.findViewById(R.id.tvLess);
		tvBetween = (TextView) view.findViewById(R.id.tvBetween);
		betweenSeekBar = (MaterialRangeSlider) view
				.findViewById(R.id.seekBarBetWeen);
		tvMore.setOnClickListener(this);
		tvBetween.setOnClickListener(this);
		tvLess.setOnClickListener(this);
		setOperationView(view);
		String[] data = context.getResources()
				.getStringArray(R.array.uv_list);
		// max is 2999 here even though its field is declared lower down, because Java runs all
		// field initializers before the constructor body.
		betweenSeekBar.setMax(max);
		betweenSeekBar.setMin(0);
		betweenSeekBar.setShowTextDetail(data, "");
		// The dialog opens in one-thumb mode; onClick and setSelectData switch it to two thumbs
		// for BETWEEN.
		betweenSeekBar.setSeekBarType(MaterialRangeSlider.SINGLE);
		betweenSeekBar.setOnSingleSeekBarValue(this);
		betweenSeekBar.setRangeSliderListener(this);
	}

	/**
	 * Displayed lower and upper values of the BETWEEN range, as getProgressValue strings.
	 */
	private String startValue = "0";
	private String endValue = "0";
	/**
	 * start and end are slider positions for the two-thumb range, defaulting to the whole track;
	 * max is the top position.
	 */
	private int start = 0, end = 2999, max = 2999;

	/**
	 * Piecewise linear curve over four equal quarters of the track (min = max / 4 = 749.75),
	 * mapping to 0–50, 50–250, 250–1000 and 1000–2999. Example: position 2249 lies in the third
	 * quarter, round(750 × (2249 − 1499.5) / 749.75) + 250 = 1000. Position 2999 gives 2999. A
	 * position above max matches no branch and returns the default 1.
	 */
	public String getProgressValue(int progress) {
		int result = 1;
		float min = max / 4f;
		if (progress <= min) {
			result = Math.round(progress * 50 / min);
		} else if (min < progress && progress <= min * 2f) {
			result = Math.round(200f * (progress - min) / min) + 50;
		} else if (min * 2f < progress && progress <= min * 3f) {
			result = Math.round(750f * (progress - 2f * min) / min) + 250;
		} else if (min * 3f < progress && progress <= max) {
			result = Math.round(1999f * (progress - min * 3f) / min) + 1000;
		}
		return result + "";
	}

	/**
	 * Inverse of getProgressValue, using the same breakpoints 50, 250 and 1000. Only the text
	 * before the first dot is parsed, so "1000.7" is read as 1000 and a non-numeric string throws
	 * NumberFormatException. Example: 1000 gives round(2 × 749.75 + 750 × 749.75 / 750) = 2249.
	 * The last branch is capped by max, so a value above 2999 matches nothing and returns 0.
	 */
	public int setProgressValue(String value) {
		int progress = Integer.parseInt(value.split("\\.")[0]);
		int result = 0;
		float min = max / 4f;
		if (progress <= 50) {
			result = Math.round(progress * min / 50);
		} else if (50 < progress && progress <= 250) {
			result = Math.round(min + (progress - 50) * min / 200f);
		} else if (250 < progress && progress <= 1000) {
			result = Math.round(2f * min + (progress - 250) * min / 750f);
		} else if (1000 < progress && progress <= max) {
			result = Math.round(3f * min + (progress - 1000) * min / 1999f);
		}
		return result;
	}

	@Override
	public void setOk() {
		if (illuminationListener != null) {
			Device device = getSelectDevice();
			if (device == null) {
				Utils.showToastContent(context,
						R.string.home_register_choose_device_first);
				return;
			}
			// Below-level mode with level still "0" is rejected with the same toast as a missing
			// device.
			if (type == LESS_THAN && level.equals("0")) {
				Utils.showToastContent(context,
						R.string.home_register_choose_device_first);
				return;
			}
			// All three values are passed whatever the mode; the receiver has to choose by type.
			illuminationListener.onIlluminationBack(getSelectDevice(),
					startValue, endValue, level, type);
			dismiss();
		}
		super.setOk();
	}

	public void setOnIlluminationBackListener(
			OnIlluminationBackListener illuminationListener) {
		this.illuminationListener = illuminationListener;
	}

	/**
	 * 
	 * 设置照度值
	 * 
	 * @param hvacCondition
	 */
	public void setSelectData(final HVACCondition hvacCondition) {
		// Code "0" loads MinValue as the below level, "1" loads both bounds as a range, and "2"
		// loads MaxValue as the above level. Any other code changes no mode but still calls
		// setBtnBg.
		OnDeviceRefresh(hvacCondition.getMain().getDevice());
		String attr = hvacCondition.getMain().getAttr();
		HashMap<String, String> hashMap = ModeEditUtils.getAttr(attr);
		String minValue = hashMap.get("MinValue");
		String maxValue = hashMap.get("MaxValue");
		String actType = getActType(hvacCondition);
		// Any exception (a missing MinValue or MaxValue, a null act type, an unparsable number) is
		// swallowed. Fields set before the failure stay set, and the buttons are not repainted.
		try {
			if (actType.equals("0")) {
				type = LESS_THAN;
				level = minValue;
				betweenSeekBar.setCurrentPosition(setProgressValue(minValue));
				betweenSeekBar.setSeekBarType(MaterialRangeSlider.SINGLE);
			} else if (actType.equals("1")) {
				type = BETWEEN;
				startValue = minValue;
				endValue = maxValue;
				// Kept as positions so that a later tap on the BETWEEN button can restore this
				// range.
				start = setProgressValue(minValue);
				end = setProgressValue(maxValue);
				betweenSeekBar.setStartAndEndPosition(start, end);
				betweenSeekBar.setSeekBarType(MaterialRangeSlider.DOUBLE);
			} else if (actType.equals("2")) {
				type = MORE_THAN;
				int progress = setProgressValue(maxValue);
				level = maxValue;
				betweenSeekBar.setCurrentPosition(progress);
				betweenSeekBar.setSeekBarType(MaterialRangeSlider.SINGLE);
			}
			setBtnBg(type);
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		// The above and below buttons share the current level and only reposition the single
		// thumb. The BETWEEN button recomputes both displayed bounds from start and end, which
		// only setSelectData changes, so dragged bounds are not what gets restored here.
		switch (v.getId()) {
		case R.id.tvMore:
			type = MORE_THAN;
			betweenSeekBar.setCurrentPosition(setProgressValue(level));
			betweenSeekBar.setSeekBarType(MaterialRangeSlider.SINGLE);
			break;

		case R.id.tvLess:
			type = LESS_THAN;
			betweenSeekBar.setCurrentPosition(setProgressValue(level));
			betweenSeekBar.setSeekBarType(MaterialRangeSlider.SINGLE);
			break;
		case R.id.tvBetween:
			type = BETWEEN;
			startValue = getProgressValue(start);
			endValue = getProgressValue(end);
			betweenSeekBar.setStartAndEndPosition(start, end);
			betweenSeekBar.setSeekBarType(MaterialRangeSlider.DOUBLE);
			break;
		default:
			break;
		}
		setBtnBg(type);
	}

	/**
	 * Every button is reset to the up drawable first, so at most one is highlighted; a type
	 * matching no constant leaves all three up.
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
	 * 
	 * 对外接口
	 * 
	 */
	public interface OnIlluminationBackListener {
		/**
		 * The values are displayed strings from getProgressValue or straight from the condition
		 * attributes. type is MORE_THAN, LESS_THAN or BETWEEN.
		 */
		public void onIlluminationBack(Device selectDevice, String startValue,
				String endValue, String level, int type);
	}

	@Override
	public void onMaxChanged(int value) {
		endValue = getProgressValue(value);
	}

	@Override
	public void onMinChanged(int value) {
		startValue = getProgressValue(value);
	}

	@Override
	public void onValueChange(int progress) {
		level = getProgressValue(progress);
	}
}
