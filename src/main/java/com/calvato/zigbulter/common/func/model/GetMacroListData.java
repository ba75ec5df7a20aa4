/*
 * Holds an ieee and ep string pair for one request; the accessors use upper-case IEEE and EP
 * names, and both fields stay null after the no-argument constructor.
 */
package com.calvato.zigbulter.common.func.model;

public class GetMacroListData extends AbstractModel {
    
    private String ieee;
    private String ep;
    
    public GetMacroListData() {
        
    }

    public GetMacroListData(String iEEE, String eP) {
        ieee = iEEE;
        ep = eP;
    }

    public String getIEEE() {
        return ieee;
    }

    public void setIEEE(String iEEE) {
        ieee = iEEE;
    }

    public String getEP() {
        return ep;
    }

    public void setEP(String eP) {
        ep = eP;
    }
    
}
