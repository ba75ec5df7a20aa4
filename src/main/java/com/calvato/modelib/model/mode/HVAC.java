/*
 * Reflective mapping of the HVAC section into three lists, one item per child of Main_clause, Main
 * and Sub; ParseableObject fills them on parse and writes each item back as an ID element.
 */
package com.calvato.modelib.model.mode;

import com.calvato.modelib.annotations.NodePath;
import com.calvato.modelib.model.ParseableObject;

import java.util.ArrayList;

public class HVAC extends ParseableObject{

	private static final long serialVersionUID = 8832775127885271174L;
	/**
	 * Under createChild all three lists share one HVAC element, while toXml gives each list its
	 * own HVAC wrapper.
	 */
	@NodePath("/DeviceInfo/HVAC/Main_clause/*")
	private ArrayList<HVACMainClause> mainClauses=new ArrayList<HVACMainClause>();
	@NodePath("/DeviceInfo/HVAC/Main/*")
	private ArrayList<HVACMain> mains=new ArrayList<HVACMain>();
	@NodePath("/DeviceInfo/HVAC/Sub/*")
	private ArrayList<HVACSub> subs=new ArrayList<HVACSub>();
	
	public ArrayList<HVACMainClause> getMainClauses() {
		return mainClauses;
	}
	public void setMainClauses(ArrayList<HVACMainClause> mainClauses) {
		this.mainClauses = mainClauses;
	}
	public ArrayList<HVACMain> getMains() {
		return mains;
	}
	public void setMains(ArrayList<HVACMain> mains) {
		this.mains = mains;
	}
	public ArrayList<HVACSub> getSubs() {
		return subs;
	}
	public void setSubs(ArrayList<HVACSub> subs) {
		this.subs = subs;
	}

	
}
