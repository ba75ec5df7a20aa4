/*
 * A dialog for choosing arm or disarm, built on BaseDialog with the device grid hidden. The chosen
 * state lives in status. Clicks, a saved condition (setSelectData) or a saved action
 * (setActionData) set it, and each one then redraws the two buttons through setBtnBg. setOk hands
 * status to the listener.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.modelib.model.ui.MacroAction;
import com.calvato.zigbulter.common.func.model.type.CIEArmStatus;
import com.calvato.zigbulter.mobile.R;

public class ArmStatusDialog extends BaseDialog implements View.OnClickListener{
	private TextView tvArm,tvDisArm;
	/**
	 * Defaults to ArmAllZone, but no button is highlighted until a click or one of the setters
	 * calls setBtnBg.
	 */
	private CIEArmStatus status = CIEArmStatus.ArmAllZone;
	public OnArmStatusListener armListener;
	
	public ArmStatusDialog(Context context) {
		super(context);
		LayoutInflater layToInflater = LayoutInflater.from(context);
		View view = layToInflater.inflate(R.layout.modeeditor_arm_operation, null);
		tvArm = (TextView) view.findViewById(R.id.tvArm);
		tvDisArm = (TextView) view.findViewById(R.id.tvDisArm);
		
		tvArm.setOnClickListener(this);
		tvDisArm.setOnClickListener(this);
		setTitle(R.string.ias_cie_setting_device_status);
		setShowDevices(false);
		setOperationView(view);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tvArm:
			status = CIEArmStatus.ArmAllZone;
			break;
		case R.id.tvDisArm:
			status = CIEArmStatus.DisArm;
			break;
		}
		setBtnBg(status);
	}

	public void setSelectData(HVACCondition condition){
		// getActType gives one character. For example, actType "20" with condition2 "1" gives "2",
		// which selects ArmAllZone. Any value other than "0" or "2" leaves status unchanged.
		String acttype = getActType(condition);
		if(acttype.equals("0")){
			status = CIEArmStatus.DisArm;
		}else if(acttype.equals("2")){
			status = CIEArmStatus.ArmAllZone;
		}
		setBtnBg(status);
	}
	
	public void setActionData(MacroAction action){
		String act = action.getSub().getAct();
		// The comparison is exact and case-sensitive ("Disarm", "ArmAllZone"). Any other string
		// keeps the previous status.
		if(act.equals("Disarm")){
			status = CIEArmStatus.DisArm;
		}else if(act.equals("ArmAllZone")){
			status = CIEArmStatus.ArmAllZone;
		}
		setBtnBg(status);
	}
	
	/**
	 * Both buttons are reset first, so at most one shows the pressed drawable.
	 */
	private void setBtnBg(CIEArmStatus type){
		tvArm.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		tvDisArm.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		if(CIEArmStatus.ArmAllZone == type){
			tvArm.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
		}else if(CIEArmStatus.DisArm == type){
			tvDisArm.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
		}
	}
	
	public void setOnArmStatusListener(OnArmStatusListener listener){
		armListener = listener;
	}
	
	public interface OnArmStatusListener{
		public void onArmStatus(CIEArmStatus status);
	}
	
	/**
	 * With no listener set, the dialog stays open, because BaseDialog.setOk is empty.
	 */
	public void setOk(){
		if(armListener != null){
			armListener.onArmStatus(status);
			dismiss();
		}
		super.setOk();
	}
}
