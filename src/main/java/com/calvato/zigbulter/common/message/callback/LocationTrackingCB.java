/*
 * Holds a location-tracking callback: a type code plus tagid, activeid and time strings, filled
 * through setters after the implicit no-argument constructor.
 */
package com.calvato.zigbulter.common.message.callback;

public class LocationTrackingCB {
	private int msgtype;//回调类型
    private String tagid;//tagid
    private String activeid;//activeid
    /**
     * Kept as a string, so no date parsing or format check happens here.
     */
    private String time;//时间
    
	public int getMsgtype() {
		return msgtype;
	}
	public void setMsgtype(int msgtype) {
		this.msgtype = msgtype;
	}
	public String getTagid() {
		return tagid;
	}
	public void setTagid(String tagid) {
		this.tagid = tagid;
	}
	public String getActiveid() {
		return activeid;
	}
	public void setActiveid(String activeid) {
		this.activeid = activeid;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
    
}
