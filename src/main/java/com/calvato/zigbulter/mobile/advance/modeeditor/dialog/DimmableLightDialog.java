/*
 * Lets the user pick a dimmable light and a brightness level from 0 to 100 on a single-thumb
 * slider. setSelectData preloads the device and the Level from an existing MacroAction, and
 * onValueChange tracks the slider. setOk hands the device and the level to
 * OnDimmableLightSelectListener.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.MacroAction;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;
import com.calvato.zigbulter.mobile.component.MaterialRangeSlider;
import com.calvato.zigbulter.mobile.utils.Utils;

public class DimmableLightDialog extends BaseDialog implements MaterialRangeSlider.OnSingleSeekBarValue{
	private MaterialRangeSlider seekBar;
	/**
	 * Starts at 0, and this is the value setOk sends when the slider never moves and no Level was
	 * loaded.
	 */
	private int level;
	
	public DimmableLightDialog(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(
				R.layout.modeeditor_dimmable_light_dialog, null);
		seekBar = (MaterialRangeSlider) view.findViewById(R.id.seekBar);
		
		setOperationView(view);
		seekBar.setMax(100);
		seekBar.setMin(0);
		String[] levelShow = {"0", "20" ,"40", "60", "80", "100"};
		seekBar.setShowTextDetail(levelShow, "%");
		seekBar.setSeekBarType(MaterialRangeSlider.SINGLE);
		seekBar.setOnSingleSeekBarValue(this);
	}

	public OnDimmableLightSelectListener dimmableListener;

	public void setOnDimmableLightSelectListener(
			OnDimmableLightSelectListener dimmableListener) {
		this.dimmableListener = dimmableListener;
	}

	/**
	 * The Level parameter is read from the action's parameter string, and only its integer part is
	 * used, so "75.0" gives 75. A missing Level leaves the slider where it is. Any exception is
	 * swallowed, for example a missing sub part or a value that is not a number. In that case, any
	 * device refresh that already ran stays in effect.
	 */
	public void setSelectData(MacroAction action) {
		try {
			
			OnDeviceRefresh(action.getSub().getDest());
			if (deviceAdapter != null) {
				deviceAdapter.setSelect(action.getSub().getDest());
			}
			String para = action.getSub().getPara();
			String data = ModeEditUtils.getAttr(para).get("Level");
			if (data != null) {
				int value = Integer.parseInt(data.split("\\.")[0]);
				level = value;
				seekBar.setCurrentPosition(level);
			}
		} catch (Exception e) {
		  
		}
	}

	

	/**
	 * Without a device, a toast is shown and the dialog stays open. This method never calls
	 * super.setOk.
	 */
	@Override
	public void setOk() {
		if (dimmableListener != null) {
			if (getSelectDevice() == null) {
				Utils.showToastContent(context,
						R.string.home_register_choose_device_first);
				return;
			} else {
				dimmableListener.dimmableSelect(getSelectDevice(), level);
				dismiss();
			}
		}
	}


	public interface OnDimmableLightSelectListener {
		public void dimmableSelect(Device mNodeDevice, int level);
	}

	@Override
	public void onValueChange(int newValue) {
		level = newValue;
	}

}
