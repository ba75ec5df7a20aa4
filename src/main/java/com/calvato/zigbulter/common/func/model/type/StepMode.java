/*
 * Pairs each step direction with an integer code, Up 0 and Down 1, the same codes MoveMode uses.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum StepMode {
    Up(0), Down(1);  
    private final int value;
    private StepMode(int value){    
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
}
