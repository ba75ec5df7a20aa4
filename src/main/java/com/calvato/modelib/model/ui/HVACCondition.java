/*
 * Condition carrying three independent references: a main clause, a main and a sub. When
 * ModeObject's type is HVAC, it reads the name and MID through getMainClause. Many sensor
 * conditions extend this class without adding fields.
 */
package com.calvato.modelib.model.ui;

import com.calvato.modelib.model.mode.HVACMain;
import com.calvato.modelib.model.mode.HVACMainClause;
import com.calvato.modelib.model.mode.HVACSub;

public class HVACCondition extends Condition{
	private HVACMainClause mainClause;
	private HVACMain main;
	private HVACSub sub;
	public HVACMainClause getMainClause() {
		return mainClause;
	}
	public void setMainClause(HVACMainClause mainClause) {
		this.mainClause = mainClause;
	}
	public HVACMain getMain() {
		return main;
	}
	public void setMain(HVACMain main) {
		this.main = main;
	}
	public HVACSub getSub() {
		return sub;
	}
	public void setSub(HVACSub sub) {
		this.sub = sub;
	}
	
	
}
