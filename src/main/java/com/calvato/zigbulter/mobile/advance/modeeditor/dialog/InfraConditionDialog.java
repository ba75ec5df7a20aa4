/*
 * Lets the user pick whether a device condition fires on busy or idle, reusing the mains-power
 * condition layout and relabelling its title and two buttons. state starts as Busy, is set from an
 * existing HVACCondition by setSelectData or by a button tap, and is reported with the selected
 * device by setOk.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.zigbulter.common.func.model.type.BusyStatus;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * 红外忙碌、空闲条件设置界面
 * 
 */

public class InfraConditionDialog extends BaseDialog implements View.OnClickListener {
	/**
	 * tvBusy is bound to the layout's tvOn view and tvIdle to its tvOff view, so onClick switches
	 * on those ids.
	 */
	private TextView tvBusy, tvIdle, tvOperationTitle;
	private OnInfraDataListener infraListener;
	/**
	 * Reported as Busy if the user confirms without tapping, although no button is highlighted
	 * until setSelectData or a click.
	 */
	private BusyStatus state = BusyStatus.Busy;

	public InfraConditionDialog(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(
				R.layout.condition_mains_power_dialog, null);
		tvBusy = (TextView) view.findViewById(R.id.tvOn);
		tvIdle = (TextView) view.findViewById(R.id.tvOff);
		tvOperationTitle = (TextView) view.findViewById(R.id.tvOperationName);
		tvOperationTitle.setText(R.string.ias_cie_setting_device_status);
		tvIdle.setText(R.string.chn_eng_idle);
		tvBusy.setText(R.string.chn_eng_busy);
		tvIdle.setOnClickListener(this);
		tvBusy.setOnClickListener(this);
		setOperationView(view);
	}

	@Override
	public void setOk() {
		if (infraListener != null) {
			Device device = getSelectDevice();
			if (device == null) {
				Utils.showToastContent(context,
						R.string.home_register_choose_device_first);
				return;
			}
			infraListener.onInfraData(getSelectDevice(), state);
			dismiss();
		}
		super.setOk();
	}

	public void setOnInfraDataListener(OnInfraDataListener infraListener) {
		this.infraListener = infraListener;
	}

	/**
	 * 
	 * 设置忙碌、闲暇状态
	 * 
	 * @param hvacCondition
	 */
	public void setSelectData(HVACCondition hvacCondition) {
		OnDeviceRefresh(hvacCondition.getMain().getDevice());
		// Code "0" means Idle and "2" means Busy. Any other code keeps the previous state, which
		// is still repainted.
		String actType = getActType(hvacCondition);
		if (actType.equals("0")) {
			state = BusyStatus.Idle;
		} else if (actType.equals("2")) {
			state = BusyStatus.Busy;
		}
		setBtnBg(state);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvOn:
			state = BusyStatus.Busy;
			break;

		case R.id.tvOff:
			state = BusyStatus.Idle;
			break;
		default:
			break;
		}
		setBtnBg(state);
	}

	/**
	 * Resets both buttons before highlighting the one matching select.
	 */
	private void setBtnBg(BusyStatus select) {
		tvBusy.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		tvIdle.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		if (BusyStatus.Busy == select) {
			tvBusy.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
		} else if (BusyStatus.Idle == select) {
			tvIdle.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
		}
	}

	/**
	 * 
	 * 对外接口
	 * 
	 */
	public interface OnInfraDataListener {
		/**
		 * state is Busy or Idle, taken from the buttons or from the loaded condition.
		 */
		public void onInfraData(Device device, BusyStatus state);
	}
}
