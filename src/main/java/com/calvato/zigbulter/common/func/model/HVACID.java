/*
 * Wraps one int HVACID; because only the one-argument constructor is declared, the class has no
 * no-argument constructor.
 */
package com.calvato.zigbulter.common.func.model;

public class HVACID extends AbstractModel {

	
	private int  HVACID;

	public int getHVACID() {
		return HVACID;
	}

	public void setHVACID(int hVACID) {
		HVACID = hVACID;
	}

	public HVACID(int hVACID) {
		super();
		HVACID = hVACID;
	}

	
	

}
