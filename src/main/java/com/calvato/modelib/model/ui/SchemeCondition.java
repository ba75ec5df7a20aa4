/*
 * Condition holding a SchemeMain and a SchemeSub; when ModeObject's type is SCHEME, its name and
 * MID come from the main part.
 */
package com.calvato.modelib.model.ui;

import com.calvato.modelib.model.mode.SchemeMain;
import com.calvato.modelib.model.mode.SchemeSub;

public class SchemeCondition extends Condition{
	private SchemeMain main;
	private SchemeSub sub;
	public SchemeMain getMain() {
		return main;
	}
	public void setMain(SchemeMain main) {
		this.main = main;
	}
	public SchemeSub getSub() {
		return sub;
	}
	public void setSub(SchemeSub sub) {
		this.sub = sub;
	}
	
}
