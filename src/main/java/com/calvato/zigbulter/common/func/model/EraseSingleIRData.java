/*
 * Holds ieee and ep strings plus an int ir_cmdid in an AbstractModel.
 */
package com.calvato.zigbulter.common.func.model;


public class EraseSingleIRData extends AbstractModel{
    private String ieee;
    private String ep;
    /**
     * Exposed as getIRCmdid/setIRCmdid rather than under the field name; it is 0 after the
     * no-argument constructor.
     */
    private int ir_cmdid;

    public EraseSingleIRData(){

    }

    public EraseSingleIRData(String IEEE,String EP,int IRCmdid){
        ieee = IEEE;
        ep = EP;
        ir_cmdid = IRCmdid;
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

    public int getIRCmdid() {
        return ir_cmdid;
    }

    public void setIRCmdid(int IRCmdid) {
        ir_cmdid = IRCmdid;
    }


}
