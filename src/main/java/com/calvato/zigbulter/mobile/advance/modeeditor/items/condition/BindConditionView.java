/*
 * Shows a condition tied to a device binding source. Unlike the other condition views, it extends
 * ConditionView directly and keeps its own BindCondition model. The constructor makes sure the
 * model has a DeviceBind, seeding it from the first supported device when one exists, so later
 * code can call getBind() without a null check. Clicking opens a reused BindDialog preselected
 * with the current source. Choosing a device overwrites the source endpoint, sub-ID and
 * description, then relabels the view.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.condition;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.mode.DeviceBind;
import com.calvato.modelib.model.ui.BindCondition;
import com.calvato.modelib.model.ui.Condition;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ConditionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BindDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

public class BindConditionView extends ConditionView implements View.OnClickListener {
	protected BindCondition model;
	private BindDialog bindDialog;
	public BindConditionView(Context context,BindCondition bind) {
		super(context);
		model=bind;
		this.context=context;
		setOnClickListener(this);
		if(model.getBind()==null){
			DeviceBind db=new DeviceBind();
			// With no supported device, the new DeviceBind stays empty and setTitleText leaves
			// devName unset, so the type name is shown.
			if(getDevice().size()>0){
				db.setSourceEP(getDevice().get(0).getEP());
				db.setSource(getDevice().get(0).getSubID());
				db.setSourceDescription(getDevice().get(0).getDescription());		//设置默认
			}
			model.setBind(db);
		}
		setTitleText(model);
	}

	
	@Override
	public int getIcon() {
		return R.drawable.modeeditor_bind;
	}

	@Override
	public void onClick(View arg0) {
		if(bindDialog==null){
			bindDialog=new BindDialog(context);
		}
		bindDialog.setDevicesData(getDevice());
		// Preselection uses the source sub-ID stored in the bind.
		bindDialog.setSelectData(model.getBind().getSource());
		bindDialog.setOnDevBindSelectListener(new BindDialog.OnDevBindSelectListener() {
			@Override
			public void onDevBindSelect(Device dev) {
				model.getBind().setSourceEP(dev.getEP());
				model.getBind().setSource(dev.getSubID());
				model.getBind().setSourceDescription(dev.getDescription());
				setTitleText(model);
			}
		});
		bindDialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {
			@Override
			public void onDelete() {
				if(deleteViewlistener!=null){
					deleteViewlistener.onDeleteView(BindConditionView.this);
				}
			}
		});
		bindDialog.show();
	}

	private void setTitleText(BindCondition model) {
		if(!TextUtils.isEmpty(model.getBind().getSource())){
			devName=ModeLib.getModeLib().getDevNameBySubID(model.getBind().getSource());
		}
		setShowText();
	}

	@Override
	public String[] supportDevice() {
		return SolidModelIDUtils.Source;
	}


	@Override
	public String setShowActText() {
		return actName;
	}


	@Override
	public Condition getCondition() {
		return model;
	}


	@Override
	public String setShowDevText() {
		return TextUtils.isEmpty(devName)?ModeEditUtils.getDevTypeName(context,ConditionType.CONDITION_BIND):devName;
	}

}
