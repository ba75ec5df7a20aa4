/*
 * Row for a camera photograph action on SolidModelIDUtils.Camera devices. The act is always
 * "Photograph". The sub's para holds the picture count as "PicNum=n", defaulting to 1. The dialog
 * returns a device and a count, and the callback stores both before relabelling. The device line
 * comes from the ModeLib name and the act line is the count followed by a localized unit.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.action;

import android.content.Context;
import android.text.TextUtils;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.CamPicAction;
import com.calvato.modelib.model.ui.MacroAction;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ActionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.CamPicDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

public class CamPicActionView extends MacroActionView{

	private CamPicDialog dialog;
	
	public CamPicActionView(Context context,CamPicAction macro) {
		super(context,macro);
		model=macro;
		// Unconditional, so any act loaded into the model is overwritten.
		model.getSub().setAct("Photograph");
		if(TextUtils.isEmpty(model.getSub().getPara())) model.getSub().setPara("PicNum=1");
		setTitleText(model);
	}
	
	@Override
	public int getIcon() {
		return R.drawable.modeeditor_cam_pic;
	}
	@Override
	public String setShowDevText() {
		return TextUtils.isEmpty(devName)?ModeEditUtils.getDevTypeName(context, ActionType.ACTION_CAM_PIC):devName;
	}

	@Override
	public String[] supportDevice() {
		return SolidModelIDUtils.Camera;
	}

	@Override
	public void showDialog() {
		if(dialog==null)	dialog=new CamPicDialog(context);
		dialog.setDevicesData(getDevice());
		dialog.setSelectData(model);
		dialog.setOnCamPicBackListener(new CamPicDialog.OnCamPicBackListener() {
			@Override
			public void onCamPicBack(Device dev, int num) {
				model.getSub().setDest(dev.getSubID());
				// Example: num 3 becomes para "PicNum=3", and the act line then reads "3" followed
				// by the unit string.
				model.getSub().setPara("PicNum="+num);
				setTitleText(model);
				Refresh();
			}
		});
		dialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {
			@Override
			public void onDelete() {
				if(deleteViewlistener!=null){
					deleteViewlistener.onDeleteView(CamPicActionView.this);
				}
			}
		});
		dialog.show();
	}

	private void setTitleText(MacroAction p_model){
		String para=p_model.getSub().getPara();
		// An empty dest keeps the current devName; when that is empty too, setShowDevText shows
		// the ACTION_CAM_PIC type name.
		if(!TextUtils.isEmpty(p_model.getSub().getDest()))
			devName=ModeLib.getModeLib().getDevNameBySubID(p_model.getSub().getDest());
		// The PicNum value from getAttr is used as is, with no parsing or range check.
		String picum=ModeEditUtils.getAttr(para).get("PicNum");
		String unit=getResources().getString(R.string.mode_editor_campic_unit).toString();
		actName=picum+unit;
		setShowText();
		
	}
	
}
