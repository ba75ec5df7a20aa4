package com.calvato.zigbulter.common.func.model;

/**
 * Carries IEEE and EP strings, an operatortype int and three generic int parameters. This class
 * gives the parameters no fixed meaning, and every value is stored and returned unchanged. The
 * no-argument constructor leaves the strings null and the ints 0.
 */
public class OpeDataReqResponCommon extends AbstractModel {
    private String IEEE;
    private String EP;
    private int operatortype;
    private int param1;
    private int param2;
    private int param3;

    public OpeDataReqResponCommon() {
        
    }

    public OpeDataReqResponCommon(String iEEE, String eP, int operatortype, int param1, int param2,
            int param3) {
        // Assigning without "this" works only because the parameter names iEEE and eP differ in
        // case from the fields. Renaming a parameter to IEEE or EP would make the line assign the
        // parameter to itself.
        IEEE = iEEE;
        EP = eP;
        this.operatortype = operatortype;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    public String getIEEE() {
        return IEEE;
    }

    public void setIEEE(String iEEE) {
        IEEE = iEEE;
    }

    public String getEP() {
        return EP;
    }

    public void setEP(String eP) {
        EP = eP;
    }

    public int getOperatortype() {
        return operatortype;
    }

    public void setOperatortype(int operatortype) {
        this.operatortype = operatortype;
    }

    public int getParam1() {
        return param1;
    }

    public void setParam1(int param1) {
        this.param1 = param1;
    }

    public int getParam2() {
        return param2;
    }

    public void setParam2(int param2) {
        this.param2 = param2;
    }

    public int getParam3() {
        return param3;
    }

    public void setParam3(int param3) {
        this.param3 = param3;
    }

}
