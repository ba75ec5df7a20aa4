/*
 * Carries a message type, zone IEEE and EP strings and a state string; it is the object passed to
 * ZBUpdateByPassListener.onBPChange.
 */
package com.calvato.zigbulter.common.message;

public class ZBUpdateByPass {
    private int msgtype;
    private String ZONE_IEEE;
    private String ZONE_EP;
    private String state;

    /**
     * This is the only constructor, so every instance needs all four values up front.
     */
    public ZBUpdateByPass(int msgtype, String ZONE_IEEE, String ZONE_EP, String state) {
        super();
        this.msgtype = msgtype;
        this.ZONE_IEEE = ZONE_IEEE;
        this.ZONE_EP = ZONE_EP;
        this.state = state;
    }


    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public String getZONE_IEEE() {
        return ZONE_IEEE;
    }

    public void setZONE_IEEE(String zONE_IEEE) {
        ZONE_IEEE = zONE_IEEE;
    }

    public String getZONE_EP() {
        return ZONE_EP;
    }

    public void setZONE_EP(String zONE_EP) {
        ZONE_EP = zONE_EP;
    }

    /**
     * Bean-style tools see this pair as a property named STATE, backed by the lowercase field
     * state.
     */
    public String getSTATE() {
        return state;
    }

    public void setSTATE(String sTATE) {
        state = sTATE;
    }


}
