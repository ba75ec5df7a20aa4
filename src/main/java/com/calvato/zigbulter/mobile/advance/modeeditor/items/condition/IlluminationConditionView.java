/*
 * Shows an illuminance threshold condition. Each construction fixes cluster "0400" and attribute
 * "0000". When the model has no attr string, it seeds a default of range 0–100 with act type "2".
 * Clicking reuses one IlluminationDialog, whose callback stores the device, bounds and act type,
 * rebuilds the attr string and refreshes the row text; deleting is forwarded to
 * deleteViewlistener. Displayed values carry a "lux" suffix.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.condition;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.modelib.model.ui.IlluminationCondition;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ConditionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.IlluminationDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

import java.util.HashMap;

public class IlluminationConditionView extends HVACConditionView {

	private IlluminationDialog dialog;

	public IlluminationConditionView(Context context, IlluminationCondition hvac) {
		super(context, hvac);
		this.model = hvac;
		model.getMain().setClusterID("0400");
		model.getMain().setAttrID("0000");
		if (TextUtils.isEmpty(model.getMain().getAttr())) {
			// With act type "2" the row shows ">max", so a new condition reads ">100lux".
			model.getSub().setActType("2");
			model.getMain().setMinValue("0");
			model.getMain().setMaxValue("100");
			model.getMain().setAttr("ClusterID=0400,AttrID=0000,MinValue=0,MaxValue=100");
		}
		setTitleText(model);
	}

	public int type = 1;

	@Override
	public int getIcon() {
		return R.drawable.modeeditor_illumination;
	}

	@Override
	public String setShowDevText() {
		return TextUtils.isEmpty(devName) ? ModeEditUtils
				.getDevTypeName(context, ConditionType.CONDITION_ILLUMINATION)
				: devName;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The dialog is built once and reused, with its data and listeners set again on each
		// click.
		if (dialog == null) {
			dialog = new IlluminationDialog(context);
		}
		dialog.setDevicesData(getDevice());
		dialog.setSelectData(model);
		dialog.setOnIlluminationBackListener(new IlluminationDialog.OnIlluminationBackListener() {
			@Override
			public void onIlluminationBack(Device device, String min,
					String max, String value, int type) {
				// A null device leaves the model unchanged, and the row text is still refreshed
				// below.
				if (device != null) {
					model.getMain().setDevice(device.getSubID());
					// The single-value choices pair the chosen value with a fixed outer bound so
					// that the displayed side is the chosen one: MORE_THAN gives min "0", max
					// value and ">value"; LESS_THAN with "300" gives min "300", max "10000" and
					// "<300lux".
					if (type == IlluminationDialog.MORE_THAN) {
						model.getMain().setMinValue("0");
						model.getMain().setMaxValue(value);
						setActtype("2");
					} else if (type == IlluminationDialog.LESS_THAN) {
						model.getMain().setMinValue(value);
						model.getMain().setMaxValue("10000");
						setActtype("0");
					} else if (type == IlluminationDialog.BETWEEN) {
						model.getMain().setMinValue(min);
						model.getMain().setMaxValue(max);
						setActtype("1");

					}
					// setTitleText parses the bounds from this string, so it must be rebuilt after
					// they change.
					model.getMain().setAttr(
							"ClusterID=0400,AttrID=0000,MinValue="
									+ model.getMain().getMinValue()
									+ ",MaxValue="
									+ model.getMain().getMaxValue());
				}
				setTitleText(model);

			}
		});
		dialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {

			@Override
			public void onDelete() {
				if (deleteViewlistener != null) {
					deleteViewlistener.onDeleteView(IlluminationConditionView.this);
				}

			}
		});
		dialog.show();
	}

	private void setTitleText(HVACCondition hvac) {
		String actname = "";
		String attr = hvac.getMain().getAttr();
		HashMap<String, String> map = ModeEditUtils.getAttr(attr);
		String min = map.get("MinValue");
		String max = map.get("MaxValue");
		// The act type is read through the base class, so a two-character code is narrowed by
		// condition2 before the comparisons below.
		String acttype = getActType(hvac);
		if (!TextUtils.isEmpty(hvac.getMain().getDevice())) {
			devName = ModeLib.getModeLib().getDevNameBySubID(
					hvac.getMain().getDevice());
		}
		// "0" shows "<min", "1" shows "min-max" and "2" shows ">max"; any other code keeps the
		// previous actName.
		if (acttype.equals("0")) {
			actname = "<" + min;
		} else if (acttype.equals("1")) {
			actname = min + "-" + max;
		} else if (acttype.equals("2")) {
			actname = ">" + max;
		}
		if (!TextUtils.isEmpty(actname)) {
			this.actName = actname + "lux";
		}
		setShowText();
	}

	@Override
	public String[] supportDevice() {
		return SolidModelIDUtils.LightSensor;
	}

}
