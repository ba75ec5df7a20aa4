/*
 * Condition holding a ModeMain and a ModeSub; when ModeObject's type is MODE, it reads the name
 * and MID from getMain.
 */
package com.calvato.modelib.model.ui;

import com.calvato.modelib.model.mode.ModeMain;
import com.calvato.modelib.model.mode.ModeSub;

public class ModeCondition extends Condition {

	private ModeMain main;
	private ModeSub sub;

	public ModeMain getMain() {
		return main;
	}

	public void setMain(ModeMain main) {
		this.main = main;
	}

	public ModeSub getSub() {
		return sub;
	}

	public void setSub(ModeSub sub) {
		this.sub = sub;
	}

}
