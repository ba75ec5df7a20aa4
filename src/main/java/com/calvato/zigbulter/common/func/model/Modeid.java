/*
 * Wraps a single integer mode id, set through the constructor or setter; the no-argument
 * constructor leaves it 0.
 */
package com.calvato.zigbulter.common.func.model;

public class Modeid extends AbstractModel {
    private int modeid;

    public Modeid() {}

    public Modeid(int modeid) {
        this.modeid = modeid;
    }

    public int getModeid() {
        return modeid;
    }

    public void setModeid(int modeid) {
        this.modeid = modeid;
    }
}
