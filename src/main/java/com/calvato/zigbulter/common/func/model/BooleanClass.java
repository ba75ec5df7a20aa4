/*
 * Wraps one boolean flag, false unless set.
 */
package com.calvato.zigbulter.common.func.model;

public class BooleanClass extends AbstractModel{
	private boolean isOK;

	public BooleanClass() {
	}
	
	public BooleanClass(boolean isOK) {
		super();
		this.isOK = isOK;
	}

	public boolean isOK() {
		return isOK;
	}

	public void setOK(boolean isOK) {
		this.isOK = isOK;
	}
	
}
