/*
 * Lists the requests for an on/off light switch, each carrying a fixed integer code from 0 to 8
 * returned by getValue.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum OnOffLightSwitchRequestType {
    /**
     * Codes run in declaration order with no gaps.
     */
    GetOnOffSwitchType(0), GetOnOffSwitchActions(1), ChangeOnOffSwitchActions(2),
    ReadLuxToOnOff(3), SetLuxToOnOff(4), GetLuxToOnOff(5),ReadLightSamplePriod(6), SetLightSamplePriod(7),GetLightSamplePriod(8);
    /**
     * 返回给客户端的数字
     */
    private final int value;
    private OnOffLightSwitchRequestType(int value){  
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
}
