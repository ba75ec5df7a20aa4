package com.calvato.zigbulter.common.func.model;

/**
 * Holds one door-lock result: status, open mode, lock state, user id, bind state, user code, a
 * time string and a name, all stored and returned unchanged. The seven-argument constructor sets
 * everything except name, which stays null until setName is called. The no-argument constructor
 * leaves the ints 0 and the strings null.
 */
public class OpenDoorLockResInfo extends AbstractModel {

    private String name;
    private int Status;
    private int OpenMode;
    private int DoorLockState;
    private int UserID;
    private int Bindstate;
    private int usercode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public OpenDoorLockResInfo() {

    }

    /**
     * Argument order is Status, OpenMode, DoorLockState, UserID, Bindstate, usercode, time. All
     * but time are ints, so swapping two of them still compiles.
     */
    public OpenDoorLockResInfo(int Status, int OpenMode, int DoorLockState, int UserID, int Bindstate,
            int usercode, String time) {
        this.Status = Status;
        this.OpenMode = OpenMode;
        this.DoorLockState = DoorLockState;
        this.UserID = UserID;
        this.Bindstate = Bindstate;
        this.usercode = usercode;
        this.time = time;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getOpenMode() {
        return OpenMode;
    }

    public void setOpenMode(int openMode) {
        OpenMode = openMode;
    }

    public int getDoorLockState() {
        return DoorLockState;
    }

    public void setDoorLockState(int doorLockState) {
        DoorLockState = doorLockState;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getBindstate() {
        return Bindstate;
    }

    public void setBindstate(int bindstate) {
        Bindstate = bindstate;
    }

    /**
     * This field is declared after the constructor that assigns it, which Java allows.
     */
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getUsercode() {
        return usercode;
    }

    public void setUsercode(int usercode) {
        this.usercode = usercode;
    }

}
