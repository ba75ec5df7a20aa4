/*
 * Pairs a list of IRPowerOnData entries with an int result code.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class IRPowerOnDataArray extends AbstractModel {

    private ArrayList<IRPowerOnData> IRmodelList = null;
    private int result;

    /**
     * Keeps a reference to the given list rather than a copy, so later changes to that list show
     * through getIRmodelList.
     */
    public IRPowerOnDataArray(ArrayList<IRPowerOnData> IRmodelList, int result) {
        this.IRmodelList = IRmodelList;
        this.result = result;

    }

    /**
     * Leaves the list null and result 0.
     */
    public IRPowerOnDataArray() {
    }

    public ArrayList<IRPowerOnData> getIRmodelList() {
        return IRmodelList;
    }

    public void setIRmodelList(ArrayList<IRPowerOnData> IRmodelList) {
        this.IRmodelList = IRmodelList;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

}
