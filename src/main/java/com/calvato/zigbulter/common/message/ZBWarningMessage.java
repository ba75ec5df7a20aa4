/*
 * Serializable warning record extending AbstractModel. It holds mode and description, home, room,
 * zone and cie names, identifiers and EP strings, and a time string, plus a numeric ltime, an info
 * text, a message_id and a msgtype. The thirteen-argument constructor fills only the string fields
 * it names, so info, ltime, message_id and msgtype must be set afterwards through setters. It is
 * the type ZBMessageReceiveListener.onChange receives.
 */
package com.calvato.zigbulter.common.message;

import com.calvato.zigbulter.common.func.model.AbstractModel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping fields changes it and stops older serialized instances from being read back.
 */
public class ZBWarningMessage extends AbstractModel implements Serializable {

    private String info;
    /**
     * ltime is a long kept apart from the string time; this class never derives either one from
     * the other.
     */
    private long ltime;

    /**
     * Keeps w_mode at its "-1" initializer and leaves every other field of this class null or 0.
     */
    public ZBWarningMessage() {
        super();
    }

    /**
     * The w_mode argument replaces the "-1" default even when it is null; roomId is the one
     * identifier here spelled in camel case, unlike its snake_case neighbours.
     */
    public ZBWarningMessage(String w_mode, String w_description, String home_id, String home_name, String roomId,
            String room_name, String zone_name, String zone_ieee, String zone_ep, String cie_name, String cie_ieee,
            String cie_ep, String time) {
        super();
        this.w_mode = w_mode;
        this.w_description = w_description;
        this.home_id = home_id;
        this.home_name = home_name;
        this.roomId = roomId;
        this.room_name = room_name;
        this.zone_name = zone_name;
        this.zone_ieee = zone_ieee;
        this.zone_ep = zone_ep;
        this.cie_name = cie_name;
        this.cie_ieee = cie_ieee;
        this.cie_ep = cie_ep;
        this.time = time;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public long getLtime() {
        return ltime;
    }

    public void setLtime(long ltime) {
        this.ltime = ltime;
    }

    /**
     * Field initializers run before each constructor body, so the full constructor overwrites "-1"
     * while the empty constructor keeps it; for example, new ZBWarningMessage().getW_mode()
     * returns "-1".
     */
    private String w_mode = "-1";
    private String w_description;
    private String home_id;
    private String home_name;
    private String roomId;
    private String room_name;
    private String zone_name;
    private String zone_ieee;
    private String zone_ep;
    private String cie_name;
    private String cie_ieee;
    private String cie_ep;
    private String time;
    /**
     * Defaults to 0 because no constructor sets it; only setMessage_id changes it.
     */
    private int message_id;

    public String getW_mode() {
        return w_mode;
    }

    public void setW_mode(String w_mode) {
        this.w_mode = w_mode;
    }

    public String getW_description() {
        return w_description;
    }

    public void setW_description(String w_description) {
        this.w_description = w_description;
    }

    public String getHome_id() {
        return home_id;
    }

    public void setHome_id(String home_id) {
        this.home_id = home_id;
    }


    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getZone_name() {
        return zone_name;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    public String getZone_ieee() {
        return zone_ieee;
    }

    public void setZone_ieee(String zone_ieee) {
        this.zone_ieee = zone_ieee;
    }

    public String getZone_ep() {
        return zone_ep;
    }

    public void setZone_ep(String zone_ep) {
        this.zone_ep = zone_ep;
    }

    public String getCie_name() {
        return cie_name;
    }

    public void setCie_name(String cie_name) {
        this.cie_name = cie_name;
    }

    public String getCie_ieee() {
        return cie_ieee;
    }

    public void setCie_ieee(String cie_ieee) {
        this.cie_ieee = cie_ieee;
    }

    public String getCie_ep() {
        return cie_ep;
    }

    public void setCie_ep(String cie_ep) {
        this.cie_ep = cie_ep;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    /**
     * Declared below the other members but still initialised with them; it defaults to 0, and only
     * setMsgtype changes it.
     */
    private int msgtype;

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }



}
