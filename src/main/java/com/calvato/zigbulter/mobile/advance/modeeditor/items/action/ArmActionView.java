/*
 * Row for an arm or disarm action on the devices in SolidModelIDUtils.Z206. The choice is stored
 * as the act of the macro's sub part, either "ArmAllZone" or "Disarm", and arm is the default. The
 * choice is shown on the device line through devName. showDialog reuses one ArmStatusDialog. Its
 * callback writes the destination and the act back into the model, then relabels the row and
 * refreshes it.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.action;

import android.content.Context;
import android.text.TextUtils;

import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.ArmAction;
import com.calvato.modelib.model.ui.MacroAction;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.zigbulter.common.func.model.type.CIEArmStatus;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ActionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.ArmStatusDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

public class ArmActionView extends MacroActionView{
	
	private ArmStatusDialog dialog;

	public ArmActionView(Context context,ArmAction macro) {
		super(context,macro);
		model=macro;
		// getSub() is non-null here because the MacroActionView constructor has already created a
		// sub if one was missing.
		if(TextUtils.isEmpty(model.getSub().getAct())) model.getSub().setAct("ArmAllZone");
		setTitleText(model);
	}

	@Override
	public int getIcon() {
		return R.drawable.modeeditor_arm;
	}
	
	@Override
	public String setShowDevText() {
		return TextUtils.isEmpty(devName)?ModeEditUtils.getDevTypeName(context, ActionType.ACTION_ARM):devName;
	}

	@Override
	public String[] supportDevice() {
		return SolidModelIDUtils.Z206;
	}

	@Override
	public void showDialog() {
		if(dialog==null)	dialog=new ArmStatusDialog(context);
		dialog.setActionData(model);
		dialog.setOnArmStatusListener(new ArmStatusDialog.OnArmStatusListener() {
			@Override
			public void onArmStatus(CIEArmStatus status) {
				// The destination is always the first supported device, not a user choice; with no
				// device, dest keeps its previous value.
				if(getDevice().size()>0) model.getSub().setDest(getDevice().get(0).getSubID());
				// Only DisArm maps to "Disarm"; every other status stores "ArmAllZone".
				if(status.getValue()==CIEArmStatus.DisArm.getValue()){
					model.getSub().setAct("Disarm");
				}else{
					model.getSub().setAct("ArmAllZone");
				}
				setTitleText(model);
				Refresh();
			}
		});
		dialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {
			
			@Override
			public void onDelete() {
				if(deleteViewlistener!=null){
					deleteViewlistener.onDeleteView(ArmActionView.this);
				}
			}
		});
		dialog.show();
	}

	/**
	 * Writes devName, not actName, so the inherited setShowActText returns an empty string and the
	 * act line stays hidden. An unrecognised act leaves devName unchanged, and when it is empty
	 * setShowDevText falls back to the type name.
	 */
	private void setTitleText(MacroAction action) {
		String act=action.getSub().getAct();
		if(act.equals("ArmAllZone")){
			devName=getResources().getString(R.string.zonenet_arm);
		}else if(act.equals("Disarm")){
			devName=getResources().getString(R.string.zonenet_disarm);
		}
				
		setShowText();
	}
}
