/*
 * Wraps one boolean, held in field ret but exposed through isOK/setOK.
 */
package com.calvato.zigbulter.common.func.model;

public class BooleanRet extends AbstractModel{
	private boolean ret;

	public BooleanRet() {
	}
	
	public BooleanRet(boolean isOK) {
		this.ret = isOK;
	}

	public boolean isOK() {
		return ret;
	}

	public void setOK(boolean isOK) {
		this.ret = isOK;
	}
	
}
