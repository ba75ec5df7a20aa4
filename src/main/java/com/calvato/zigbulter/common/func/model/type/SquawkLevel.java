/*
 * Four squawk sound levels, from LowLevelSound at 0 up to VeryHighLevelSound at 3, each read
 * through getValue.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum SquawkLevel {
    LowLevelSound(0), MediumLevelSound(1), HighLevelSound(2), VeryHighLevelSound(3);  
    private final int value;
    private SquawkLevel(int value){    
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
}
