/*
 * Two relay on/off requests, changing the setting as 0 and reading it back as 1, with the code
 * exposed through getValue.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum RelayONOFFRequestType {
	
	RelayONOFFSetting(0), GetRelayONOFFSetting(1);
    /**
     * 返回给客户端的数字
     */
    private final int value;
    private RelayONOFFRequestType(int value){
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
}
