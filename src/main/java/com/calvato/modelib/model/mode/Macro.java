package com.calvato.modelib.model.mode;

import com.calvato.modelib.annotations.NodePath;
import com.calvato.modelib.model.ParseableObject;

import java.util.ArrayList;

public class Macro extends ParseableObject {
	/**
	 * Changing this value stops earlier serialized Macro instances from being read back.
	 */
	private static final long serialVersionUID = 1225765243872273485L;

	@NodePath("/DeviceInfo/Macro/Main/*")
	private ArrayList<MacroMain> mains = new ArrayList<MacroMain>();

	@NodePath("/DeviceInfo/Macro/Sub/*")
	private ArrayList<MacroSub> subs = new ArrayList<MacroSub>();
	
	public ArrayList<MacroMain> getMains() {
		return mains;
	}

	public void setMains(ArrayList<MacroMain> mains) {
		this.mains = mains;
	}

	public ArrayList<MacroSub> getSubs() {
		return subs;
	}

	public void setSubs(ArrayList<MacroSub> subs) {
		this.subs = subs;
	}

}
