/*
 * Pairs each move direction with a fixed integer code, Up 0 and Down 1, read through getValue.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum MoveMode {
    Up(0), Down(1);
    private final int value;
    private MoveMode(int value){  
        this.value = value;
    }  
    public int getValue() {  
        return value;  
    }
}
