/*
 * Has the same three fields as IREraseDataCallback, an IEEE string, an EP string and an int
 * status, with nothing beyond plain accessors.
 */
package com.calvato.zigbulter.common.func.model;

public class IRLeanCallback extends AbstractModel {
    private String IEEE;
    private String EP;
    private int status;

    /**
     * Leaves IEEE and EP null and status 0 until the setters run.
     */
    public IRLeanCallback() {    }

    public IRLeanCallback(String IEEE, String EP, int status) {
        this.IEEE = IEEE;
        this.EP = EP;
        this.status = status;
    }

    public String getIEEE() {
        return IEEE;
    }

    public void setIEEE(String IEEE) {
        this.IEEE = IEEE;
    }

    public String getEP() {
        return EP;
    }

    public void setEP(String EP) {
        this.EP = EP;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
