/*
 * Row for a dimmable light action on SolidModelIDUtils.DimmableLight devices. The act defaults to
 * "MoveToLevelWithOnOff". The para has the form "Level=<value>,TransTime=0", with 60 as the
 * default level. The dialog returns a device and a value. The callback stores the destination,
 * rewrites the para and relabels the act line as the level followed by "%".
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.action;

import android.content.Context;
import android.text.TextUtils;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.DimmableLightAction;
import com.calvato.modelib.model.ui.MacroAction;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ActionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.DimmableLightDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

public class DimmableLightActionView extends MacroActionView {

	private DimmableLightDialog dialog;
	
	public DimmableLightActionView(Context context,DimmableLightAction macro) {
		super(context,macro);
		model=macro;
		// The onClick inherited from MacroActionView is empty, so tapping the row does not itself
		// open the dialog.
		setOnClickListener(this);
		if(TextUtils.isEmpty(model.getSub().getAct())) model.getSub().setAct("MoveToLevelWithOnOff");
		// Only filled when empty, so a para loaded from an existing mode keeps its own level and
		// transition time.
		if(TextUtils.isEmpty(model.getSub().getPara())) model.getSub().setPara("Level=60,TransTime=0");
		setTitleText(model);
	}

	@Override
	public int getIcon() {
		return R.drawable.modeeditor_dimmable;
	}
	
	@Override
	public String setShowDevText() {
		return TextUtils.isEmpty(devName)?ModeEditUtils.getDevTypeName(context, ActionType.ACTION_DIMMABLE_LIGHT):devName;
	}

	@Override
	public String[] supportDevice() {
		return SolidModelIDUtils.DimmableLight;
	}

	@Override
	public void showDialog() {
		if(dialog==null) dialog=new DimmableLightDialog(context);
		dialog.setDevicesData(getDevice());
		dialog.setSelectData(model);
		dialog.setOnDimmableLightSelectListener(new DimmableLightDialog.OnDimmableLightSelectListener() {
			@Override
			public void dimmableSelect(Device dev, int value) {
				model.getSub().setDest(dev.getSubID());
				// Example: value 45 writes "Level=45,TransTime=0", and the act line becomes "45%".
				// Any other transition time in the old para is replaced by 0.
				model.getSub().setPara("Level="+value+",TransTime=0");
				setTitleText(model);
				Refresh();
			}
		});
		dialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {
			@Override
			public void onDelete() {
				if(deleteViewlistener!=null){
					deleteViewlistener.onDeleteView(DimmableLightActionView.this);
				}
			}
		});
		dialog.show();
	}
	
	private void setTitleText(MacroAction p_model){
		String para=p_model.getSub().getPara();
		// An empty dest keeps devName, letting setShowDevText fall back to the
		// ACTION_DIMMABLE_LIGHT type name.
		if(!TextUtils.isEmpty(p_model.getSub().getDest()))
			devName=ModeLib.getModeLib().getDevNameBySubID(p_model.getSub().getDest());
		String level=ModeEditUtils.getAttr(para).get("Level");
		actName=level+"%";
		setShowText();
	}

}
