/*
 * Wraps one int modeid; the no-argument constructor leaves it 0, which looks the same as an
 * explicit mode 0.
 */
package com.calvato.zigbulter.common.func.model;

public class FamilyPageMode extends AbstractModel {
    private int modeid;

    public FamilyPageMode() {
    }

    public FamilyPageMode(int modeid) {
        this.modeid = modeid;
    }

    public int getModeid() {
        return modeid;
    }

    public void setModeid(int modeid) {
        this.modeid = modeid;
    }
}
