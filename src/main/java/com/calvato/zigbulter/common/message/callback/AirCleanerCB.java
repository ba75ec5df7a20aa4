/*
 * Carries one air-cleaner report as a mutable record of two type codes, a PM2_5 count, a time
 * string and an IEEE address string, filled by the full constructor or by setters.
 */
package com.calvato.zigbulter.common.message.callback;

public class AirCleanerCB {
	private int msgtype;//回调类型
    private int PM2_5;//PM2_5数值
    private String time;//时间
    private String ieee;//IEEE地址
    private int datatype;//数据类型
    
	/**
	 * Leaves the ints at 0 and the strings null until setters run.
	 */
	public AirCleanerCB() {
	}

	/**
	 * The parameter is spelled pM2_5, so PM2_5 is assigned without a this prefix and the names do
	 * not clash.
	 */
	public AirCleanerCB(int msgtype, int pM2_5, String time, String ieee,
			int datatype) {
		super();
		this.msgtype = msgtype;
		PM2_5 = pM2_5;
		this.time = time;
		this.ieee = ieee;
		this.datatype = datatype;
	}

	public int getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(int msgtype) {
		this.msgtype = msgtype;
	}

	public int getPM2_5() {
		return PM2_5;
	}

	public void setPM2_5(int pM2_5) {
		PM2_5 = pM2_5;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getIeee() {
		return ieee;
	}

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public int getDatatype() {
		return datatype;
	}

	public void setDatatype(int datatype) {
		this.datatype = datatype;
	}
    
    
}
