/*
 * Parameters for starting infrared learning on a device endpoint: IEEE, endpoint, an index and a
 * display name.
 */
package com.calvato.zigbulter.common.func.model;

public class BeginLearnIR extends AbstractModel{

	private String ieee;
	private String ep;
	private int hadaemonindex;
	private String irdisplayname;
	
	/**
	 * Arguments map in order. hadaemonindex stays 0 and the strings stay null under the
	 * no-argument constructor.
	 */
	public BeginLearnIR(String ieee, String ep, int hadaemonindex,
			String irdisplayname) {
		this.ieee = ieee;
		this.ep = ep;
		this.hadaemonindex = hadaemonindex;
		this.irdisplayname = irdisplayname;
	}
	public BeginLearnIR() {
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
