/*
 * Carries a single invite string, which stays null until setInvite is called because no
 * constructor sets it.
 */
package com.calvato.zigbulter.common.func.model;

public class InviteCode extends AbstractModel{
    private String invite;

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }
}
