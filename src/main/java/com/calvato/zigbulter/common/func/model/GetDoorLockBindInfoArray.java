/*
 * Wraps one list of GetDoorLockBindInfoModel entries, storing and returning the caller's list
 * reference itself, so changes made through either side are shared.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class GetDoorLockBindInfoArray extends AbstractModel{
    /**
     * Stays null after the no-argument constructor, so callers must check it before iterating.
     */
    private ArrayList<GetDoorLockBindInfoModel> GetDoorLockBindInfoModelList = null;

    public GetDoorLockBindInfoArray() {
    }

    public GetDoorLockBindInfoArray(ArrayList<GetDoorLockBindInfoModel> GetDoorLockBindInfoModelList){
        this.GetDoorLockBindInfoModelList = GetDoorLockBindInfoModelList;
    }
    
    public ArrayList<GetDoorLockBindInfoModel> getGetDoorLockBindInfoModelList() {
        return GetDoorLockBindInfoModelList;
    }

    public void setGetDoorLockBindInfoModelList(ArrayList<GetDoorLockBindInfoModel> GetDoorLockBindInfoModelList) {
        this.GetDoorLockBindInfoModelList = GetDoorLockBindInfoModelList;
    }

}
