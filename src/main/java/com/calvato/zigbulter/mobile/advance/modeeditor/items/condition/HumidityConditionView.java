/*
 * Shows a humidity threshold condition. Each construction fixes cluster "0405" and attribute
 * "0000" on the model. When the model has no attr string, it also seeds a default of "above 50".
 * Clicking reuses one HumidityConditionDialog, which writes the chosen device, thresholds and act
 * type back into the model, rebuilds the attr string and refreshes the row text. Deleting is
 * forwarded to deleteViewlistener.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.condition;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.modelib.model.ui.HumidityCondition;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ConditionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.HumidityConditionDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

import java.util.HashMap;

public class HumidityConditionView extends HVACConditionView {
	private HumidityConditionDialog dialog;

	public HumidityConditionView(Context context, HumidityCondition hvac) {
		super(context, hvac);
		this.model = hvac;
		// Cluster and attribute IDs are overwritten even for a loaded condition; only the
		// threshold defaults depend on the attr string being empty.
		model.getMain().setClusterID("0405");
		model.getMain().setAttrID("0000");
		if (TextUtils.isEmpty(model.getMain().getAttr())) {
			// Act type "2" is rendered by setTitleText as ">max", so a new condition reads ">50%".
			model.getSub().setActType("2");
			model.getMain().setMinValue("50");
			model.getMain().setMaxValue("50");
			model.getMain().setAttr("ClusterID=0405,AttrID=0000,MinValue=50,MaxValue=50");
		}
		setTitleText(model);
	}

	@Override
	public int getIcon() {
		return R.drawable.modeeditor_humidity;
	}

	@Override
	public String setShowDevText() {
		return TextUtils.isEmpty(devName) ? ModeEditUtils.getDevTypeName(context, ConditionType.CONDITION_HUMIDITY) : devName;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The dialog is created once and reused; its devices, data and listeners are set again on
		// every click so it reflects the model's current state.
		if (dialog == null) {
			dialog = new HumidityConditionDialog(context);
		}
		dialog.setDevicesData(getDevice());
		dialog.initData(model);
		dialog.setOnTemOrHumidityBackListener(new HumidityConditionDialog.OnTemOrHumidityBackListener() {
			
			@Override
			public void onTemOrHumdityBack(Device device, float numb, int min,
					int max, int type) {
				model.getMain().setDevice(device.getSubID());
				// The single-value choices store the same float as both min and max, so numb 60
				// becomes "60.0" in both; only BETWEEN uses the separate integer bounds.
				if (type == HumidityConditionDialog.MORE_THAN) {
					model.getMain().setMaxValue(numb+"");
					model.getMain().setMinValue(numb+"");
					setActtype("2");
				} else if (type == HumidityConditionDialog.LESS_THAN) {
					model.getMain().setMaxValue(numb+"");
					model.getMain().setMinValue(numb+"");
					setActtype("0");
				} else if (type == HumidityConditionDialog.BETWEEN) {
					model.getMain().setMaxValue(max+"");
					model.getMain().setMinValue(min+"");
					setActtype("1");
				}
				// The attr string must be rebuilt because setTitleText reads the bounds from it,
				// not from the min and max fields.
				model.getMain().setAttr("ClusterID=0405,AttrID=0000,MinValue="+model.getMain().getMinValue()
						+",MaxValue="+model.getMain().getMaxValue());
				setTitleText(model);
				
			}
		});
		dialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {
			
			@Override
			public void onDelete() {
				if (deleteViewlistener != null) {
					deleteViewlistener.onDeleteView(HumidityConditionView.this);
				}
				
			}
		});
		dialog.show();
	}
	
	private void setTitleText(HVACCondition hvac) {
		String actname = "";
		// With no device set, devName keeps its previous value, and setShowDevText falls back to
		// the generic humidity type name when that value is empty.
		if (!TextUtils.isEmpty(hvac.getMain().getDevice())) {
			devName = ModeLib.getModeLib().getDevNameBySubID(hvac.getMain().getDevice());
		}
		String attr = hvac.getMain().getAttr();
		// The bounds come from parsing the attr string, e.g.
		// "ClusterID=0405,AttrID=0000,MinValue=50,MaxValue=50" gives MinValue "50" and MaxValue
		// "50".
		HashMap<String, String> map = ModeEditUtils.getAttr(attr);
		String min = map.get("MinValue");
		String max = map.get("MaxValue");
		String acttype = getActType(hvac);
		// "0" shows "<min", "1" shows "min~max" and "2" shows ">max", each with "%" appended.
		if (acttype.equals("0")) {
			actname = "<" +min;
		} else if (acttype.equals("1")) {
			actname = min+"~"+max;
		} else if (acttype.equals("2")) {
			actname = ">" +max;
		}
		// An unrecognised act type leaves the previous actName in place.
		if (!TextUtils.isEmpty(actname)) {
			this.actName = actname+"%";
		}
		setShowText();
		
	}
	
	@Override
	public String[] supportDevice() {
		return SolidModelIDUtils.Humidity;
	}

}
