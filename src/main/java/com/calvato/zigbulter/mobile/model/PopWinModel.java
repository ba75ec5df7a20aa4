/*
 * Pair of int ids, a resource id and a message id, for a pop-up entry.
 */
package com.calvato.zigbulter.mobile.model;

public class PopWinModel {
    private int resId;
    private int msgId;

    public PopWinModel() {}

    public PopWinModel(int resId, int msgId) {
        this.resId = resId;
        this.msgId = msgId;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * Returns msgId; this accessor pair is named getMsg/setMsg rather than after the field.
     */
    public int getMsg() {
        return msgId;
    }

    public void setMsg(int msgId) {
        this.msgId = msgId;
    }
    
}
