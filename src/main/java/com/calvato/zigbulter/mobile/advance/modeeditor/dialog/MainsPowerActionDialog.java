/*
 * Chooses the action a plug device performs: turn on, turn off or toggle, stored as the int codes
 * 2, 1 and 3. setActionData preloads the code from a MacroAction's act string, button taps change
 * it, and setOk passes the device and code to the listener.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.MacroAction;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * 插座动作设置界面：打开、关闭或切换
 * 
 */
public class MainsPowerActionDialog extends BaseDialog implements
		View.OnClickListener {
	private TextView tvOn, tvOff, tvOperationTitle;
	public OnMainsPowerBackListener mainsPowerListener;
	/**
	 * -1 means nothing chosen. setOk still reports -1 if the user never picked an option.
	 */
	private int state = -1;
	private TextView tvToggle;

	public MainsPowerActionDialog(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(
				R.layout.action_mains_power_dialog, null);
		tvOn = (TextView) view.findViewById(R.id.tvOn);
		tvOff = (TextView) view.findViewById(R.id.tvOff);
		tvOperationTitle = (TextView) view.findViewById(R.id.tvOperationName);
		tvToggle = (TextView) view.findViewById(R.id.tvToggle);
		tvOperationTitle.setText(R.string.delay_control_device_op);
		tvOn.setOnClickListener(this);
		tvOff.setOnClickListener(this);
		tvToggle.setOnClickListener(this);
		setOperationView(view);

	}

	/**
	 * 
	 * 设置某个插座设备的情况
	 * 
	 * @param macroAction
	 */
	public void setActionData(MacroAction macroAction) {
		// Act strings map "TurnON" to 2, "TurnOFF" to 1 and "Toggle" to 3. An unrecognised act
		// keeps the current code, and a null act throws.
		OnDeviceRefresh(macroAction.getSub().getDest());
		String act = macroAction.getSub().getAct();
		if (act.equals("TurnON")) {
			state = 2;
		} else if (act.equals("TurnOFF")) {
			state = 1;
		} else if (act.equals("Toggle")) {
			state = 3;
		}
		setBtnBg(state);
	}

	@Override
	public void onClick(View v) {
		// Uses the same codes as setActionData, so a loaded action and a tapped one report alike.
		switch (v.getId()) {
		case R.id.tvOn:
			state = 2;
			break;

		case R.id.tvOff:
			state = 1;
			break;
		case R.id.tvToggle:
			state = 3;
			break;
		default:
			break;
		}
		setBtnBg(state);
	}

	/**
	 * All three buttons go back to up first; -1 or any unknown code leaves none highlighted.
	 */
	private void setBtnBg(int select) {
		tvOn.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		tvOff.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		tvToggle.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		if (2 == select) {
			tvOn.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
		} else if (1 == select) {
			tvOff.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
		} else if (3 == select) {
			tvToggle.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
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
		 * select is 2 (on), 1 (off), 3 (toggle) or -1 if nothing was chosen.
		 */
		public void onMainsPowerBack(Device device, int select);
	}

}
