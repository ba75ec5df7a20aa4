/*
 * Carries one warning message for display: where it came from (home, room, zone device, warning
 * device), what it says, when it happened, and per-row UI state such as selected, bypassed and
 * shown. It is Serializable so instances can be written out whole, and Comparable so a list of
 * them sorts by the time string, latest first. Values come only through the constructor and
 * setters; nothing is checked or derived.
 */
package com.calvato.zigbulter.common.func.model;

import java.io.Serializable;

/**
 * 	告警消息model
 * 
 *
 */
public class WarningMessageModel implements Serializable, Comparable<WarningMessageModel>{

	/**
	 * An explicit serialVersionUID keeps the class identity stable across compatible field
	 * changes, so older serialized instances can still be read.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	
	//hourseieee
	private String hourseieee;
	
	//告警模式
	private String w_mode;
	
	//告警描述
	private String w_description;

	private String home_id;

	private String home_name;

	private String room_id;

	private String room_name;

	private String zone_name;

	private String zone_ieee;

	private String zone_ep;
	
	private String cie_name;

	private String cie_ieee;

	private String cie_ep;
	
	/**
	 * Kept as text and compared as text by compareTo, so its format decides the sort order.
	 */
	private String time;
	
	//是否选中
	private boolean flag = false;
	
	//是否Bypass
	private boolean bypass = false;
	
	//是否显示
	private boolean is_show = false;
	
	private int message_id;

	
	private String info;
	
	public WarningMessageModel() {
	}
	
	/**
	 * Fills only the descriptive and location fields: id, hourseieee, time, message_id and info
	 * stay null or 0, and the three booleans stay false until set, so time must be set before
	 * sorting.
	 */
	public WarningMessageModel(String w_mode, String w_description,
			String home_id, String home_name, String room_id,
			String room_name, String zone_name, String zone_ieee,
			String zone_ep, String cie_name, String cie_ieee, String cie_ep) {
		super();
		this.w_mode = w_mode;
		this.w_description = w_description;
		this.home_id = home_id;
		this.home_name = home_name;
		this.room_id = room_id;
		this.room_name = room_name;
		this.zone_name = zone_name;
		this.zone_ieee = zone_ieee;
		this.zone_ep = zone_ep;
		this.cie_name = cie_name;
		this.cie_ieee = cie_ieee;
		this.cie_ep = cie_ep;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public String getHourseieee() {
		return hourseieee;
	}

	public void setHourseieee(String hourseieee) {
		this.hourseieee = hourseieee;
	}
	/**
	 * Reads is_show; callers read it through isIsshow and write it through setIs_show.
	 */
	public boolean isIsshow() {
		return is_show;
	}

	public void setIs_show(boolean is_show) {
		this.is_show = is_show;
	}
	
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

	public String getRoom_id() {
		return room_id;
	}

	public void setRoom_id(String room_id) {
		this.room_id = room_id;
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

	public boolean getFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	
	
	public boolean isBypass() {
		return bypass;
	}

	public void setBypass(boolean bypass) {
		this.bypass = bypass;
	}
	
	public int getMessage_id() {
		return message_id;
	}

	public void setMessage_id(int message_id) {
		this.message_id = message_id;
	}
	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
	
	// 按时间倒序排序
	@Override
	public int compareTo(WarningMessageModel another) {
		// Compares the other model's time with this one's, reversing String order so later times
		// come first: this '09:30' against another '10:05' gives a positive result, placing this
		// after it. The order is by characters, so '9:30' against '10:05' compares '1' with '9'
		// and '9:30' sorts first. A null time on either side throws NullPointerException.
		return another.getTime().compareTo(getTime());
	}
}
