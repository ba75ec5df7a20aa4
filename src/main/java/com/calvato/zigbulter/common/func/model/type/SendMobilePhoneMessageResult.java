/*
 * Maps the outcome of sending a phone message to integer codes and back: getValue gives the code,
 * and getSendMobilePhoneMessageResultEnum decodes one.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum SendMobilePhoneMessageResult {
    Successful(0), WrongParameter(1), MessageLengthError(2), ErrorOccurs(-1);  
    private final int value;
    private SendMobilePhoneMessageResult(int value){    
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
    
    /**
     * Codes 0, 1 and 2 decode to their matching constant; any other number, including -1 itself,
     * falls to the default and gives ErrorOccurs, so the result is never null.
     */
    public static SendMobilePhoneMessageResult getSendMobilePhoneMessageResultEnum(int id){
    	SendMobilePhoneMessageResult sendMobilePhoneMessageResult;
    	switch (id) {
		case 0:
			sendMobilePhoneMessageResult = SendMobilePhoneMessageResult.Successful;
			break;
		case 1:
			sendMobilePhoneMessageResult = SendMobilePhoneMessageResult.WrongParameter;
			break;
		case 2:
			sendMobilePhoneMessageResult = SendMobilePhoneMessageResult.MessageLengthError;
			break;
		default:
			sendMobilePhoneMessageResult = SendMobilePhoneMessageResult.ErrorOccurs;
			break;
		}
    	return sendMobilePhoneMessageResult;
    }
}
