/*
 * Row for an on/off outlet action on SolidModelIDUtils.OnOffSwitch devices. The act is "TurnON",
 * "TurnOFF" or "Toggle", and "TurnON" is the default. The dialog returns a device and a type code.
 * The callback ignores a null device; otherwise it stores the destination and the act, then
 * relabels. setTitleText maps "TurnON" and "TurnOFF" to their own labels and gives every other act
 * string the toggle label.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.action;

import android.content.Context;
import android.text.TextUtils;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.MacroAction;
import com.calvato.modelib.model.ui.MainsPowerOutletAction;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ActionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.MainsPowerActionDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

public class MainsPowerOutletActionView extends MacroActionView {

	private MainsPowerActionDialog dialog;
	
	public MainsPowerOutletActionView(Context context,MainsPowerOutletAction macro) {
		super(context,macro);
		model=macro;
		if(TextUtils.isEmpty(model.getSub().getAct())) model.getSub().setAct("TurnON");
		setTitleText(model);
	}

	@Override
	public int getIcon() {
		return R.drawable.modeeditor_mains_power;
	}

	@Override
	public String setShowDevText() {
		return TextUtils.isEmpty(devName)?ModeEditUtils.getDevTypeName(context, ActionType.ACTION_MAINS_POWER):devName;
	}
	
	@Override
	public String[] supportDevice() {
		return SolidModelIDUtils.OnOffSwitch;
	}

	@Override
	public void showDialog() {
		// The dialog is built once and reused; the device list, the current action and both
		// listeners are set again on every call.
		if(dialog==null)	dialog=new MainsPowerActionDialog(context);
		dialog.setDevicesData(getDevice());
		dialog.setActionData(model);
		dialog.setOnMainsPowerBackListener(new MainsPowerActionDialog.OnMainsPowerBackListener() {
			@Override
			public void onMainsPowerBack(Device dev, int type) {
				// A null device leaves the model and labels untouched and skips Refresh.
				if(dev!=null){
					model.getSub().setDest(dev.getSubID());
					// 1 = off, 2 = on, anything else = toggle
					if(type==1) model.getSub().setAct("TurnOFF");
					else if(type==2) model.getSub().setAct("TurnON");
					else model.getSub().setAct("Toggle");
					setTitleText(model);
					Refresh();
				}
			}
		});
		dialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {
			@Override
			public void onDelete() {
				if(deleteViewlistener!=null){
					deleteViewlistener.onDeleteView(MainsPowerOutletActionView.this);
				}
			}
		});
		dialog.show();
	}
	
	private void setTitleText(MacroAction p_model){
		String act=p_model.getSub().getAct();
		// An empty dest keeps devName; when that is empty, setShowDevText shows the
		// ACTION_MAINS_POWER type name.
		if(!TextUtils.isEmpty(p_model.getSub().getDest()))
			devName=ModeLib.getModeLib().getDevNameBySubID(p_model.getSub().getDest());
		// act is non-empty here because the constructor defaults it to "TurnON" and the callback
		// always sets one of three values.
		if(act.equals("TurnON")){
			actName=getResources().getString(R.string.onoffoutput_on);
		}else if(act.equals("TurnOFF")){
			actName=getResources().getString(R.string.onoffoutput_off);
		}else{
			actName=getResources().getString(R.string.mode_editor_mains_toggle);
		}
		setShowText();
	}

}
