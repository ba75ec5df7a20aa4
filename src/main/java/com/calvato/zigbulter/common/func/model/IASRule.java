/*
 * Extends Rule with an id, an active flag, IEEE and EP strings and a list of IASRuleSub entries,
 * and can render itself as a JSON string.
 */
package com.calvato.zigbulter.common.func.model;

import com.google.gson.Gson;

import java.util.LinkedList;

public class IASRule extends Rule {

    private int IASID;
    private boolean bActive;
    private String IEEE;
    private String EP;
    private LinkedList<IASRuleSub> Sub ;
    /**
     * Static, so one instance is shared by every IASRule. Gson skips static fields by default, so
     * this one never appears in the output.
     */
    public static Gson gson = new Gson();

    /**
     * IASID starts at -1 and bActive at true. The list starts empty, so getSub is non-null unless
     * setSub is given null.
     */
    public IASRule() {
        IASID = -1;
        bActive = true;
        IEEE = "";
        EP = "";
        Sub = new LinkedList<IASRuleSub>();
    }

    public int getIASID() {
        return IASID;
    }

    public void setIASID(int IASID) {
        this.IASID = IASID;
    }

    public boolean isbActive() {
        return bActive;
    }

    public void setbActive(boolean bActive) {
        this.bActive = bActive;
    }

    public String getIEEE() {
        return IEEE;
    }

    public void setIEEE(String IEEE) {
        this.IEEE = IEEE;
    }

    public String getEP() {
        return EP;
    }

    public void setEP(String EP) {
        this.EP = EP;
    }

    public LinkedList<IASRuleSub> getSub() {
        return Sub;
    }

    public void setSub(LinkedList<IASRuleSub> Sub) {
        this.Sub = Sub;
    }
    
    public String toJsonString() {
        return gson.toJson(this);
    }

}
