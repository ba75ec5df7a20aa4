/*
 * Holds a heartbeat string and a message type; with only the default constructor, both start as
 * null and 0 until set.
 */
package com.calvato.zigbulter.common.message;

public class ZBHeartBeat {
    private String heartbeat;
    private int msgtype;

    public String getHeartbeat() {
        return heartbeat;
    }

    public void setHeartbeat(String heartbeat) {
        this.heartbeat = heartbeat;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }


}
