/*
 * Shows a door-sensor open/closed condition. The constructor always forces cluster 0500, attribute
 * 0002 and the 0 to 1 range into the main part, and defaults actType to 2 only when none is set.
 * Clicking first runs the parent click handling, then opens a reused dialog. Its callback stores
 * the chosen device and maps the dialog's status to actType before relabelling. setTitleText turns
 * actType 0 into the off text and actType 2 into the on text.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.condition;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.DoorSensorCondition;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ConditionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.DoorSensorConditionDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

public class DoorSensorConditionView extends HVACConditionView {
	private DoorSensorConditionDialog dialog;
	public DoorSensorConditionView(Context context,DoorSensorCondition hvac) {
		super(context, hvac);
		model=hvac;
		model.getMain().setClusterID("0500");   //门磁开关cluser
		model.getMain().setAttrID("0002");	     //开关量acttype默认为2
		model.getMain().setMaxValue("1");
		model.getMain().setMinValue("0");
		model.getMain().setAttr("ClusterID=0500,AttrID=0002"+",MinValue=0"+",MaxValue=1");
		if(TextUtils.isEmpty(model.getSub().getActType())){
			model.getSub().setActType("2");
		}
		setTitleText(model);
	}

	@Override
	public int getIcon() {
		return R.drawable.modeeditor_doorsensor;
	}

	@Override
	public String setShowDevText() {
		return TextUtils.isEmpty(devName)?ModeEditUtils.getDevTypeName(context,ConditionType.CONDITION_DOOR_SENSOR_OPEN):devName;
	}

	@Override
	public void onClick(View arg0) {
		super.onClick(arg0);
		if(dialog==null){
			dialog=new DoorSensorConditionDialog(context);
		}
		dialog.setDevicesData(getDevice());
		dialog.setSelectData(model);
		dialog.setOnDoorSensorBackListener(new DoorSensorConditionDialog.OnDoorSensorBackListener() {
			
			@Override
			public void onDoorSensorBack(Device dev, int switchstatus) {
				model.getMain().setDevice(dev.getSubID());
				// The dialog reports 2 for on, stored as actType 2, and 1 for off, stored as
				// actType 0. Other values keep the current actType, while the device still
				// changes.
				if (switchstatus == 2) {
					setActtype("2");
				}else if(switchstatus == 1){
					setActtype("0");
				}
				setTitleText(model);
			}

		});
		dialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {
			@Override
			public void onDelete() {				//删除事件触发
				if(deleteViewlistener!=null){
					deleteViewlistener.onDeleteView(DoorSensorConditionView.this);
				}
			}
		});
		dialog.show();
	}

	private void setTitleText(HVACCondition model) {
		String actType=getActType(model);
		// With no device chosen, devName keeps its value and the door-sensor type name is shown.
		if(!TextUtils.isEmpty(model.getMain().getDevice())){
			devName = ModeLib.getModeLib().getDevNameBySubID(model.getMain().getDevice());
		}
		// An actType other than 0 or 2 leaves actName as it was.
		if(actType.equals("0")){
			actName = getResources().getString(R.string.onoffoutput_off).toString();
		}else if(actType.equals("2")){
			actName = getResources().getString(R.string.onoffoutput_on).toString();
		}
		setShowText();
	}

	@Override
	public String[] supportDevice() {
		return SolidModelIDUtils.Zone;
	}

}
