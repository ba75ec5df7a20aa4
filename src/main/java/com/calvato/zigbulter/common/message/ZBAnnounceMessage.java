/*
 * Mutable holder for a message type, an ieee string, an integer roomid, a string modeid and a
 * roomname. Values are set either through the five-argument constructor or through setters after
 * the empty one.
 */
package com.calvato.zigbulter.common.message;

public class ZBAnnounceMessage {
    private int msgtype;
    private String ieee;
    private int roomid;
    private String modeid;
    private String roomname;

    public ZBAnnounceMessage(int msgtype, String ieee, int roomid, String modeid,
            String roomname) {
        super();
        this.msgtype = msgtype;
        this.ieee = ieee;
        this.roomid = roomid;
        this.modeid = modeid;
        this.roomname = roomname;
    }

    /**
     * Leaves msgtype and roomid at 0, and ieee, modeid and roomname null until their setters run.
     */
    public ZBAnnounceMessage() {
    }

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public String getIeee() {
        return ieee;
    }

    public void setIeee(String ieee) {
        this.ieee = ieee;
    }

    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public String getModeid() {
        return modeid;
    }

    public void setModeid(String modeid) {
        this.modeid = modeid;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }


}
