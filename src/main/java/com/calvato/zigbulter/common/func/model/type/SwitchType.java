/*
 * Maps the switch type to integer codes and back via getSwitchTypeEnum.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum SwitchType {
    Toggle(0), Momentary(1), ErrorOccurs(-1);  
    private final int value;
    private SwitchType(int value){   
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
    
    /**
     * 0 gives Toggle and 1 gives Momentary; every other value, such as -1 or 2, gives ErrorOccurs,
     * so callers never receive null.
     */
    public static SwitchType getSwitchTypeEnum(int id){
    	SwitchType switchType;
    	switch (id) {
		case 0:
			switchType = SwitchType.Toggle;
			break;
		case 1:
			switchType = SwitchType.Momentary;
			break;
		default:
			switchType = SwitchType.ErrorOccurs;
			break;
		}
    	return switchType;
    }
}
