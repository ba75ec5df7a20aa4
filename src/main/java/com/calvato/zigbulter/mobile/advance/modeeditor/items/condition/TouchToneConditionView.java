/*
 * Shows a mode-editor condition bound to one device, keeping its sub ID in the main model. The
 * constructor fixes the cluster, attribute, value range and attr string on every build, and sets
 * the action type only when none is stored. A click opens a reused bind dialog listing the offered
 * devices with the current one selected, and a pick stores its sub ID and refreshes the label.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.condition;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.Condition;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.modelib.model.ui.TouchToneCondition;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ConditionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BindDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

public class TouchToneConditionView extends HVACConditionView implements View.OnClickListener{
	private BindDialog bindDialog;
	
	public TouchToneConditionView(Context context, TouchToneCondition hvac) {
		super(context, hvac);
		model = hvac;
		this.context = context;
		setOnClickListener(this);
		model.getMain().setClusterID("0006");
		model.getMain().setAttrID("F001");
		model.getMain().setMinValue("0");
		model.getMain().setMaxValue("1");
		// Only an empty action type is replaced, so a stored one survives reloading, while attr is
		// overwritten each time.
		if(TextUtils.isEmpty(model.getSub().getActType())){
			setActtype("2");
		}
		model.getMain().setAttr("ClusterID=0006,AttrID=F001,MinValue=0,MaxValue=1");
		setTitleText(model);
	}
	
	@Override
	public int getIcon() {
		return R.drawable.modeeditor_touch_tone;
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		// The dialog is created once, but its data and listeners are set on every click so they
		// show the current selection.
		if (bindDialog == null) {
			bindDialog = new BindDialog(context);
		}
		bindDialog.setDevicesData(getDevice());
		bindDialog.setSelectData(model.getMain().getDevice());
		bindDialog.setOnDevBindSelectListener(new BindDialog.OnDevBindSelectListener() {
			@Override
			public void onDevBindSelect(Device device) {
				model.getMain().setDevice(device.getSubID());
				setTitleText(model);
			}
		});
		bindDialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {
			@Override
			public void onDelete() {
				if (deleteViewlistener != null) {
					deleteViewlistener.onDeleteView(TouchToneConditionView.this);
				}
			}
		});
		bindDialog.show();
	}
	
	private void setTitleText(HVACCondition con) {
		// With no device stored, devName keeps its previous value and setShowDevText falls back to
		// the bind type's name while devName is empty.
		if (!TextUtils.isEmpty(con.getMain().getDevice())) {
			devName = ModeLib.getModeLib().getDevNameBySubID(con.getMain().getDevice());
		}
		setShowText();
	}

	@Override
	public String[] supportDevice() {
		return SolidModelIDUtils.TouchTone;
	}
	
	@Override
	public Condition getCondition() {
		return model;
	}
	
	@Override
	public String setShowDevText() {
		return TextUtils.isEmpty(devName) ? ModeEditUtils.getDevTypeName(context, ConditionType.CONDITION_BIND) : devName; 
	}
	
	@Override
	public String setShowActText() {
		return actName;
	}
}
