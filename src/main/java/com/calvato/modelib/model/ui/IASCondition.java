/*
 * Condition holding an IASMain and IASSub pair; ModeObject has no IAS branch in its name and MID
 * lookups.
 */
package com.calvato.modelib.model.ui;

import com.calvato.modelib.model.mode.IASMain;
import com.calvato.modelib.model.mode.IASSub;

public class IASCondition extends Condition{
	private IASMain main;
	private IASSub sub;
	public IASMain getMain() {
		return main;
	}
	public void setMain(IASMain main) {
		this.main = main;
	}
	public IASSub getSub() {
		return sub;
	}
	public void setSub(IASSub sub) {
		this.sub = sub;
	}
	
}
