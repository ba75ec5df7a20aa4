/*
 * Pairs a list of GetIRListByTypeBrandResData records with an int result, keeping the caller's
 * list by reference.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class GetIRListByTypeBrandResDataArray extends AbstractModel {
    /**
     * Null after the no-argument constructor, with result left at 0, so check the list for null
     * before iterating.
     */
    private ArrayList<GetIRListByTypeBrandResData> IRmodelList = null;
    private int result;

    public GetIRListByTypeBrandResDataArray() {
    }

    public GetIRListByTypeBrandResDataArray(ArrayList<GetIRListByTypeBrandResData> iRmodelList, int result) {
        IRmodelList = iRmodelList;
        this.result = result;
    }

    public ArrayList<GetIRListByTypeBrandResData> getIRmodelList() {
        return IRmodelList;
    }

    public void setIRmodelList(ArrayList<GetIRListByTypeBrandResData> iRmodelList) {
        IRmodelList = iRmodelList;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

}
