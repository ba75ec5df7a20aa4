/*
 * Row for a device binding action, holding a BindAction whose DeviceBind names a destination
 * subID, endpoint and description. If no DeviceBind exists, the constructor creates one prefilled
 * from the first device in SolidModelIDUtils.Dest. It then takes the displayed name from ModeLib
 * by subID. showDialog lists the supported devices with the current destination preselected.
 * Picking one writes all three fields and shows that device's description.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.action;

import android.content.Context;
import android.view.View;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.mode.DeviceBind;
import com.calvato.modelib.model.ui.Action;
import com.calvato.modelib.model.ui.BindAction;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BindDialog;

public class BindActionView extends ActionView{

	private BindDialog dialog;
	/**
	 * getAction returns this field, so the BindAction passed in is edited in place.
	 */
	protected BindAction model;
	
	public BindActionView(Context context, BindAction deviceBind) {
		super(context);
		model=deviceBind;
		// With no supported devices the new DeviceBind gets no destination, so dest below may be
		// unset.
		if(model.getBind()==null){
			DeviceBind deviceBindData=new DeviceBind();
			if(getDevice().size()>0){
				deviceBindData.setDest(getDevice().get(0).getSubID());
				deviceBindData.setDestEP(getDevice().get(0).getEP());
				deviceBindData.setDestDescription(getDevice().get(0).getDescription());
			}
			model.setBind(deviceBindData);
		}
		String dest=model.getBind().getDest();
		// At construction the name comes from ModeLib by subID; after a selection it comes from
		// the device description instead.
		devName=ModeLib.getModeLib().getDevNameBySubID(dest);
		setShowText();
	}

	@Override
	public int getIcon() {
		return R.drawable.modeeditor_bind;
	}
	
	@Override
	public String[] supportDevice() {
		return SolidModelIDUtils.Dest;
	}

	/**
	 * Clicks on the row itself do nothing here; editing goes through showDialog.
	 */
	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void showDialog() {
		if(dialog==null)	dialog=new BindDialog(context);
		dialog.setDevicesData(getDevice());
		dialog.setSelectData(model.getBind().getDest());
		dialog.setOnDevBindSelectListener(new BindDialog.OnDevBindSelectListener() {
			@Override
			public void onDevBindSelect(Device dev) {
				model.getBind().setDest(dev.getSubID());
				model.getBind().setDestEP(dev.getEP());
				model.getBind().setDestDescription(dev.getDescription());
				devName=dev.getDescription();
				setShowText();
				Refresh();
			}
		});
		dialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {
			@Override
			public void onDelete() {
				if(deleteViewlistener!=null){
					deleteViewlistener.onDeleteView(BindActionView.this);
				}
			}
		});
		dialog.show();
	}

	@Override
	public Action getAction() {
		return model;
	}
	@Override
	public String setShowDevText() {
		return devName;
	}

	/**
	 * Nothing in this class sets actName, so setShowText hides the act line.
	 */
	@Override
	public String setShowActText() {
		return actName;
	}

}
