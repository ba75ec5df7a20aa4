/*
 * Two shade controller requests, reading the maximum height as 0 and the minimum height as 1,
 * exposed through getValue.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum ShadeControllerRequestType {
	GetMaxHeight(0), GetMinHeight(1);
    /*
     * 返回给客户端的数字
     */
    private final int value;
    private ShadeControllerRequestType(int value){
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
}
