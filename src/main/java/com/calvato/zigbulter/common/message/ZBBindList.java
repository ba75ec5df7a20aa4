/*
 * Groups bind entries for one IEEE/EP pair: a count plus a list of ZBBindListItem.
 */
package com.calvato.zigbulter.common.message;

import java.util.ArrayList;

public class ZBBindList {
    private String IEEE;
    private String EP;
    /**
     * count is set on its own and never derived from list.size(), so the two can differ.
     */
    private int count;
    private ArrayList<ZBBindListItem> list;


    public String getIeee() {
        return IEEE;
    }

    public void setIeee(String ieee) {
        this.IEEE = ieee;
    }

    public String getEp() {
        return EP;
    }

    public void setEp(String ep) {
        this.EP = ep;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself, so caller changes show in this object; null until setList
     * runs.
     */
    public ArrayList<ZBBindListItem> getList() {
        return list;
    }

    public void setList(ArrayList<ZBBindListItem> list) {
        this.list = list;
    }


}
