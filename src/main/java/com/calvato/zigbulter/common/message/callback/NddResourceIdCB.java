/*
 * Pairs a callback type code with a resource id string; both start at 0 and null and change only
 * through setters.
 */
package com.calvato.zigbulter.common.message.callback;

public class NddResourceIdCB {
    private int msgtype;//回调类型
    private String resourceId;
    
	public int getMsgtype() {
		return msgtype;
	}
	public void setMsgtype(int msgtype) {
		this.msgtype = msgtype;
	}
	public String getResourceId() {
		return resourceId;
	}
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
	
}
