/*
 * Wraps a list of HVAC rules, which stays null until setHvacs is called.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class HVACArray extends AbstractModel {

	
	private ArrayList<HVAC> hvacs;

	public ArrayList<HVAC> getHvacs() {
		return hvacs;
	}

	public void setHvacs(ArrayList<HVAC> hvacs) {
		this.hvacs = hvacs;
	}

	
	
	
}
