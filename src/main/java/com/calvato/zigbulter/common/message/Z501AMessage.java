/*
 * Mutable record of a message type, time, IEEE, EP and description string, plus a message_id that
 * the only constructor never sets.
 */
package com.calvato.zigbulter.common.message;

public class Z501AMessage {
    private int msgtype, message_id;
    private String time, IEEE, EP, Description;

    /**
     * message_id stays 0 here, so callers that need it must call setMessage_id afterwards; with no
     * empty constructor, each instance needs all five values up front.
     */
    public Z501AMessage(int msgtype, String time, String ieee, String ep, String description) {
        super();
        this.msgtype = msgtype;
        this.time = time;
        // The unqualified assignments work because the lowercase parameter names differ from the
        // field names.
        IEEE = ieee;
        EP = ep;
        Description = description;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIEEE() {
        return IEEE;
    }

    public void setIEEE(String ieee) {
        IEEE = ieee;
    }

    public String getEP() {
        return EP;
    }

    public void setEP(String ep) {
        EP = ep;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }


}
