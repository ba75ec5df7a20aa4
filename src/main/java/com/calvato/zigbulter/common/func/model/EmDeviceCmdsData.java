/*
 * Holds relId, msgtype, ieee, ep, type and a GetCmdDataArray info in an AbstractModel; with no
 * declared constructor, the ints start at 0 and the strings and info at null until the setters
 * run.
 */
package com.calvato.zigbulter.common.func.model;


public class EmDeviceCmdsData extends AbstractModel{
	
	private int relId;
	
	private int msgtype;
	
	private String ieee;
	
	private String ep;
	
	private int type;
	
	/**
	 * Kept by reference; getInfo hands back the same object, not a copy.
	 */
	private GetCmdDataArray info;

	public int getRelId() {
		return relId;
	}

	public void setRelId(int relId) {
		this.relId = relId;
	}
	
	public int getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(int msgtype) {
		this.msgtype = msgtype;
	}

	public String getIeee() {
		return ieee;
	}

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public String getEp() {
		return ep;
	}

	public void setEp(String ep) {
		this.ep = ep;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public GetCmdDataArray getInfo() {
		return info;
	}

	public void setInfo(GetCmdDataArray info) {
		this.info = info;
	}
    
}
