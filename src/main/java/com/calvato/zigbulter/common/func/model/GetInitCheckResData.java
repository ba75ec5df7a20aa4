/*
 * Holds two counts and a list of ieee strings, keeping the list by reference.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class GetInitCheckResData extends AbstractModel {

    /**
     * all_count and uninit_count are stored as given; nothing computes uninit_count from the
     * list's size or checks it against all_count, so callers must keep them consistent.
     */
    private int all_count;
    private int uninit_count;
    private ArrayList<String> uninit_ieee_arr;
    public GetInitCheckResData(int all_count, int uninit_count, ArrayList<String> uninit_ieee_arr) {
        this.all_count = all_count;
        this.uninit_count = uninit_count;
        this.uninit_ieee_arr = uninit_ieee_arr;
    }
    /**
     * Leaves both counts 0 and the list null.
     */
    public GetInitCheckResData() {
    }
    public int getAll_count() {
        return all_count;
    }
    public void setAll_count(int all_count) {
        this.all_count = all_count;
    }
    public int getUninit_count() {
        return uninit_count;
    }
    public void setUninit_count(int uninit_count) {
        this.uninit_count = uninit_count;
    }
    public ArrayList<String> getUninit_ieee_arr() {
        return uninit_ieee_arr;
    }
    public void setUninit_ieee_arr(ArrayList<String> uninit_ieee_arr) {
        this.uninit_ieee_arr = uninit_ieee_arr;
    }

}
