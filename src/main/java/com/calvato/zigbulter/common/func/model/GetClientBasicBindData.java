/*
 * Holds source ieee and ep strings, an svep string and an int flag; with no declared constructor,
 * every field is filled through setters.
 */
package com.calvato.zigbulter.common.func.model;

public class GetClientBasicBindData {

	private String sourceieee;
	private String sourceep;
	/**
	 * Defaults to the four-letter text "null", not a null reference, so an unset svep still yields
	 * a non-null string.
	 */
	private String svep = "null";
	private int bincludeall;

	public String getSourceieee() {
		return sourceieee;
	}

	public void setSourceieee(String sourceieee) {
		this.sourceieee = sourceieee;
	}

	public String getSourceep() {
		return sourceep;
	}

	public void setSourceep(String sourceep) {
		this.sourceep = sourceep;
	}

	public String getSvep() {
		return svep;
	}

	public void setSvep(String svep) {
		this.svep = svep;
	}

	public int getBincludeall() {
		return bincludeall;
	}

	public void setBincludeall(int bincludeall) {
		this.bincludeall = bincludeall;
	}

}
