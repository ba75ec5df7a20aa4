/*
 * Shows one pump action in the mode editor. The constructor defaults the action to TurnON, then
 * calls init, which turns the stored destination sub-ID and act string into devName and actName
 * before calling setShowText. showDialog opens a PumpDialog that is created once and reused, with
 * its data and listeners set again on every call. The dialog's callback writes the chosen device
 * and the on/off choice back into the shared model and relabels the view.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.action;

import android.content.Context;
import android.text.TextUtils;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.MacroAction;
import com.calvato.modelib.model.ui.PumpAction;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ActionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.PumpDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

/**
 *触发操作
 *	水泵 
 */
public class PumpActionView extends MacroActionView {

	private PumpDialog dialog;

	public PumpActionView(Context context,PumpAction macro) {
		super(context,macro);
		model=macro;
		// An empty act would leave actName unset in init, so a new action starts as TurnON.
		if(TextUtils.isEmpty(model.getSub().getAct())){
			model.getSub().setAct("TurnON");
		}
		init(model);
	}

	@Override
	public int getIcon() {
		return R.drawable.modeeditor_pump;
	}

	@Override
	public String setShowDevText() {
		// Falls back to the generic pump type name until a device has been chosen.
		return TextUtils.isEmpty(devName)?ModeEditUtils.getDevTypeName(context,ActionType.ACTION_PUMP):devName;
	}

	@Override
	public String[] supportDevice() {
		return SolidModelIDUtils.Pump;
	}

	@Override
	public void showDialog() {
		if(dialog==null){
			dialog=new PumpDialog(context);
		}
		dialog.setDevicesData(getDevice());
		dialog.setActionData(model);
		dialog.setOnMainsPowerBackListener(new PumpDialog.OnMainsPowerBackListener() {
			@Override
			public void onMainsPowerBack(Device dev, int data) {
				model.getSub().setDest(dev.getSubID());
				// The dialog reports 2 for on and 1 for off. Any other value keeps the previous
				// act and actName, but the device and devName are still updated.
				if(2==data){//on
					actName=getResources().getString(R.string.onoffoutput_on);
					model.getSub().setAct("TurnON");
				}else if(1==data){//off
					actName=getResources().getString(R.string.onoffoutput_off);
					model.getSub().setAct("TurnOFF");
				}
				devName=dev.getDescription();
				setShowText();
				Refresh();
			}
		});
		dialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {
			@Override
			public void onDelete() {
				if(deleteViewlistener!=null){
					deleteViewlistener.onDeleteView(PumpActionView.this);
				}
			}
		});
		dialog.show();
	}
	public void init(MacroAction model) {
		String dest=model.getSub().getDest();
		if(!TextUtils.isEmpty(dest)){
			devName=ModeLib.getModeLib().getDevNameBySubID(dest);
		}
		String act=model.getSub().getAct();
		if("TurnON".equals(act)){
			actName=getResources().getString(R.string.onoffoutput_on);
		}else if("TurnOFF".equals(act)){
			actName=getResources().getString(R.string.onoffoutput_off);
		}
		setShowText();
	}
}
