/*
 * Sets a pump device's action to on or off through its own layout, using the codes 2 for on and 1
 * for off in state. setActionData preloads the code from a MacroAction's act, button taps change
 * it, and setOk sends the selected device and code to the listener.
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

public class PumpDialog extends BaseDialog implements View.OnClickListener {
	private TextView tvOn, tvOff, tvOperationTitle;
	public OnMainsPowerBackListener mainsPowerListener;
	/**
	 * Stays -1 until loaded or tapped; setOk reports -1 if the user confirms without choosing.
	 */
	private int state = -1;

	public PumpDialog(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(
				R.layout.condition_pump_dialog, null);
		tvOn = (TextView) view.findViewById(R.id.tvOn);
		tvOff = (TextView) view.findViewById(R.id.tvOff);
		tvOperationTitle = (TextView) view.findViewById(R.id.tvOperationName);
		tvOperationTitle.setText(R.string.delay_control_device_op);
		tvOn.setOnClickListener(this);
		tvOff.setOnClickListener(this);
		setOperationView(view);

	}

	public void setActionData(MacroAction macroAction) {
		OnDeviceRefresh(macroAction.getSub().getDest());
		// "TurnON" gives 2 and "TurnOFF" gives 1. Any other act keeps the current code, and a null
		// act throws.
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
		// Taps write the same codes as setActionData.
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
	 * Both buttons return to up before the selected one is set down; -1 highlights neither.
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

	public interface OnMainsPowerBackListener {
		/**
		 * select is 2 for on, 1 for off, or -1 when nothing was chosen.
		 */
		public void onMainsPowerBack(Device device, int select);
	}
}
