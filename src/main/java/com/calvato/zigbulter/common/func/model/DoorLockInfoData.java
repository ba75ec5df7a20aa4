/*
 * Pairs IEEE and EP strings with a DoorLockInfo record in one AbstractModel, settable at
 * construction or through setters.
 */
package com.calvato.zigbulter.common.func.model;


public class DoorLockInfoData extends AbstractModel
{
    private String IEEE;
    private String EP;
    /**
     * Stored by reference; the no-argument constructor leaves it null, so callers of getDli must
     * allow for that until setDli runs.
     */
    private DoorLockInfo dli;

    public DoorLockInfoData()
    {

    }

    public DoorLockInfoData(String iEEE,String eP,DoorLockInfo dli)
    {
        this.IEEE = iEEE;
        this.EP = eP;
        this.dli = dli;
    }

    public String getIEEE() {
        return IEEE;
    }

    public void setIEEE(String iEEE) {
        this.IEEE = iEEE;
    }

    public String getEP() {
        return EP;
    }

    public void setEP(String eP) {
        this.EP = eP;
    }

    public DoorLockInfo getDli() {
        return dli;
    }

    public void setDli(DoorLockInfo dli) {
        this.dli = dli;
    }



}
