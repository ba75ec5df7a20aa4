/*
 * Five int fields with getters and setters and no declared constructor, so each instance starts
 * with every field at 0 and is filled only through the setters.
 */
package com.calvato.zigbulter.common.func.model;


public class DoorLockOpenResData extends AbstractModel
{
    private int status;
    /**
     * The only field with an upper-case initial; its setter assigns without this because the
     * parameter newlyadded differs from it in case.
     */
    private int Newlyadded;
    private int openmode;
    private int bindstate;
    private int usercode;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNewlyadded() {
        return Newlyadded;
    }

    public void setNewlyadded(int newlyadded) {
        Newlyadded = newlyadded;
    }

    public int getOpenmode() {
        return openmode;
    }

    public void setOpenmode(int openmode) {
        this.openmode = openmode;
    }

    public int getBindstate() {
        return bindstate;
    }

    public void setBindstate(int bindstate) {
        this.bindstate = bindstate;
    }

    public int getUsercode() {
        return usercode;
    }

    public void setUsercode(int usercode) {
        this.usercode = usercode;
    }



}
