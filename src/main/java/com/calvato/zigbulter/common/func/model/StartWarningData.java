/*
 * Carries a warning device control request for one endpoint: ieee and ep name the target, and
 * warningmode, strobe, warningduration and reserved are integers stored as given.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 
 * <p class="detail">
 * 功能 设置报警器控制的报文
 * </p>
 * @ClassName StartWarningData 
 *
 */
public class StartWarningData extends AbstractModel{

	private String ieee;
	private String ep;
	private int warningmode;
	private int strobe;
	private int warningduration;
	private int reserved;
 
	public StartWarningData() {
		super();
	}

	/**
	 * The fifth argument is reserved and the sixth is warningduration, which is not the field
	 * order. Both are ints, so swapping them compiles without error.
	 */
	public StartWarningData(String iEEE, String eP, int warningmode,
			int strobe, int reserved, int warningduration) {
		super();
		this.ieee = iEEE;
		this.ep = eP;
		this.warningmode = warningmode;
		this.strobe = strobe;
		this.warningduration = warningduration;
		this.reserved = reserved;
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

	/**
	 * getIeee/setIeee and getEp/setEp are a second pair of accessors on the same fields as
	 * getIEEE/setIEEE and getEP/setEP, so each pair sees the other's writes.
	 */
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

	public int getWarningmode() {
		return warningmode;
	}

	public void setWarningmode(int warningmode) {
		this.warningmode = warningmode;
	}

	public int getStrobe() {
		return strobe;
	}

	public void setStrobe(int strobe) {
		this.strobe = strobe;
	}

	public int getReserved() {
		return reserved;
	}

	public void setReserved(int reserved) {
		this.reserved = reserved;
	}

	public int getWarningduration() {
		return warningduration;
	}

	public void setWarningduration(int warningduration) {
		this.warningduration = warningduration;
	}
	
	

}
