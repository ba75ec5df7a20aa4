/*
 * Mutable holder with the same four fields as TempIRMessage: message type, IEEE, EP and status.
 * They are set through the four-argument constructor or through setters after the empty one.
 */
package com.calvato.zigbulter.common.message;

public class ZBIRdownLoadMessage {
    private int msgtype;
    private String IEEE;
    private String EP;
    private int status;

    public ZBIRdownLoadMessage(int msgtype, String IEEE, String EP, int status) {
        this.msgtype = msgtype;
        this.IEEE = IEEE;
        this.EP = EP;
        this.status = status;
    }

    /**
     * Leaves msgtype and status at 0 and both strings null until setters fill them.
     */
    public ZBIRdownLoadMessage() {

    }

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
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
