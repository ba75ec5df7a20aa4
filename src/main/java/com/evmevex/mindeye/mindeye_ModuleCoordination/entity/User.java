/*
 * Holds one user's session: login account and password, the parsed 700 response, the two
 * connections and the apply-watch manager, all set and read through plain accessors. clear() ends
 * the session by dropping the credentials and the 700 response and by closing the 60 connection.
 */
package com.evmevex.mindeye.mindeye_ModuleCoordination.entity;

import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.mindeye_MindeyeApplyWatch.MindeyeApplyWatchManager;
import com.evmevex.mindeye.protocol.response_entity.Response700Entity;

/**
 * 用户信息
 */
public class User {
    private String account;
    private String pwd;
    /**
     * Parsed content of a 700 reply; set by callers and reset to null by clear().
     */
    private Response700Entity response700Entity;
    private CommunicationManager communicationManager60, communicationManager702;
    private MindeyeApplyWatchManager mindeyeApplyWatchManager;

    /**
     * Only the 60 connection is closed here; the 702 connection and the apply-watch manager keep
     * their references and state, and the 60 reference itself is kept after closing.
     */
    public void clear() {
        account = null;
        pwd = null;
        response700Entity = null;
        if (communicationManager60 != null) {
            System.out.println("clear==communicationManager60 " + communicationManager60);
            communicationManager60.closeConnection();
        }

    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }


    public Response700Entity getResponse700Entity() {
        return response700Entity;
    }


    public void setResponse700Entity(Response700Entity response700Entity) {
        this.response700Entity = response700Entity;
    }

    public CommunicationManager getCommunicationManager60() {
        return communicationManager60;
    }

    public void setCommunicationManager60(CommunicationManager communicationManager60) {
        this.communicationManager60 = communicationManager60;
    }

    public CommunicationManager getCommunicationManager702() {
        return communicationManager702;
    }


    public void setCommunicationManager702(CommunicationManager communicationManager702) {
        this.communicationManager702 = communicationManager702;
    }


    public MindeyeApplyWatchManager getMindeyeApplyWatchManager() {
        return mindeyeApplyWatchManager;
    }


    public void setMindeyeApplyWatchManager(MindeyeApplyWatchManager mindeyeApplyWatchManager) {
        this.mindeyeApplyWatchManager = mindeyeApplyWatchManager;
    }

}
