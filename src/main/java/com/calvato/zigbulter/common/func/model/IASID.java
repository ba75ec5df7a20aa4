/*
 * Wraps one int id; the only constructor requires that value, so there is no no-arg form.
 */
package com.calvato.zigbulter.common.func.model;

public class IASID extends AbstractModel {
    private int IASID;

    public int getIASID() {
        return IASID;
    }

    public void setIASID(int IASID) {
        this.IASID = IASID;
    }

    public IASID(int IASID) {
        this.IASID = IASID;
    }
}
