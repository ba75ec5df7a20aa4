/*
 * Mutable bean holding a sending IEEE string and endpoint, a destination IEEE string and endpoint,
 * and an int command id. It is filled by the full-argument constructor or by the setters.
 */
package com.calvato.zigbulter.common.func.model;

public class IRtoZigBeeWriteIRData extends AbstractModel {

    private String Send_IEEE;

    private String Send_EP;

    private String Des_IEEE;

    private String Des_EP;

    private int IRCmdid;

    public IRtoZigBeeWriteIRData() {
    }

    public IRtoZigBeeWriteIRData(String send_IEEE, String send_EP, String des_IEEE,
                                 String des_EP, int IRCmdid) {
        // No this. prefix is needed because the capitalized fields and lowercase parameters differ
        // in case, so each assignment reaches the field.
        Send_IEEE = send_IEEE;
        Send_EP = send_EP;
        Des_IEEE = des_IEEE;
        Des_EP = des_EP;
        // Here the parameter has exactly the field's name, so this. is required; without it the
        // parameter would be assigned to itself and the field would stay 0.
        this.IRCmdid = IRCmdid;
    }

    public String getSend_IEEE() {
        return Send_IEEE;
    }

    public void setSend_IEEE(String send_IEEE) {
        Send_IEEE = send_IEEE;
    }

    public String getSend_EP() {
        return Send_EP;
    }

    public void setSend_EP(String send_EP) {
        Send_EP = send_EP;
    }

    public String getDes_IEEE() {
        return Des_IEEE;
    }

    public void setDes_IEEE(String des_IEEE) {
        Des_IEEE = des_IEEE;
    }

    public String getDes_EP() {
        return Des_EP;
    }

    public void setDes_EP(String des_EP) {
        Des_EP = des_EP;
    }

    public int getIRCmdid() {
        return IRCmdid;
    }

    public void setIRCmdid(int IRCmdid) {
        this.IRCmdid = IRCmdid;
    }
}
