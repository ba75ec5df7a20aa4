/*
 * Mutable holder for a message type, IEEE and EP strings and an integer status. Values come either
 * all at once from the four-argument constructor or one by one from setters after the empty
 * constructor, and nothing is checked, so null strings pass through.
 */
package com.calvato.zigbulter.common.message;

public class TempIRMessage {
    private int msgtype;
    private String IEEE;
    private String EP;
    private int status;


    public TempIRMessage(int msgtype, String IEEE, String EP, int status) {
        this.msgtype = msgtype;
        this.IEEE = IEEE;
        this.EP = EP;
        this.status = status;
    }

    /**
     * Leaves msgtype and status at 0 and both strings null until setters fill them.
     */
    public TempIRMessage() {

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
