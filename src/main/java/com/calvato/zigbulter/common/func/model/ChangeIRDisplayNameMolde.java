/*
 * Holds ieee and ep strings, an int hadaemonindex and an irdisplayname string, with a getter and a
 * setter for each field.
 */
package com.calvato.zigbulter.common.func.model;

public class ChangeIRDisplayNameMolde extends AbstractModel{
	private String ieee;
	private String ep;
	/**
	 * Stays zero after the no-argument constructor until setHadaemonindex is called, because an
	 * int field has no null state.
	 */
	private int hadaemonindex;
	private String irdisplayname;

	public ChangeIRDisplayNameMolde() {
	}

	public ChangeIRDisplayNameMolde(String ieee, String ep, int hadaemonindex, String irdisplayname) {
		super();
		this.ieee = ieee;
		this.ep = ep;
		this.hadaemonindex = hadaemonindex;
		this.irdisplayname = irdisplayname;
	}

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

	public int getHadaemonindex() {
		return hadaemonindex;
	}

	public void setHadaemonindex(int hadaemonindex) {
		this.hadaemonindex = hadaemonindex;
	}

	public String getIrdisplayname() {
		return irdisplayname;
	}

	public void setIrdisplayname(String irdisplayname) {
		this.irdisplayname = irdisplayname;
	}
}
