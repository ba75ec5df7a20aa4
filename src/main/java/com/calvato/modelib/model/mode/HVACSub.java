/*
 * Attribute holder for one Sub entry of the HVAC section, read and written by ParseableObject with
 * attribute names equal to the field names. Numeric-looking values are kept as strings because the
 * reflective parse sets every field from attribute text.
 */
package com.calvato.modelib.model.mode;

public class HVACSub {

	private String MID="-1";
	private String SubID="-1";
	private String ActType="";
	private String Act="";
	private String Dest="";
	/**
	 * DurationSec, ResumeAct, ResumeDest and DelaySec default to "0", and MID and SubID to "-1";
	 * these stand until a matching attribute overwrites them.
	 */
	private String DurationSec="0";
	private String ResumeAct="0";
	private String ResumeDest="0";
	private String DelaySec="0";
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
	public String getActType() {
		return ActType;
	}
	public void setActType(String actType) {
		ActType = actType;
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
	public String getDurationSec() {
		return DurationSec;
	}
	public void setDurationSec(String durationSec) {
		DurationSec = durationSec;
	}
	public String getResumeAct() {
		return ResumeAct;
	}
	public void setResumeAct(String resumeAct) {
		ResumeAct = resumeAct;
	}
	public String getResumeDest() {
		return ResumeDest;
	}
	public void setResumeDest(String resumeDest) {
		ResumeDest = resumeDest;
	}
	public String getDelaySec() {
		return DelaySec;
	}
	public void setDelaySec(String delaySec) {
		DelaySec = delaySec;
	}
	
}
