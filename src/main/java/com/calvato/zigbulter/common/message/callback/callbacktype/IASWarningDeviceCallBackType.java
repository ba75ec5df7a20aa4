/*
 * Holds a single warning-device callback constant, MaxDuration, whose integer code 0 getType
 * returns.
 */
package com.calvato.zigbulter.common.message.callback.callbacktype;

public enum IASWarningDeviceCallBackType {
	MaxDuration(0);
	
	private int type;
	
	IASWarningDeviceCallBackType(int type){
		
		this.type=type;
	}
	
	public int getType(){
		
		return type;
	}

}
