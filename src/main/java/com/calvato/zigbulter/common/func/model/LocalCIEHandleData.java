/*
 * Carries seven values as one record: the strings zu_ieee, zu_nwk and zu_ep, and the ints
 * all_zones_status, loss_heart_beat_max, heart_beat_period and doorbellflag. Accessors keep an m_
 * prefix and mixed case, such as getM_LOSS_HEART_BEAT_MAX, while the fields underneath are snake
 * case. Each getter or setter reads or writes just its one field.
 */
package com.calvato.zigbulter.common.func.model;

public class LocalCIEHandleData extends AbstractModel {

	private String zu_ieee; 
	private String zu_nwk;
	private String zu_ep;
	private int all_zones_status;
	private int loss_heart_beat_max;
	private int heart_beat_period;
	private int doorbellflag;

	

	/**
	 * Leaves the three strings null and the four ints 0 until setters run.
	 */
	public LocalCIEHandleData() {
	}

	/**
	 * Arguments go to fields in declaration order, so swapping two adjacent int arguments compiles
	 * without error but stores each value in the other's field.
	 */
	public LocalCIEHandleData(String m_ZuIEEE, String m_ZuNWK, String m_ZuEP,
			int m_AllZonesStatus, int m_LOSS_HEART_BEAT_MAX,
			int m_HEART_BEAT_PERIOD, int m_doorbellflag) {
		super();
		this.zu_ieee = m_ZuIEEE;
		this.zu_nwk = m_ZuNWK;
		this.zu_ep = m_ZuEP;
		this.all_zones_status = m_AllZonesStatus;
		this.loss_heart_beat_max = m_LOSS_HEART_BEAT_MAX;
		this.heart_beat_period = m_HEART_BEAT_PERIOD;
		this.doorbellflag = m_doorbellflag;
	}

	public String getM_ZuIEEE() {
		return zu_ieee;
	}

	public void setM_ZuIEEE(String m_ZuIEEE) {
		this.zu_ieee = m_ZuIEEE;
	}

	public String getM_ZuNWK() {
		return zu_nwk;
	}

	public void setM_ZuNWK(String m_ZuNWK) {
		this.zu_nwk = m_ZuNWK;
	}

	public String getM_ZuEP() {
		return zu_ep;
	}

	public void setM_ZuEP(String m_ZuEP) {
		this.zu_ep = m_ZuEP;
	}

	public int getM_AllZonesStatus() {
		return all_zones_status;
	}

	public void setM_AllZonesStatus(int m_AllZonesStatus) {
		this.all_zones_status = m_AllZonesStatus;
	}

	public int getM_LOSS_HEART_BEAT_MAX() {
		return loss_heart_beat_max;
	}

	public void setM_LOSS_HEART_BEAT_MAX(int m_LOSS_HEART_BEAT_MAX) {
		this.loss_heart_beat_max = m_LOSS_HEART_BEAT_MAX;
	}

	public int getM_HEART_BEAT_PERIOD() {
		return heart_beat_period;
	}

	public void setM_HEART_BEAT_PERIOD(int m_HEART_BEAT_PERIOD) {
		this.heart_beat_period = m_HEART_BEAT_PERIOD;
	}

	public int getM_doorbellflag() {
		return doorbellflag;
	}

	public void setM_doorbellflag(int m_doorbellflag) {
		this.doorbellflag = m_doorbellflag;
	}

}
