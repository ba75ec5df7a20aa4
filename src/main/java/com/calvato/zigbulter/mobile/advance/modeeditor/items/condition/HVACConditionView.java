/*
 * Wraps an HVACCondition model as a clickable condition row and fills in any missing main,
 * main-clause or sub part when it is built. The act-type code it reads and writes can hold one or
 * two characters, and the main part's second condition flag picks which of the two characters
 * applies. Subclasses call this constructor first, then set their own cluster and attribute
 * defaults. They then use getActType and setActtype to show and edit the condition, and override
 * onClick, which does nothing here, to open their dialog.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.condition;

import android.content.Context;
import android.view.View;

import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.mode.HVACMain;
import com.calvato.modelib.model.mode.HVACMainClause;
import com.calvato.modelib.model.mode.HVACSub;
import com.calvato.modelib.model.ui.Condition;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.zigbulter.mobile.R;

public class HVACConditionView extends ConditionView implements View.OnClickListener {

	protected HVACCondition model;

	public HVACConditionView(Context context, HVACCondition hvac) {
		super(context);
		this.model = hvac;
		setOnClickListener(this);
		if (model.getMain() == null) {
			HVACMain main = new HVACMain();
			// A new main part gets the first device's sub ID only when getDevice() returns at
			// least one device; otherwise its device is left unset.
			if (getDevice().size() > 0)
				main.setDevice(getDevice().get(0).getSubID());
			model.setMain(main);
		}
		if (model.getMainClause() == null) {
			HVACMainClause clause = new HVACMainClause();
			// A newly created clause is marked active with "1".
			clause.setbActive("1");
			model.setMainClause(clause);
		}
		if (model.getSub() == null) {
			HVACSub sub = new HVACSub();
			model.setSub(sub);
		}

	}

	//  条件类型
	public String getActType(HVACCondition condition) {
		String cond = condition.getMain().getCondition2();
		String act = condition.getSub().getActType();
		// A code with two or more characters holds one act type per position: condition2 "1"
		// selects the first character and any other value selects the second, so "20" with
		// condition2 "0" yields "0"; a shorter code is returned whole.
		if (act.length() > 1) {
			if (cond.equals("1")) {
				act = act.substring(0, 1);
			} else {
				act = act.substring(1, 2);
			}
		}
		return act;
	}

	// 条件类型
	public void setActtype(String type) {		
		String cond = model.getMain().getCondition2();
		String act = model.getSub().getActType();
		// Mirrors getActType: with a two-character code only the selected position is replaced, so
		// "20" with condition2 "1" and type "0" becomes "00"; a shorter code is replaced entirely
		// by type.
		if (act.length() > 1) {
			StringBuffer sb = new StringBuffer(act);
			if (cond.equals("1")) {
				sb.replace(0, 1, type);
			} else {
				sb.replace(1, 2, type);
			}
			model.getSub().setActType(sb.toString());
		} else {
			model.getSub().setActType(type);
		}
	}

	@Override
	public int getIcon() {
		return R.drawable.dev_mng_door_lock_controller;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public String[] supportDevice() {
		return null;
	}

	@Override
	public Condition getCondition() {
		return model;
	}

	@Override
	public String setShowDevText() {
		return devName;
	}

	@Override
	public String setShowActText() {
		return actName;
	}
}
