/*
 * Action holding a MacroMain and a MacroSub, each set independently; several device-specific
 * actions extend it without adding fields.
 */
package com.calvato.modelib.model.ui;

import com.calvato.modelib.model.mode.MacroMain;
import com.calvato.modelib.model.mode.MacroSub;

public class MacroAction extends Action{
	private MacroMain main;
	private MacroSub sub;
	public MacroMain getMain() {
		return main;
	}
	public void setMain(MacroMain main) {
		this.main = main;
	}
	public MacroSub getSub() {
		return sub;
	}
	public void setSub(MacroSub sub) {
		this.sub = sub;
	}
	
}
