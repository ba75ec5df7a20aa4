/*
 * Shows one sound-and-light alarm action. The constructor fixes the act to WarnAndSendSMS, fills
 * in a default parameter string when none exists, and derives the labels through setTitleText.
 * showDialog reuses a single SoundOpticDialog and hands it the model. On confirmation it rewrites
 * the destination and the whole para string from the chosen warn mode, strobe and duration, then
 * refreshes. setTitleText parses para back into a map, so both sides must agree on the
 * comma-separated key=value form.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.action;

import android.content.Context;
import android.text.TextUtils;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.MacroAction;
import com.calvato.modelib.model.ui.SoundOpticAction;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ActionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.SoundOpticDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.model.SoundModel;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

import java.util.HashMap;

/**
 *触发操作
 *	声光报警 
 */
public class SoundOpticActionView extends MacroActionView {

	private SoundOpticDialog dialog;

	public SoundOpticActionView(Context context,SoundOpticAction macro) {
		super(context,macro);
		model=macro;
		// This is set on every construction, so any act already stored in the model is replaced.
		model.getSub().setAct("WarnAndSendSMS");
		if(TextUtils.isEmpty(model.getSub().getPara())){
			model.getSub().setPara("WarnMode=2,GsmType=,NationCode=,TelNo=,SMS=,Strobe=1,Duration=3");
		}
		setTitleText(model);
	}


	@Override
	public int getIcon() {
		return R.drawable.modeeditor_sound;
	}

	@Override
	public String setShowDevText() {
		return TextUtils.isEmpty(devName)?ModeEditUtils.getDevTypeName(context,ActionType.ACTION_SOUND_OPTIC):devName;
	}

	@Override
	public String[] supportDevice() {
		return SolidModelIDUtils.SoundOptic;
	}		

	@Override
	public void showDialog() {
		if(dialog==null){
			dialog=new SoundOpticDialog(context);
		}
		dialog.setDevicesData(getDevice());
		dialog.setSelectData(model);
		dialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {
			@Override
			public void onDelete() {
				if(deleteViewlistener!=null){
					deleteViewlistener.onDeleteView(SoundOpticActionView.this);
				}
			}
		});
		dialog.setOnSoundOpticListener(new SoundOpticDialog.OnSoundOpticListener() {
			@Override
			public void onSoundOpticBack(Device dev, String strobeData,SoundModel sound) {
				model.getSub().setDest(dev.getSubID());		//设备
				String soundmode=sound.getWarnMode();
				String duration=sound.getDuration();
				// Rebuilds para from scratch. GsmType, NationCode, TelNo and SMS are always
				// written empty, so earlier values in those fields do not survive. For example,
				// warn mode 2, strobe 1 and duration 3 give
				// WarnMode=2,GsmType=,NationCode=,TelNo=,SMS=,Strobe=1,Duration=3.
				model.getSub().setPara("WarnMode="+ soundmode + ",GsmType=,NationCode=,TelNo=,SMS=" +",Strobe="
										+strobeData+",Duration="+ duration);
				setTitleText(model);
				Refresh();
			}
		});
		dialog.show();
	}
	private void setTitleText(MacroAction action) {
		String attr = action.getSub().getPara();
		String dest=action.getSub().getDest();
		if(!TextUtils.isEmpty(dest)){
			devName=ModeLib.getModeLib().getDevNameBySubID(dest);
		}
		HashMap<String, String> map = ModeEditUtils.getAttr(attr);
		String mode=map.get("WarnMode");		//获取值
		String strobe=map.get("Strobe");
		// The action label comes only from WarnMode. When dest is empty, devName keeps its
		// previous value.
		actName= ModeEditUtils.getSound(context, mode);
		setShowText();
	}
	
}
