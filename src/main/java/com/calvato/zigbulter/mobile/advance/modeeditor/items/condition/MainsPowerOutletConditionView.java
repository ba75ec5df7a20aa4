/*
 * Shows an on/off condition on cluster "0006". When the act type or the attr string is empty, the
 * constructor seeds range 0–1 with act type "2" (on). Clicking reuses one MainsPowerDialog, whose
 * callback stores the chosen device, maps its integer state to an act type and refreshes the row
 * text; deleting is forwarded to deleteViewlistener.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.condition;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.modelib.model.ui.MainsPowerOutletCondition;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ConditionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.MainsPowerDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

public class MainsPowerOutletConditionView extends HVACConditionView {
	private MainsPowerDialog dialog;

	public MainsPowerOutletConditionView(Context context, MainsPowerOutletCondition hvac) {
		super(context, hvac);
		this.model = hvac;
		this.context = context;
		setOnClickListener(this);
		// Either part being empty resets all attribute fields, so a half-filled model does not
		// keep stale bounds.
		if (TextUtils.isEmpty(model.getSub().getActType())
				|| TextUtils.isEmpty(model.getMain().getAttr())) {
			model.getMain().setClusterID("0006");
			model.getMain().setAttrID("0000");
			model.getMain().setMinValue("0");
			model.getMain().setMaxValue("1");
			model.getMain().setAttr("ClusterID=0006,AttrID=0000,MinValue=0,MaxValue=1");
			// With a two-character act type this writes only the position selected by condition2;
			// otherwise it replaces the whole code.
			setActtype("2");
		}
		setTitleText(model);
	}

	@Override
	public int getIcon() {
		return R.drawable.modeeditor_mains_power;
	}

	@Override
	public String setShowDevText() {
		return TextUtils.isEmpty(devName) ? ModeEditUtils.getDevTypeName(context, ConditionType.CONDITION_MAINS_POWER) : devName;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The dialog is built once and reused, with its devices, selection and listeners set again
		// on every click.
		if (dialog == null) {
			dialog = new MainsPowerDialog(context);
		}
		dialog.setDevicesData(getDevice());
		dialog.setSelectData(model);

		dialog.setOnMainsPowerBackListener(new MainsPowerDialog.OnMainsPowerBackListener() {
			@Override
			public void onMainsPowerBack(Device device, int state) {
				model.getMain().setDevice(device.getSubID());
				// Only state 2 maps to act type "2" (on); any other state value, including 1, maps
				// to "0" (off).
				if (state == 2) {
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
					deleteViewlistener.onDeleteView(MainsPowerOutletConditionView.this);
			}
		});
		dialog.show();
	}

	private void setTitleText(HVACCondition hvac) {
		if (!TextUtils.isEmpty(hvac.getMain().getDevice())) {
			devName = ModeLib.getModeLib().getDevNameBySubID(hvac.getMain().getDevice()); //获取设备名.
		}
		String acttype = getActType(hvac);
		// "0" shows the localized off string and "2" the on string; any other code keeps the
		// previous actName.
		if (acttype.equals("0")) {
			this.actName = getResources().getString(R.string.onoffoutput_off);
		} else if (acttype.equals("2")) {
			this.actName = getResources().getString(R.string.onoffoutput_on);
		}
		setShowText();
	}

	@Override
	public String[] supportDevice() {
		return SolidModelIDUtils.OnOffSwitch;
	}
}
