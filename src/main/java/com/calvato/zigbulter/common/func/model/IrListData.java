/*
 * Holds a list of Integer values that is null until setIrlist; getIrlist hands back that same list
 * object.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class IrListData extends AbstractModel{

    private ArrayList<Integer> irlist = null;

    public ArrayList<Integer> getIrlist() {
        return irlist;
    }

    public void setIrlist(ArrayList<Integer> irlist) {
        this.irlist = irlist;
    }

}
