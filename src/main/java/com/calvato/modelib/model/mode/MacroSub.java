/*
 * Plain holder for one macro sub-entry: eleven string fields with getters and setters and no
 * logic. MID and SubID default to "-1" while the other fields default to "", so a new entry
 * carries "-1" identifiers until they are set.
 */
package com.calvato.modelib.model.mode;

/**
 * 宏场景子项
 */
public class MacroSub {
	private String MID = "-1";
	private String SubID = "-1";
	private String Name = "";
	/**
	 * Kept as text like every field here; any numeric parsing is left to callers.
	 */
	private String DelaySec = "";
	private String Act = "";
	private String DestType = "";
	private String Dest = "";
	/**
	 * Para and Param are separate fields with separate accessors, so setting one leaves the other
	 * unchanged.
	 */
	private String Para = "";
	private String ActType = "";
	private String Param = "";
	private String ActlibID = "";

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

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getDelaySec() {
		return DelaySec;
	}

	public void setDelaySec(String delaySec) {
		DelaySec = delaySec;
	}

	public String getAct() {
		return Act;
	}

	public void setAct(String act) {
		Act = act;
	}

	public String getDestType() {
		return DestType;
	}

	public void setDestType(String destType) {
		DestType = destType;
	}

	public String getDest() {
		return Dest;
	}

	public void setDest(String dest) {
		Dest = dest;
	}

	public String getPara() {
		return Para;
	}

	public void setPara(String para) {
		Para = para;
	}

	public String getActType() {
		return ActType;
	}

	public void setActType(String actType) {
		ActType = actType;
	}

	public String getParam() {
		return Param;
	}

	public void setParam(String param) {
		Param = param;
	}

	public String getActlibID() {
		return ActlibID;
	}

	public void setActlibID(String actlibID) {
		ActlibID = actlibID;
	}

}
