/*
 * Carries a mode id and a new room id. It has only the default constructor, so both start at 0 and
 * must be filled through the setters.
 */
package com.calvato.zigbulter.common.func.model;

public class ModifyModeRoomIdModel extends AbstractModel {

    private int modeid;
    private int new_roomid;

    public int getModeid() {
        return modeid;
    }

    public void setModeid(int modeid) {
        this.modeid = modeid;
    }

    public int getNew_roomid() {
        return new_roomid;
    }

    public void setNew_roomid(int new_roomid) {
        this.new_roomid = new_roomid;
    }
}
