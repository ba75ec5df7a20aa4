/*
 * Maps the outcome of setting a phone number to integer codes and back, with
 * getSetMobilePhoneNumberResultEnum as the decoder.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum SetMobilePhoneNumberResult {
    Successful(0), WrongParameter(1), ErrorOccurs(-1);  
    private final int value;
    private SetMobilePhoneNumberResult(int value){    
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
    
    /**
     * Only 0 and 1 decode to Successful and WrongParameter; every other value, such as 2 or -7,
     * gives ErrorOccurs rather than null.
     */
    public static SetMobilePhoneNumberResult getSetMobilePhoneNumberResultEnum(int id){
    	SetMobilePhoneNumberResult setMobilePhoneNumberResult;
    	switch (id) {
		case 0:
			setMobilePhoneNumberResult = SetMobilePhoneNumberResult.Successful;
			break;
		case 1:
			setMobilePhoneNumberResult = SetMobilePhoneNumberResult.WrongParameter;
			break;
		default:
			setMobilePhoneNumberResult = SetMobilePhoneNumberResult.ErrorOccurs;
			break;
		}
    	return setMobilePhoneNumberResult;
    }
}
