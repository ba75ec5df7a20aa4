/*
 * Shows a temperature condition in the mode editor as a threshold or range stored in the model's
 * main part, under a fixed cluster and attribute ID. The constructor writes a default of above 27
 * when no attribute string exists. A click opens a reused TemConditionDialog whose callback stores
 * the chosen comparison and rebuilds the attribute string. setTitleText reads that string and the
 * action type back to show a label such as ">27℃".
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.condition;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.modelib.model.ui.TemCondition;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ConditionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.TemConditionDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

import java.util.HashMap;

public class TemConditionView extends HVACConditionView{
	private TemConditionDialog dialog;
	
	public TemConditionView(Context context,TemCondition hvac) {
		super(context, hvac);
		model = hvac;
		// Cluster and attribute IDs are set on every construction, even for loaded conditions;
		// only the bounds and action type depend on an empty attribute string.
		model.getMain().setClusterID("0402");
		model.getMain().setAttrID("0000");
		if(TextUtils.isEmpty(model.getMain().getAttr())){
			setActtype("2");
			model.getMain().setMinValue("0");
			model.getMain().setMaxValue("27");
			model.getMain().setAttr("ClusterID=0402,AttrID=0000,MinValue=0,MaxValue=27");
		}
		
		setTitleText(model);
	}
	
	@Override
	public int getIcon() {
		return R.drawable.modeeditor_tem;
	}
	
	@Override
	public String setShowDevText() {
		return TextUtils.isEmpty(devName) ? ModeEditUtils.getDevTypeName(context, ConditionType.CONDITION_TEM): devName;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(dialog == null)
			dialog = new TemConditionDialog(context);
		dialog.setDevicesData(getDevice());
		dialog.initData(model);
		dialog.setOnTemOrHumidityBackListener(new TemConditionDialog.OnTemOrHumidityBackListener() {
			
			@Override
			public void onTemOrHumdityBack(Device dev, float value,int minValue, int maxValue, int type) {
				model.getMain().setDevice(dev.getSubID());

				// A single threshold stores the float value, so 30 is saved as "30.0", and empties
				// the unused bound; a range stores the integer minValue and maxValue, e.g. 18 and
				// 25 with action type "1".
				if(type == TemConditionDialog.MORE_THAN){//如果大于某个值，则是最大值需要保存
					model.getMain().setMaxValue(value+"");
					model.getMain().setMinValue("");
					
					setActtype("2");//2表示最大值
				}else if(type == TemConditionDialog.LESS_THAN){//如果是小于 某个值，则是最小值
					model.getMain().setMaxValue("");
					model.getMain().setMinValue(value+"");
					
					setActtype("0");//0表示 最小值
				}else if(type == TemConditionDialog.BETWEEN){//在某个区域的时候，则需要 最小值，最大值保存
					model.getMain().setMaxValue(maxValue+"");
					model.getMain().setMinValue(minValue+"");
					
					setActtype("1");
				}
				// The string is rebuilt from the fields just set; a type matching none of the
				// three leaves the old bounds and action type in place.
				model.getMain().setAttr("ClusterID=0402,AttrID=0000,MinValue="+model.getMain().getMinValue()+",MaxValue="+model.getMain().getMaxValue());
				setTitleText(model);
			}
		});
		dialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {
			
			@Override
			public void onDelete() {
				if(deleteViewlistener != null){
					deleteViewlistener.onDeleteView(TemConditionView.this);
				}
			}
		});
		dialog.show();
	}
	
	private void setTitleText(HVACCondition model){
		if(!TextUtils.isEmpty(model.getMain().getDevice()))
			devName = ModeLib.getModeLib().getDevNameBySubID(model.getMain().getDevice());
		String attr = model.getMain().getAttr();
		HashMap<String, String> params =  ModeEditUtils.getAttr(attr);
		String minValue = params.get("MinValue");
		String maxValue = params.get("MaxValue");
		
		
		String actName = "";
		// The inherited action type picks the format, so LESS_THAN with 18.5 shows "<18.5℃", and
		// any action type other than "0", "1" or "2" shows only the unit.
		String actType = getActType(model);
		if(actType.equals("0")){//小于
			actName = "<"+minValue;
		}else if(actType.equals("1")){//在中间
			actName = minValue+"-"+maxValue;
		}else if(actType.equals("2")){//大于
			actName = ">"+maxValue;
		}
		actName += "℃";
		
		this.actName = actName;
		setShowText();
	}

	@Override
	public String[] supportDevice() {
		return SolidModelIDUtils.Tem;
	}
}
