/*
 * Maps a generic result status to integer codes and back, with getSuccessOrOtherData decoding a
 * received code.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum SuccessOrOtherData {
    Success(0), ParameterError(1), DeviceNoFind(2),ErrorOccurs(-1);
    /**
     * 返回给客户端的数字
     */
    private final int value;
    private SuccessOrOtherData(int value){  
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
    
    /**
     * Checks 0, 1 and 2 in turn for Success, ParameterError and DeviceNoFind; any other number,
     * e.g. 3, yields ErrorOccurs, so the result is never null.
     */
    public static SuccessOrOtherData getSuccessOrOtherData(int id){
    	SuccessOrOtherData successOrOtherData;
    	if (id == 0) {
    		successOrOtherData = SuccessOrOtherData.Success;
    	}
    	else if (id == 1) {
    		successOrOtherData = SuccessOrOtherData.ParameterError;
    	}
    	else if(id == 2) {
    		successOrOtherData = SuccessOrOtherData.DeviceNoFind;
    	}
    	else {
    		successOrOtherData = SuccessOrOtherData.ErrorOccurs;
    	}
    	return successOrOtherData;
    }
}
