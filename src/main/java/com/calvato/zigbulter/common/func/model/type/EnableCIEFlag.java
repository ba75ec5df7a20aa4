/*
 * Wraps the choice to enable or disable the CIE as the boolean from isValue.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum EnableCIEFlag {
	EnableCIE(true), 
	DisableCIE(false);
	
	private final boolean value;
	
	private EnableCIEFlag (boolean value){
		this.value = value;
	}
	
	public boolean isValue() {
		return value;
	}
}
