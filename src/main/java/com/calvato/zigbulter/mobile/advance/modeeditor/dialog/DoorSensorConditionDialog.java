/*
 * Picks a door sensor and the state the condition waits for, using two buttons on the on/off
 * layout, with the title set to a device status string. state is 2 for the on button, 1 for the
 * off button, and -1 until either is chosen or loaded. setSelectData maps act type "0" to 1 and
 * "2" to 2, and setOk sends the device and state to OnDoorSensorBackListener.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class DoorSensorConditionDialog extends BaseDialog implements
		View.OnClickListener {
	private TextView tvOn, tvOff, tvOperationTitle;

	/**
	 * -1 means no choice, so setBtnBg highlights neither button. setOk passes -1 on if OK is
	 * tapped before a choice is made.
	 */
	private int state = -1;

	public DoorSensorConditionDialog(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(
				R.layout.condition_mains_power_dialog, null);
		tvOn = (TextView) view.findViewById(R.id.tvOn);
		tvOff = (TextView) view.findViewById(R.id.tvOff);
		tvOperationTitle = (TextView) view.findViewById(R.id.tvOperationName);
		tvOperationTitle.setText(R.string.ias_cie_setting_device_status);

		tvOn.setOnClickListener(this);
		tvOff.setOnClickListener(this);

		setOperationView(view);
	}

	public OnDoorSensorBackListener doorSensorListener;

	public void setOnDoorSensorBackListener(OnDoorSensorBackListener listenr) {
		this.doorSensorListener = listenr;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tvOn:
			state = 2;
			break;
		case R.id.tvOff:
			state = 1;
			break;
		}
		setBtnBg(state);
	}

	/**
	 * Act type codes other than "0" and "2", such as "1", leave state unchanged.
	 */
	public void setSelectData(HVACCondition action) {
		OnDeviceRefresh(action.getMain().getDevice());
		String actType = getActType(action);
		if (actType.equals("0")) {
			state = 1;
		} else if (actType.equals("2")) {
			state = 2;
		}
		setBtnBg(state);
	}

	private void setBtnBg(int select) {
		tvOn.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		tvOff.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		if (2 == select) {
			tvOn.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
		} else if (1 == select) {
			tvOff.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
		}
	}

	/**
	 * super.setOk runs only after a successful callback, so with no listener set, tapping OK does
	 * nothing.
	 */
	@Override
	public void setOk() {
		if (doorSensorListener != null) {
			if (getSelectDevice() == null) {
				Utils.showToastContent(context,
						R.string.home_register_choose_device_first);
				return;
			} else {
				doorSensorListener.onDoorSensorBack(getSelectDevice(), state);
				dismiss();
				super.setOk();
			}
		}
	}

	public interface OnDoorSensorBackListener {
		public void onDoorSensorBack(Device device, int state);
	}
}
