/*
 * Carries a passwd string plus three numbered groups of three strings each: alarmtelph,
 * alarmsmstelph and alarmsmsmsg. It is filled either all at once through the ten-argument
 * constructor or field by field through setters. No accessor validates, trims or links one field
 * to another, so keeping the numbered entries consistent with each other is left to the caller.
 */
package com.calvato.zigbulter.common.func.model;

public class PhoneMsg extends AbstractModel {
	private String passwd;
	private String alarmtelph1;
	private String alarmtelph2;
	private String alarmtelph3;
	private String alarmsmstelph1;
	private String alarmsmstelph2;
	private String alarmsmstelph3;
	private String alarmsmsmsg1;
	private String alarmsmsmsg2;
	private String alarmsmsmsg3;

	/**
	 * Leaves all ten fields null until their setters run.
	 */
	public PhoneMsg() {
	}

	/**
	 * Every parameter is a String, so the compiler cannot catch swapped arguments. The order must
	 * stay passwd, then alarmtelph1 to 3, then alarmsmstelph1 to 3, then alarmsmsmsg1 to 3, or
	 * values land silently in the wrong field.
	 */
	public PhoneMsg(String passwd, String alarmtelph1, String alarmtelph2,
			String alarmtelph3, String alarmsmstelph1, String alarmsmstelph2,
			String alarmsmstelph3, String alarmsmsmsg1, String alarmsmsmsg2,
			String alarmsmsmsg3) {
		super();
		this.passwd = passwd;
		this.alarmtelph1 = alarmtelph1;
		this.alarmtelph2 = alarmtelph2;
		this.alarmtelph3 = alarmtelph3;
		this.alarmsmstelph1 = alarmsmstelph1;
		this.alarmsmstelph2 = alarmsmstelph2;
		this.alarmsmstelph3 = alarmsmstelph3;
		this.alarmsmsmsg1 = alarmsmsmsg1;
		this.alarmsmsmsg2 = alarmsmsmsg2;
		this.alarmsmsmsg3 = alarmsmsmsg3;
	}

	public String getPasswd() {
		return passwd;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public String getAlarmtelph1() {
		return alarmtelph1;
	}

	public void setAlarmtelph1(String alarmtelph1) {
		this.alarmtelph1 = alarmtelph1;
	}

	public String getAlarmtelph2() {
		return alarmtelph2;
	}

	public void setAlarmtelph2(String alarmtelph2) {
		this.alarmtelph2 = alarmtelph2;
	}

	public String getAlarmtelph3() {
		return alarmtelph3;
	}

	public void setAlarmtelph3(String alarmtelph3) {
		this.alarmtelph3 = alarmtelph3;
	}

	public String getAlarmsmstelph1() {
		return alarmsmstelph1;
	}

	public void setAlarmsmstelph1(String alarmsmstelph1) {
		this.alarmsmstelph1 = alarmsmstelph1;
	}

	public String getAlarmsmstelph2() {
		return alarmsmstelph2;
	}

	public void setAlarmsmstelph2(String alarmsmstelph2) {
		this.alarmsmstelph2 = alarmsmstelph2;
	}

	public String getAlarmsmstelph3() {
		return alarmsmstelph3;
	}

	public void setAlarmsmstelph3(String alarmsmstelph3) {
		this.alarmsmstelph3 = alarmsmstelph3;
	}

	public String getAlarmsmsmsg1() {
		return alarmsmsmsg1;
	}

	public void setAlarmsmsmsg1(String alarmsmsmsg1) {
		this.alarmsmsmsg1 = alarmsmsmsg1;
	}

	public String getAlarmsmsmsg2() {
		return alarmsmsmsg2;
	}

	public void setAlarmsmsmsg2(String alarmsmsmsg2) {
		this.alarmsmsmsg2 = alarmsmsmsg2;
	}

	public String getAlarmsmsmsg3() {
		return alarmsmsmsg3;
	}

	public void setAlarmsmsmsg3(String alarmsmsmsg3) {
		this.alarmsmsmsg3 = alarmsmsmsg3;
	}
}
