/*
 * Mutable holder of nine string fields with paired getters and setters and no other logic. Every
 * field starts as an empty string, so a new instance never returns null unless a setter has been
 * given null. Values that look numeric are kept as text, so callers must parse them.
 */
package com.calvato.modelib.model.mode;

public class IASSub {
	private String SubID = "";
	private String MID = "";
	private String Act = "";
	/**
	 * The delay is stored as text, and nothing here checks that it is numeric, so "" or "abc"
	 * passes through unchanged.
	 */
	private String DelaySec = "";
	private String Dest = "";
	private String DestType = "";
	private String Para = "";
	private String CIEStatus = "";
	private String ZoneActType = "";

	public String getSubID() {
		return SubID;
	}

	public void setSubID(String subID) {
		SubID = subID;
	}

	public String getMID() {
		return MID;
	}

	public void setMID(String mID) {
		MID = mID;
	}

	public String getAct() {
		return Act;
	}

	public void setAct(String act) {
		Act = act;
	}

	public String getDelaySec() {
		return DelaySec;
	}

	public void setDelaySec(String delaySec) {
		DelaySec = delaySec;
	}

	public String getDest() {
		return Dest;
	}

	public void setDest(String dest) {
		Dest = dest;
	}

	public String getDestType() {
		return DestType;
	}

	public void setDestType(String destType) {
		DestType = destType;
	}

	public String getPara() {
		return Para;
	}

	public void setPara(String para) {
		Para = para;
	}

	public String getCIEStatus() {
		return CIEStatus;
	}

	public void setCIEStatus(String cIEStatus) {
		CIEStatus = cIEStatus;
	}

	public String getZoneActType() {
		return ZoneActType;
	}

	public void setZoneActType(String zoneActType) {
		ZoneActType = zoneActType;
	}

}
