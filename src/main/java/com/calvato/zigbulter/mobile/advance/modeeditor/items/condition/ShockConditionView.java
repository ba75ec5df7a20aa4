/*
 * Shows a vibration-sensor condition in the mode editor and encodes the user's choice into the
 * model's main part as an attribute string of the form
 * ClusterID=FE60,AttrID=…,MinValue=…,MaxValue=. The constructor fixes the cluster ID and, when no
 * attribute string exists yet, writes defaults and marks the condition as new through isFirst. A
 * click runs the parent's handler, then opens a reused ShockConditionDialog whose callback maps
 * the chosen type and count to an AttrID, action type and MinValue. setTitleText parses the stored
 * string back to build the device and action labels.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.condition;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.modelib.model.ui.ShockCondition;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ConditionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.ShockConditionDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

import java.util.HashMap;

public class ShockConditionView extends HVACConditionView {
	private ShockConditionDialog dialog;
	
	/**
	 * True only between creating a condition with defaults and the first dialog confirmation; it
	 * is passed to the dialog together with the model.
	 */
	private boolean isFirst = false;
	public ShockConditionView(Context context,ShockCondition hvac) {
		super(context,hvac);
		model = hvac;
		setOnClickListener(this);
		model.getMain().setClusterID("FE60");
		// Defaults are written only when the attribute string is empty, so a condition loaded with
		// data keeps its stored values.
		if(TextUtils.isEmpty(model.getMain().getAttr())){
			model.getMain().setMinValue("0");
			model.getMain().setMaxValue("0");
			setActtype("2");//默认是最大值
			model.getMain().setAttrID("F001");//默认是感应到一次震动
			model.getMain().setAttr("ClusterID=FE60,AttrID=F001,MinValue=0,MaxValue=0");
			isFirst = true;
		}
		setTitleText(model);
	}

	@Override
	public int getIcon() {
		return R.drawable.modeeditor_shock;
	}

	@Override
	public String setShowDevText() {
		return TextUtils.isEmpty(devName) ? ModeEditUtils.getDevTypeName(context, ConditionType.CONDITION_SHOCK): devName;
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(dialog == null)
			dialog = new ShockConditionDialog(context);
		dialog.setDevicesData(getDevice());
		dialog.setSelectData(model,isFirst);
		dialog.setOnShockListener(new ShockConditionDialog.OnShockListener() {
			
			@Override
			public void onShockBack(Device device, int type, int count, boolean isChecked) {
				isFirst = false;
				model.getMain().setDevice(device.getSubID());
				// The checkbox sets a first action type and MinValue; the type branches below may
				// overwrite both, so this order matters.
				if(isChecked){
					setActtype("1");
					model.getMain().setMinValue(""+count);
					
				}else{
					model.getMain().setMinValue("0");
					setActtype("2");
				}
				String AttrID = "";
				// Types 0 and 4 to 9 force MinValue to "0"; types 2 and 3 keep the checkbox
				// result; type 1 keeps the count but sets action type "2". Example: type 1,
				// checked, count 2 gives action type "2" and MinValue "2". A type outside 0 to 9
				// leaves AttrID empty.
				if(type == 0){
					setActtype("0");
					AttrID = "F00C";
					model.getMain().setMinValue("0");
				}else if(type == 1){
					setActtype("2");
					AttrID = "F001";
				}else if(type == 2){
					AttrID = "F002";
				}else if(type == 3){
					AttrID = "F003";
				}else if(type == 4){
					model.getMain().setMinValue("0");
					setActtype("2");
					AttrID = "F004";
				}else if(type == 5){
					model.getMain().setMinValue("0");
					setActtype("2");
					AttrID = "F005";
				}else if(type == 6){
					model.getMain().setMinValue("0");
					setActtype("2");
					AttrID = "F006";
				}else if(type == 7){
					model.getMain().setMinValue("0");
					setActtype("2");
					AttrID = "F007";
				}else if(type == 8){
					model.getMain().setMinValue("0");
					setActtype("2");
					AttrID = "F008";
				}else if(type == 9){
					model.getMain().setMinValue("0");
					AttrID = "F009";
					setActtype("2");
				}
				
				String minValue = model.getMain().getMinValue();
				// MaxValue is left empty in the rebuilt string, and setTitleText reads this new
				// string back to refresh the labels.
				model.getMain().setAttr("ClusterID=FE60,AttrID="+AttrID+",MinValue="+minValue+",MaxValue=");
				model.getMain().setAttrID(AttrID);
				setTitleText(model);
			}
		});
		dialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {
			
			@Override
			public void onDelete() {
				if(deleteViewlistener != null){
					deleteViewlistener.onDeleteView(ShockConditionView.this);
				}
			}
		});
		dialog.show();
	}

	private void setTitleText(HVACCondition model){
		// Without a device the old devName stays, and setShowDevText falls back to the generic
		// shock type name while it is empty.
		if(!TextUtils.isEmpty(model.getMain().getDevice()))
			devName = ModeLib.getModeLib().getDevNameBySubID(model.getMain().getDevice());
		
		String attr = model.getMain().getAttr();
		// The labels are taken from the stored attribute string, not from the model's separate
		// fields.
		HashMap<String, String> params =  ModeEditUtils.getAttr(attr);
		String AttrID = params.get("AttrID");
		String minValue = params.get("MinValue");
		
		String actName = "";
		//转换数据库意义
		String[] typeName = getResources().getStringArray(R.array.modeeditor_shock_type);
		String time = getResources().getString(R.string.mode_editor_times_unit);
		//数据库的 感应一次震动其实是从3次开始计数
		if(AttrID.equals("F001")){
			try{
				int value = Integer.parseInt(minValue);
				if(value > 0){
					minValue = (value+2)+"";
				}
			}catch(Exception e){
				
			}
		}
		// Each AttrID from F001 to F009 picks the shock type name at the index of its last digit,
		// and F00C takes index 0.
		if(AttrID.equals("F001")){
			actName = typeName[1];
		}else if(AttrID.equals("F002")){
			actName = typeName[2];
		}else if(AttrID.equals("F003")){
			actName = typeName[3];
		}else if(AttrID.equals("F004")){
			actName = typeName[4];
		}else if(AttrID.equals("F005")){
			actName = typeName[5];
		}else if(AttrID.equals("F006")){
			actName = typeName[6];
		}else if(AttrID.equals("F007")){
			actName = typeName[7];
		}else if(AttrID.equals("F008")){
			actName = typeName[8];
		}else if(AttrID.equals("F009")){
			actName = typeName[9];
		}else if(AttrID.equals("F00C")){
			actName = typeName[0];
		}
		
		// A MinValue of "0" shows only the type name; otherwise the count and unit follow, e.g.
		// type name + " 3" + unit.
		if(!minValue.equals("0")){
			actName += " " + minValue + time;
		}
		this.actName = actName;
		setShowText();
	}
	@Override
	public String[] supportDevice() {
		return SolidModelIDUtils.Shock;
	}

}
