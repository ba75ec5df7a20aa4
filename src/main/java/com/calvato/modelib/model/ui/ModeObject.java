/*
 * Groups a list of conditions and a list of actions under an integer type. The name and MID are
 * not stored here. getName, setName and getConditionMID look only at the first condition, cast it
 * to the subclass the type selects, and read or write through its main part. Any cast or null
 * failure is caught, so the two getters return an empty string and setName does nothing.
 */
package com.calvato.modelib.model.ui;

import java.util.ArrayList;

import com.calvato.modelib.model.mode.DeviceBind;
import com.calvato.modelib.model.mode.SchemeMain;

public class ModeObject {

	public final static int MODE = 1;
	public final static int HVAC = 2;
	public final static int IAS = 3;
	public final static int SCHEME = 4;
	public final static int BIND = 5;
	
	/**
	 * Defaults to MODE, but setType accepts any int; values other than 1, 2, 4 or 5, including
	 * IAS, make the name and MID lookups return empty.
	 */
	private int type = MODE;//	1模式，2暖通，3监护，4场景，5设备联动
	/**
	 * Both lists are returned and replaced by reference, so callers change this object's state
	 * directly; a null list sends every lookup into its catch.
	 */
	private ArrayList<Condition> condition = new ArrayList<Condition>();
	private ArrayList<Action> action = new ArrayList<Action>();

	public ArrayList<Condition> getCondition() {
		return condition;
	}

	public void setCondition(ArrayList<Condition> condition) {
		this.condition = condition;
	}

	public ArrayList<Action> getAction() {
		return action;
	}

	public void setAction(ArrayList<Action> action) {
		this.action = action;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	public String getName() {
		String name = "";

		try {
			// Example: with type HVAC and an IASCondition first, the cast throws
			// ClassCastException, which is caught below and gives an empty name.
			if (condition.size() > 0) {
				Condition con = condition.get(0);
				if (type == MODE) {
					name = ((ModeCondition) con).getMain().getName();
				} else if (type == HVAC) {
					name = ((HVACCondition) con).getMainClause().getName();
				} else if (type == SCHEME) {
					SchemeCondition schemeCondition = (SchemeCondition) con;
					SchemeMain schemeMain = schemeCondition.getMain();
					name = schemeMain.getName();
				} else if (type == BIND) {
					BindCondition bindCondition = (BindCondition) con;
					DeviceBind bind = bindCondition.getBind();
					name = bind.getName();
				}
			} 
		} catch (Exception e) {
			name = "";
		}
		return name;
		
	}
	
	public void setName(String name) {
		try {
			// Only the condition at index 0 is renamed; later conditions keep their own names.
			if (condition.size() > 0) {
				Condition con = condition.get(0);
				if (type == MODE) {
					((ModeCondition) con).getMain().setName(name);
				} else if (type == HVAC) {
					((HVACCondition) con).getMainClause().setName(name);
				} else if (type == SCHEME) {
					SchemeCondition schemeCondition = (SchemeCondition) con;
					SchemeMain schemeMain = schemeCondition.getMain();
					schemeMain.setName(name);
				} else if (type == BIND) {
					BindCondition bindCondition = (BindCondition) con;
					DeviceBind bind = bindCondition.getBind();
					bind.setName(name);
				}
			}
		} catch (Exception e) {

		}
	}
	
	public String getConditionMID() {
		String mid = "";
		try {
			if(condition.size() > 0) {
				Condition c = condition.get(0);
				if (type == MODE) {
					mid =  ((ModeCondition)c).getMain().getMID();
				} else if (type == HVAC) {
					mid =  ((HVACCondition)c).getMainClause().getMID();
				} else if (type == SCHEME) {
					SchemeCondition schemeCondition = (SchemeCondition)c;
					SchemeMain schemeMain = schemeCondition.getMain();
					mid = schemeMain.getMID();
				} else if (type == BIND) {
					BindCondition bindCondition = (BindCondition) c;
					DeviceBind bind = bindCondition.getBind();
					mid = bind.getMID();
				}
			}
		} catch (Exception e) {
			mid = "";
		}
		return mid;
	}
	
}
