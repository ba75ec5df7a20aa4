/*
 * Maps switch actions to integer codes and back; getSwitchActionsEnum decodes a code.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum SwitchActions {
    Off(0), On(1), Toggle(2), ErrorOccurs(-1);  
    private final int value;
    private SwitchActions(int value){    
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
    
    /**
     * Codes 0, 1 and 2 give Off, On and Toggle; anything else, e.g. 9, gives ErrorOccurs instead
     * of null. Off is 0 and On is 1 here, unlike OnOffOutputRequestType.
     */
    public static SwitchActions getSwitchActionsEnum(int id){
    	SwitchActions switchActions;
    	switch (id) {
		case 0:
			switchActions = SwitchActions.Off;
			break;
		case 1:
			switchActions = SwitchActions.On;
			break;
		case 2:
			switchActions = SwitchActions.Toggle;
			break;
		default:
			switchActions = SwitchActions.ErrorOccurs;
			break;
		}
    	return switchActions;
    }
}
