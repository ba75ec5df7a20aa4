/*
 * Converts between on/off states and integer codes: getValue gives the code, and
 * getOnOffStatusEnum turns a code back into a constant.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum OnOffStatus {
    ON(1), OFF(0), ErrorOccurs(-1);  
    private final int value;
    private OnOffStatus(int value){    
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }

	/**
	 * Only 1 and 0 map to ON and OFF; any other number, e.g. 5 or -1, yields ErrorOccurs, never
	 * null.
	 */
	public static OnOffStatus getOnOffStatusEnum(int id){
		OnOffStatus onOffStatus;
		if(id == 1){
			onOffStatus = OnOffStatus.ON;
		}else if(id == 0){
			onOffStatus = OnOffStatus.OFF;
		}else{
			onOffStatus = OnOffStatus.ErrorOccurs;
		}
		return onOffStatus;
	}
}
