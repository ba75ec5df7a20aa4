/*
 * Pairs a list of mode numbers with an ordered list of ShortCutDevice entries, holding both lists
 * by reference.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class FamilyPageModeAndEPList extends AbstractModel {
    /**
     * Elements are boxed Integer, so a null element throws NullPointerException when it is unboxed
     * to int.
     */
    private ArrayList<Integer> modeList;
    private ArrayList<ShortCutDevice> orderEpList;

    /**
     * Both lists start as null rather than empty, so iterate only after a null check or after the
     * setters have run.
     */
    public FamilyPageModeAndEPList(){
        this.modeList = null;
        this.orderEpList = null;
    }

    public FamilyPageModeAndEPList(ArrayList<Integer> modeList, ArrayList<ShortCutDevice> orderEpList) {
        this.modeList = modeList;
        this.orderEpList = orderEpList;
    }

    public ArrayList<Integer> getModeList() {
        return modeList;
    }

    public void setModeList(ArrayList<Integer> modeList) {
        this.modeList = modeList;
    }

    public ArrayList<ShortCutDevice> getOrderEpList() {
        return orderEpList;
    }

    public void setOrderEpList(ArrayList<ShortCutDevice> orderEpList) {
        this.orderEpList = orderEpList;
    }
    
    
}
