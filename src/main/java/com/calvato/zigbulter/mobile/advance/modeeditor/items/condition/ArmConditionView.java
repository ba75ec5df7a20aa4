/*
 * Shows an arm/disarm condition. Whatever the condition held before, the constructor forces its
 * main part to cluster FE60 and attribute F00A with a range of 0 to 1, and defaults actType to 2.
 * Clicking opens a reused ArmStatusDialog. Its callback binds the condition to the first supported
 * device, stores actType 0 for DisArm and 2 for any other status, and relabels the view.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.condition;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calvato.modelib.model.ui.ArmCondition;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.zigbulter.common.func.model.type.CIEArmStatus;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.ArmStatusDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;

public class ArmConditionView extends HVACConditionView {
	private ArmStatusDialog armDialog;
	public ArmConditionView(Context context, ArmCondition arm) {
		super(context, arm);
		model=arm;
		this.context=context;
		model.getMain().setClusterID("FE60");
		model.getMain().setAttrID("F00A");
		model.getMain().setAttr("ClusterID=FE60,AttrID=F00A,MinValue=0,MaxValue=1");
		model.getMain().setMinValue("0");
		model.getMain().setMaxValue("1");
		if(TextUtils.isEmpty(model.getSub().getActType())){
			model.getSub().setActType("2");
		}
		setOnClickListener(this);
		setTitleText(model);
	}

	@Override
	public int getIcon() {
		return R.drawable.modeeditor_arm;
	}

	@Override
	public String setShowDevText() {
		// Shows the arm text until setTitleText has set devName.
		return TextUtils.isEmpty(devName)?getResources().getString(R.string.zonenet_arm):devName;
	}

	@Override
	public void onClick(View arg0) {
		if(armDialog==null){
			armDialog=new ArmStatusDialog(context);
		}
		armDialog.setSelectData(model);
		armDialog.setOnArmStatusListener(new ArmStatusDialog.OnArmStatusListener() {
			@Override
			public void onArmStatus(CIEArmStatus dev) {
				// Only the first device from getDevice() is used. If there are none, the main
				// device stays as it was.
				if(getDevice().size()>0){
					model.getMain().setDevice(getDevice().get(0).getSubID());
				}
				if(dev==CIEArmStatus.DisArm){
					setActtype("0");
				}else{
					setActtype("2");
				}
				setTitleText(model);
			}
		});
		armDialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {
			@Override
			public void onDelete() {
				if(deleteViewlistener!=null){
					deleteViewlistener.onDeleteView(ArmConditionView.this);
				}
			}
		});
		armDialog.show();
	}
	/**
	 * Here devName carries the arm or disarm text rather than a device name. An actType other than
	 * 0 or 2 leaves devName unchanged before setShowText is called.
	 */
	private void setTitleText(HVACCondition model) {
		String actType=getActType(model);
		if(actType.equals("0")){
			devName=getResources().getString(R.string.zonenet_disarm);
		}else if(actType.equals("2")){
			devName = getResources().getString(R.string.zonenet_arm);
		}
		setShowText();
	}

	@Override
	public String[] supportDevice() {
		return SolidModelIDUtils.Z206;
	}

}
