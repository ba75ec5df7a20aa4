/*
 * Two strobe settings, NoStrobe as 0 and UseStrobeInParallel as 1, with the code read through
 * getValue.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum StrobeType {
    NoStrobe(0), UseStrobeInParallel(1);  
    private final int value;
    private StrobeType(int value){    
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
}
