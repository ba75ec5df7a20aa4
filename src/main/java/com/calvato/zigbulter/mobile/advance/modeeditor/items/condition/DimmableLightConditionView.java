/*
 * Shows a dimmable-light level condition. The constructor fixes cluster 0008 and attribute 0000.
 * Only when no attr string exists does it seed a more-than rule with MinValue 0, MaxValue 153 and
 * actType 2. Clicking opens a reused dialog whose callback stores the chosen device, comparison
 * and bounds, rebuilds the attr string and relabels the view. setTitleText reads the bounds back
 * from that attr string, not from the min/max fields, and shows them as percentages of 255.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.condition;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.DimmableLightCondition;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ConditionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.DimmableLightConditionDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

import java.util.HashMap;

public class DimmableLightConditionView extends HVACConditionView{

	private DimmableLightConditionDialog dialog;

	public DimmableLightConditionView(Context context,DimmableLightCondition hvac) {
		super(context, hvac);
		model=hvac;
		setOnClickListener(this);
		model.getMain().setClusterID("0008");//lightCtrl Cluster--ZLL
		model.getMain().setAttrID("0000");//CurrentLevel Attri
		if(TextUtils.isEmpty(model.getMain().getAttr())){
			model.getMain().setMinValue("0");
			model.getMain().setMaxValue("153");
			model.getSub().setActType("2");
			model.getMain().setAttr("ClusterID=0008,AttrID=0000"+",MinValue=0"+",MaxValue=153");
		}
		setTitleText(model);
	}

	@Override
	public int getIcon() {
		return R.drawable.modeeditor_dimmable;
	}

	@Override
	public String setShowDevText() {
		return TextUtils.isEmpty(devName)?ModeEditUtils.getDevTypeName(context,ConditionType.CONDITION_DIMMABLE_LIGHT):devName;
	}

	@Override
	public void onClick(View arg0) {
		super.onClick(arg0);
		if(dialog==null){
			dialog=new DimmableLightConditionDialog(context);
		}
		dialog.setDevicesData(getDevice());
		dialog.setSelectData(model);
		dialog.setOnDimmableLightSelectListener(new DimmableLightConditionDialog.OnDimmableLightSelectListener() {

			@Override
			public void dimmableSelect(Device dev,float data,int minvalue,int maxValue,int switchstatus) {
				model.getMain().setDevice(dev.getSubID());
				// More than keeps the threshold in MaxValue with actType 2. Less than keeps it in
				// MinValue with MaxValue 255 and actType 0. Between stores both bounds with
				// actType 1. A status outside these three leaves the bounds and actType unchanged.
				if (switchstatus == DimmableLightConditionDialog.MORE_THAN) {
					setActtype("2");
					model.getMain().setMinValue("0");
					// data is a float, so this stores text such as 153.0, which setTitleText
					// truncates at the dot.
					model.getMain().setMaxValue(data+"");
				}else if(switchstatus==DimmableLightConditionDialog.LESS_THAN){
					model.getMain().setMinValue(data+"");
					model.getMain().setMaxValue("255");
					setActtype("0");
				}else if(switchstatus==DimmableLightConditionDialog.BETWEEN){
					model.getMain().setMinValue(minvalue+"");
					model.getMain().setMaxValue(maxValue+"");
					setActtype("1");
				}
				model.getMain().setAttr("ClusterID=0008,AttrID=0000"+",MinValue="+model.getMain().getMinValue()+",MaxValue="
										+model.getMain().getMaxValue());
				devName=dev.getDescription();
				setTitleText(model);
			}
		});
		dialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {
			@Override
			public void onDelete() {
				if(deleteViewlistener!=null){
					deleteViewlistener.onDeleteView(DimmableLightConditionView.this);
				}
			}
		});
		dialog.show();
	}
	private void setTitleText(HVACCondition model) {
		try {
			String act="";
			String param=model.getMain().getAttr();
			HashMap<String, String> map = ModeEditUtils.getAttr(param);
			String min=map.get("MinValue");
			String max=map.get("MaxValue");
			int minValue=0;
			int maxValue=100;
			if(min!=null){
				// Only the part before a dot is parsed, so 153.0 becomes 153. A missing key keeps
				// the default of 0 or 100.
				minValue=Integer.parseInt(min.split("\\.")[0]);
			}
			if(max!=null){
				maxValue=Integer.parseInt(max.split("\\.")[0]);
			}
			String actType=getActType(model);
			if(!TextUtils.isEmpty(model.getMain().getDevice())){
				devName = ModeLib.getModeLib().getDevNameBySubID(model.getMain().getDevice());
			}
			if(actType.equals("0")){
				// Integer arithmetic truncates: MinValue 100 gives 10000/255 = 39, shown as <39%.
				act="<"+minValue*100/255;			
			}else if(actType.equals("1")){
				act=minValue*100/255+"-"+maxValue*100/255;
			}else if(actType.equals("2")){
				// With the default MaxValue of 153 this gives 15300/255 = 60, so the label is
				// >60%.
				act=">"+maxValue*100/255;
			}
			if(!TextUtils.isEmpty(act)){
				actName=act+"%";
			}
			setShowText();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String[] supportDevice() {
		return SolidModelIDUtils.DimmableLight;
	}

}
