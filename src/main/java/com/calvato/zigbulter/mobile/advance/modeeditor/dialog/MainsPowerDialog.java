/*
 * Picks on or off for a plug, either as a condition trigger loaded with setSelectData or as an
 * action loaded with setActionData. Both loaders and the buttons write the same codes into state,
 * 2 for on and 1 for off, and setOk reports the selected device and that code to the listener.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.modelib.model.ui.MacroAction;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * 插座开和关的触发方式
 * 
 */
public class MainsPowerDialog extends BaseDialog implements View.OnClickListener {
	private TextView tvOn, tvOff, tvOperationTitle;
	public OnMainsPowerBackListener mainsPowerListener;
	/**
	 * -1 until something is loaded or tapped, and passed on as-is if the user confirms straight
	 * away.
	 */
	private int state = -1;

	public MainsPowerDialog(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(
				R.layout.condition_mains_power_dialog, null);
		tvOn = (TextView) view.findViewById(R.id.tvOn);
		tvOff = (TextView) view.findViewById(R.id.tvOff);
		tvOperationTitle = (TextView) view.findViewById(R.id.tvOperationName);
		tvOperationTitle.setText(R.string.delay_control_device_op);
		tvOn.setOnClickListener(this);
		tvOff.setOnClickListener(this);
		setOperationView(view);

	}

	/**
	 * 
	 * 将条件数据设置到界面
	 * 
	 * @param cc 设备条件
	 */
	public void setSelectData(HVACCondition cc) {
		OnDeviceRefresh(cc.getMain().getDevice());
		// Condition act type "0" maps to off (1) and "2" to on (2); other codes keep state
		// unchanged.
		String actType = getActType(cc);
		if (actType.equals("0")) {
			state = 1;
		} else if (actType.equals("2")) {
			state = 2;
		}
		setBtnBg(state);
	}

	/**
	 * 
	 * 将MacroAction数据设到界面
	 * 
	 * @param macroAction
	 */
	public void setActionData(MacroAction macroAction) {
		OnDeviceRefresh(macroAction.getSub().getDest());
		// Action strings "TurnON" and "TurnOFF" map to the same codes as the condition path.
		// Toggle is not handled here and keeps the previous state.
		String act = macroAction.getSub().getAct();
		if (act.equals("TurnON")) {
			state = 2;
		} else if (act.equals("TurnOFF")) {
			state = 1;
		}
		setBtnBg(state);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvOn:
			state = 2;
			break;

		case R.id.tvOff:
			state = 1;
			break;

		default:
			break;
		}
		setBtnBg(state);
	}

	/**
	 * Clears both highlights first, so -1 shows neither button selected.
	 */
	private void setBtnBg(int select) {
		tvOn.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		tvOff.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		if (2 == select) {
			tvOn.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
		} else if (1 == select) {
			tvOff.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
		}
	}

	public void setOnMainsPowerBackListener(
			OnMainsPowerBackListener mainsPowerListener) {
		this.mainsPowerListener = mainsPowerListener;
	}

	@Override
	public void setOk() {
		if (mainsPowerListener != null) {
			Device device = getSelectDevice();
			if (device == null) {
				Utils.showToastContent(context,
						R.string.home_register_choose_device_first);
				return;
			}
			mainsPowerListener.onMainsPowerBack(getSelectDevice(), state);
			dismiss();
		}
		super.setOk();
	}

	/**
	 * 
	 * 对外接口
	 * 
	 */
	public interface OnMainsPowerBackListener {
		/**
		 * select is 2 for on, 1 for off, or -1 when no choice was made.
		 */
		public void onMainsPowerBack(Device device, int select);
	}
}
