package com.calvato.modelib.model.mode;

/**
 * 场景子项：执行时间和星期
 */
public class SchemeSub {
	/**
	 * The ids default to "-1" and the rest start empty. Time is "HH:mm"; each day flag is "1" when
	 * the scheme runs on that day.
	 */
	private String MID = "-1";
	private String SubID = "-1";
	private String Act = "";
	private String Dest = "";
	private String Time = "";
	private String Sun = "";
	private String Mon = "";
	private String TUE = "";
	private String WED = "";
	private String THR = "";
	private String FRI = "";
	private String Sat = "";

	public String getMID() {
		return MID;
	}

	public void setMID(String mID) {
		MID = mID;
	}

	public String getSubID() {
		return SubID;
	}

	public void setSubID(String subID) {
		SubID = subID;
	}

	public String getAct() {
		return Act;
	}

	public void setAct(String act) {
		Act = act;
	}

	public String getDest() {
		return Dest;
	}

	public void setDest(String dest) {
		Dest = dest;
	}

	public String getTime() {
		return Time;
	}

	public void setTime(String time) {
		Time = time;
	}

	public String getSun() {
		return Sun;
	}

	public void setSun(String sun) {
		Sun = sun;
	}

	public String getMon() {
		return Mon;
	}

	public void setMon(String mon) {
		Mon = mon;
	}

	public String getTUE() {
		return TUE;
	}

	public void setTUE(String tUE) {
		TUE = tUE;
	}

	public String getWED() {
		return WED;
	}

	public void setWED(String wED) {
		WED = wED;
	}

	public String getTHR() {
		return THR;
	}

	public void setTHR(String tHR) {
		THR = tHR;
	}

	public String getFRI() {
		return FRI;
	}

	public void setFRI(String fRI) {
		FRI = fRI;
	}

	public String getSat() {
		return Sat;
	}

	public void setSat(String sat) {
		Sat = sat;
	}

}
