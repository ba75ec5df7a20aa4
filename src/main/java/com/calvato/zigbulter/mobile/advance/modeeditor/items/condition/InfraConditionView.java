/*
 * Shows a busy/idle condition on cluster "0406". When either the act type or the attr string is
 * empty, the constructor resets both to defaults: range 0–1, act type "2" (busy). Clicking reuses
 * one InfraConditionDialog, whose callback stores the device, maps the returned BusyStatus to an
 * act type and refreshes the row text; deleting is forwarded to deleteViewlistener.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.condition;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.modelib.model.ui.InfraCondition;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.zigbulter.common.func.model.type.BusyStatus;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ConditionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.InfraConditionDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

public class InfraConditionView extends HVACConditionView {
	private InfraConditionDialog dialog;

	public InfraConditionView(Context context, InfraCondition hvac) {
		super(context, hvac);
		this.model = hvac;
		setOnClickListener(this);
		// Either part being empty resets the whole attr set. If the attr string is empty but a
		// two-character act type exists, setActtype below replaces only the position chosen by
		// condition2.
		if (TextUtils.isEmpty(model.getSub().getActType()) || TextUtils.isEmpty(model.getMain().getAttr())) {
			model.getMain().setAttr("ClusterID=0406,AttrID=0000,MinValue=0,MaxValue=1");
			model.getMain().setAttrID("0000");
			model.getMain().setClusterID("0406");
			model.getMain().setMinValue("0");
			model.getMain().setMaxValue("1");
			setActtype("2");
		}
		setTitleText(model);
	}

	@Override
	public int getIcon() {
		return R.drawable.modeeditor_infra;
	}

	@Override
	public String setShowDevText() {
		return TextUtils.isEmpty(devName) ? ModeEditUtils.getDevTypeName(
				context, ConditionType.CONDITION_INFRA) : devName;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The dialog is built once, and its devices, selection and listeners are refreshed on
		// every click.
		if (dialog == null) 
			dialog = new InfraConditionDialog(context);
		dialog.setDevicesData(getDevice());
		dialog.setSelectData(model);
		dialog.setOnInfraDataListener(new InfraConditionDialog.OnInfraDataListener() {
			@Override
			public void onInfraData(Device device, BusyStatus st) {
				model.getMain().setDevice(device.getSubID());
				// Only BusyStatus.Busy maps to "2"; every other status maps to "0" (idle).
				if (st == BusyStatus.Busy) {
					setActtype("2");
				} else {
					setActtype("0");
				}

				setTitleText(model);
			}
		});
		dialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {

			@Override
			public void onDelete() {
				if (deleteViewlistener != null)
					deleteViewlistener.onDeleteView(InfraConditionView.this);
			}
		});
		dialog.show();
	}

	private void setTitleText(HVACCondition hvac) {

		if (!TextUtils.isEmpty(hvac.getMain().getDevice())) {
			devName = ModeLib.getModeLib().getDevNameBySubID(hvac.getMain().getDevice());

		}
		String acttype = getActType(hvac);
		// "0" shows the idle string and "2" the busy string; any other code, including "1", keeps
		// the previous actName.
		if (acttype.equals("0")) {
			this.actName = getResources().getString(R.string.chn_eng_idle);
		} else if (acttype.equals("2")) {
			this.actName = getResources().getString(R.string.chn_eng_busy);
		}
		setShowText();
	}

	@Override
	public String[] supportDevice() {
		return SolidModelIDUtils.InfraSensor;
	}

}
