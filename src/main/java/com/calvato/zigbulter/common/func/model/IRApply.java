/*
 * Carries an ieee, an ep and an integer command id as one value. The no-arg constructor leaves
 * both strings null and the id 0.
 */
package com.calvato.zigbulter.common.func.model;

public class IRApply extends AbstractModel {
    private String ieee;
    private String ep;
    private int ir_cmdid;

    public IRApply() {    }

    public IRApply(String ieee, String ep, int ir_cmdid) {
        this.ieee = ieee;
        this.ep = ep;
        this.ir_cmdid = ir_cmdid;
    }

    public String getIEEE() {
        return ieee;
    }

    public void setIEEE(String ieee) {
        this.ieee = ieee;
    }

    public String getEP() {
        return ep;
    }

    public void setEP(String ep) {
        this.ep = ep;
    }

    /**
     * ir_cmdid is exposed under the accessor name IRCmdid.
     */
    public int getIRCmdid() {
        return ir_cmdid;
    }

    public void setIRCmdid(int ir_cmdid) {
        this.ir_cmdid = ir_cmdid;
    }
}
