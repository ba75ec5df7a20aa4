/*
 * Holds one entry of an HVAC's Sub list: an Act string with its IEEE and EP target, timing in
 * DelaySec and DurationSec, an ActType, a DestType, a Para string, and a ResumeAct with its own
 * ResumeIEEE and ResumeEP.
 */
package com.calvato.zigbulter.common.func.model;

public class HVACSub {

	
	/**
	 * ActType and DurationSec have no initializer and default to 0; the other fields start with
	 * the values shown, so an unset string is empty rather than null.
	 */
	private int ActType;
	private String Act="TurnOn";
	private String IEEE="";
	private String EP="01";
	private int DelaySec=0;
	private int DestType=0;
	private String Para="";
	private String ResumeAct="";
	private String ResumeIEEE="";
	private String ResumeEP="";
	private int DurationSec; 
	
	
	public int getActType() {
		return ActType;
	}
	public void setActType(int actType) {
		ActType = actType;
	}
	public String getAct() {
		return Act;
	}
	public void setAct(String act) {
		Act = act;
	}
	public String getIEEE() {
		return IEEE;
	}
	public void setIEEE(String iEEE) {
		IEEE = iEEE;
	}
	public String getEP() {
		return EP;
	}
	public void setEP(String eP) {
		EP = eP;
	}
	public int getDelaySec() {
		return DelaySec;
	}
	public void setDelaySec(int delaySec) {
		DelaySec = delaySec;
	}
	public int getDestType() {
		return DestType;
	}
	public void setDestType(int destType) {
		DestType = destType;
	}
	public String getPara() {
		return Para;
	}
	public void setPara(String para) {
		Para = para;
	}
	public String getResumeAct() {
		return ResumeAct;
	}
	public void setResumeAct(String resumeAct) {
		ResumeAct = resumeAct;
	}
	public String getResumeIEEE() {
		return ResumeIEEE;
	}
	public void setResumeIEEE(String resumeIEEE) {
		ResumeIEEE = resumeIEEE;
	}
	public String getResumeEP() {
		return ResumeEP;
	}
	public void setResumeEP(String resumeEP) {
		ResumeEP = resumeEP;
	}
	public int getDurationSec() {
		return DurationSec;
	}
	/**
	 * No check here relates DurationSec to DelaySec or rejects negative values.
	 */
	public void setDurationSec(int durationSec) {
		DurationSec = durationSec;
	} 
	
	
	
}
