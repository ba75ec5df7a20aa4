/*
 * Wraps a boolean flag: NotToReponseDoorbellAlarm holds true and ResponseToDoorbellAlarm holds
 * false, read through isValue.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum ReponseDoorbellAlarm {
	NotToReponseDoorbellAlarm(true),ResponseToDoorbellAlarm(false);
	private final boolean value;
    private ReponseDoorbellAlarm(boolean value){
        this.value = value;
    }  
    public boolean isValue() {  
        return value;  
    }
}
