/*
 * Wraps one int irtype, which is 0 after the no-arg constructor; nothing restricts which values it
 * takes.
 */
package com.calvato.zigbulter.common.func.model;

public class IRType extends AbstractModel {
    private int irtype;

    public IRType(int irtype) {
        this.irtype = irtype;
    }

    public IRType() {
    }

    public int getIrtype() {
        return irtype;
    }

    public void setIrtype(int irtype) {
        this.irtype = irtype;
    }
}
