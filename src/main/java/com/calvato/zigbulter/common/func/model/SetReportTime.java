/*
 * Carries a periodic report interval for a node, addressed numerically by a long network address
 * and a long endpoint rather than by strings.
 */
package com.calvato.zigbulter.common.func.model;

public class SetReportTime extends AbstractModel{
	
	private long nwk_addr;
	private long ep;
	private int report_time;//周期报告时间间隔
	
	
	
	public SetReportTime() {
		super();
	}
	/**
	 * All three values are stored as given, with no range check on the interval.
	 */
	public SetReportTime(long nwkAddr, long eP, int reportTime) {
		super();
		nwk_addr = nwkAddr;
		ep = eP;
		report_time = reportTime;
	}
	public long getNwkAddr() {
		return nwk_addr;
	}
	public void setNwkAddr(long nwkAddr) {
		nwk_addr = nwkAddr;
	}
	public long getEP() {
		return ep;
	}
	public void setEP(long eP) {
		ep = eP;
	}
	public int getReportTime() {
		return report_time;
	}
	public void setReportTime(int reportTime) {
		report_time = reportTime;
	}


}
