/*
 * Carries a set-time command for one device endpoint: ieee and ep name the target and curtime
 * holds the time as a TimeStruct.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 
 * <p class="detail">
 * 功能 命令设置时间
 * </p>
 * @ClassName SetCurrentTimeData 
 *
 */
public class SetCurrentTimeData extends AbstractModel{
	
	private String ieee;
	private String ep;
	private TimeStruct curtime;
	
	public SetCurrentTimeData() {
		super();
	}

	/**
	 * The TimeStruct is stored by reference, so later changes to that object show through
	 * getCurtime.
	 */
	public SetCurrentTimeData(String iEEE, String eP, TimeStruct curtime) {
		super();
		ieee = iEEE;
		ep = eP;
		this.curtime = curtime;
	}

	public String getIEEE() {
		return ieee;
	}

	public void setIEEE(String iEEE) {
		ieee = iEEE;
	}

	public String getEP() {
		return ep;
	}

	public void setEP(String eP) {
		ep = eP;
	}

	public TimeStruct getCurtime() {
		return curtime;
	}

	public void setCurtime(TimeStruct curtime) {
		this.curtime = curtime;
	}
	
	

}
