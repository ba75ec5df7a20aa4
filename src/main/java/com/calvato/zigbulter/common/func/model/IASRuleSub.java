/*
 * Describes one sub-entry with an action name, a target IEEE and EP, a delay in DelaySec and
 * several integer codes. Unlike most of its siblings, it extends no base class.
 */
package com.calvato.zigbulter.common.func.model;

public class IASRuleSub {

    private String Act;
    private String IEEE;
    private String EP;
    private int DelaySec;
    private int DestType;
    private String Para;
    private int CIEStatus;
    private int ZoneActType;

    /**
     * Defaults are Act "TurnOn", EP "01", DelaySec and DestType 0, CIEStatus and ZoneActType 1,
     * and empty IEEE and Para, so a fresh instance has no null field.
     */
    public IASRuleSub() {
        Act = "TurnOn";
        IEEE = "";
        EP = "01";
        DelaySec = 0;
        DestType = 0;
        Para = "";
        CIEStatus = 1;
        ZoneActType = 1;
    }

    public String getAct() {
        return Act;
    }

    public void setAct(String Act) {
        this.Act = Act;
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

    public int getDelaySec() {
        return DelaySec;
    }

    public void setDelaySec(int DelaySec) {
        this.DelaySec = DelaySec;
    }

    public int getDestType() {
        return DestType;
    }

    public void setDestType(int DestType) {
        this.DestType = DestType;
    }

    public String getPara() {
        return Para;
    }

    public void setPara(String Para) {
        this.Para = Para;
    }

    public int getCIEStatus() {
        return CIEStatus;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment reaches the field
     * without needing this.
     */
    public void setCIEStatus(int cIEStatus) {
        CIEStatus = cIEStatus;
    }

    public int getZoneActType() {
        return ZoneActType;
    }

    public void setZoneActType(int zoneActType) {
        ZoneActType = zoneActType;
    }


}
